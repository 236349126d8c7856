/*
 * Reacts to package broadcasts. When this app's own package is replaced, it sends the
 * ACTION_UPDATE_APP ordered broadcast through the application context. When any package is added,
 * it deletes a Downloads file named after that package plus ".apk". Other actions are ignored.
 */
package com.dralavo.elektroservice.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dralavo.elektroservice.App;
import com.dralavo.elektroservice.common.Utils;

public class UpdateReceiver extends BroadcastReceiver {

    public static final String ACTION_UPDATE_APP =
            "com.ntg.element5.ui.receiver.UpdateReceiver.ACTION_UPDATE_APP";

    @Override
    public void onReceive(Context context, Intent intent) {
        //если обновился наш пакет приложения - установлена новая версия
        if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            // Package broadcasts carry a "package:<name>" data URI, so the scheme-specific part is
            // the package name.
            String packageName = intent.getData().getSchemeSpecificPart();
            if(packageName.equals(context.getPackageName())) {
                // Sent with a null permission, so receivers need no permission to get it.
                App.getContext()
                        .sendOrderedBroadcast(new Intent(ACTION_UPDATE_APP), null);
            }
        }
        //ACTION_PACKAGE_ADDED - новое приложение установлено
        else if(Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())){
            String s = intent.getData().getSchemeSpecificPart();
            // For example, package "a.b.c" maps to "a.b.c.apk".
            String apkName = s + ".apk";
            Log.d("INSTALL_APK_" ,"ACTION_PACKAGE_ADDED " + apkName);
            Utils mUtils = new Utils();
            // Deletes only when a file of that name exists.
            if(mUtils.isFileExistsInDownloads(apkName)){
                mUtils.deleteFileInDownloads(apkName);
            }
        }
    }
}
