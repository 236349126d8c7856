/*
 * Queues downloads into the public Downloads directory through Android's DownloadManager and later
 * checks whether a given download id succeeded. The file name comes from the last path segment of
 * the URL, and any file of that name already in Downloads is deleted first. The context is taken
 * from App at construction, so callers need not pass one.
 */
package com.dralavo.elektroservice.manager;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.dralavo.elektroservice.App;
import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.model.Program;

public class FileDownloadManager {

    Context context;
    DownloadManager downloadManager;
    Utils mUtils;
    public FileDownloadManager() {
        context = App.getContext();
        mUtils = new Utils();
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }
    public void startDownload(Program program,String title) {
        startDownload(program.getUrl(),title);
    }

    public void startDownload(String url, String title) {

        // Takes everything after the last '/', e.g. a URL ending in /files/app.apk gives app.apk;
        // a URL with no '/' is used whole, since lastIndexOf returns -1.
        String fileName = url.substring(url.lastIndexOf('/') + 1);

        if (mUtils.isFileExistsInDownloads(fileName)) {
            mUtils.deleteFileInDownloads(fileName);
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        downloadManager.enqueue(request);

    }

    public boolean isDownloadSuccessful(final Context context, long downloadId) {

        // The status filter and the id filter together leave a row only when this download exists
        // and has succeeded.
        DownloadManager.Query downloadQuery = new DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
        downloadQuery.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(downloadQuery);
        boolean downloaded = cursor.getCount() > 0;
        cursor.close();

        registerInstallReceiver(context, downloaded);

        return downloaded;
    }

    private void registerInstallReceiver(Context context, boolean downloaded){
    }

    public void removeDownloadFromList(long downloadID) {
        downloadManager.remove(downloadID);
    }
}
