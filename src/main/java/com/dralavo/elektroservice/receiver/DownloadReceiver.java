/*
 * Handles a completed-download broadcast. It checks success through FileDownloadManager, turns the
 * downloaded file's URI into a filesystem path, and when a file of that name is in Downloads tries
 * to install it, opening the system downloads screen if installation throws. An optional
 * CallBackDownload hears true on success and false on failure, and failed downloads are also
 * removed from FileDownloadManager's list. The no-argument constructor leaves the callback null,
 * so nothing is notified.
 */
package com.dralavo.elektroservice.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.FileDownloadManager;

public class DownloadReceiver extends BroadcastReceiver {

    FileDownloadManager fileDownloadManager;

    DownloadManager downloadManager;

    Utils mUtils;

    private CallBackDownload callBackDownload;

    public interface CallBackDownload{
        void isDownload(boolean isDownload);
    }

    public DownloadReceiver() {
    }

    public DownloadReceiver(CallBackDownload callBackDownload){
        this.callBackDownload = callBackDownload;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fileDownloadManager = new FileDownloadManager();
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        mUtils = new Utils();

        // If the extra is missing the id is 0, and isDownloadSuccessful decides how that is
        // handled.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        if (fileDownloadManager.isDownloadSuccessful(context, downloadId)) {
            Uri uriData = downloadManager.getUriForDownloadedFile(downloadId);
            String pathApk = getRealPathFromURI(uriData, context);
            Log.d("TAG_APPS",pathApk);
            Log.d("INSTALL_APK_", "Uri data " + uriData.toString() + " pathApk " + pathApk);
            // Keeps the text after the last slash, so "/storage/Download/app.apk" gives "app.apk".
            // A path with no slash gives index -1 + 1 = 0, which is the whole string.
            String fileName = pathApk.substring(pathApk.lastIndexOf('/')+1);
            if(mUtils.isFileExistsInDownloads(fileName)){
                Log.d("INSTALL_APK_","ileExistsInDownloads");
                try {
                    mUtils.installApplicationString(context, pathApk);
                }
                catch (Exception ex){
                    Log.d("TAG_APPS", "ERROR" + ex.getMessage());
                    // Fallback when installation throws: opens the system list of downloads
                    // instead.
                    Intent install = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                    context.startActivity(install);

                }
            }
            // Reports true whenever the download succeeded, whether or not an install was
            // attempted or worked.
            if(callBackDownload != null){
                callBackDownload.isDownload(true);
            }
        }
        else{
            if(callBackDownload != null){
                callBackDownload.isDownload(false);
            }

            fileDownloadManager.removeDownloadFromList(downloadId);
        }
    }

    /**
     * helper method to convert uri to actual path
     */
    private String getRealPathFromURI(Uri contentUri, Context context) {
        String result;
        // Reads the DATA column from the first row the resolver returns for this URI.
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            // With no cursor, uses the URI's own path component as the result.
            result = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
        }
        if(cursor!=null) {
            cursor.close();
        }
        return result;
    }
}
