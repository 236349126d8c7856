/*
 * Helpers shared by the screens: device and network facts, closing dialogs and the keyboard,
 * showing the stored phone, finding links in chat text, encoding photos, and handling other
 * packages and downloaded files. The static helpers work from their arguments, except
 * isNetworkConnected. The instance methods are reached through an injected Utils.
 * isNetworkConnected and the density and package methods read the context through App.getContext,
 * so App.onCreate must have run first.
 */
package com.dralavo.elektroservice.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dralavo.elektroservice.App;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import javax.inject.Inject;

public class Utils {

    /**
     * Country code removed from the front of the stored phone before its digits are grouped for
     * display.
     */
    private static final String PHONE_PREFIX = "375";

    /**
     * Empty constructor marked for injection, so the graph can hand out Utils for its instance
     * methods.
     */
    @Inject
    public Utils() {
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids naming the maker twice. With manufacturer "Maker", the model "Maker One" stays
        // "Maker One" and the model "One" becomes "Maker One". The check is case-sensitive.
        return model.startsWith(manufacturer) ? model : manufacturer + " " + model;
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and having no active network both count as offline instead
        // of throwing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void dismissAllDialogs(FragmentManager manager) {
        if (manager == null) {
            return;
        }
        // Recurses into the child manager of each added fragment, so dialogs opened from nested
        // fragments close too. dismissAllowingStateLoss does not throw after the activity has
        // saved its state.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
            // The null check guards the list entries, and only fragments that are added are
            // descended into.
            if (fragment != null && fragment.isAdded()) {
                dismissAllDialogs(fragment.getChildFragmentManager());
            }
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name. An id of 0 means it was not
        // found, and the height is then reported as 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The stored phone ("375291234567") as the login field shows it after the fixed prefix:
     * "29 123 45 67".
     */
    public static String getPhoneNormalShowPhoneNotPrefix(String phone) {
        if (phone == null) {
            return "";
        }
        // Every non-digit is dropped first, so "+375 (29) 123-45-67" and "375291234567" give the
        // same digits.
        String digits = phone.replaceAll("[^0-9]", "");
        // Only a leading prefix is removed. A number without it is kept whole.
        if (digits.startsWith(PHONE_PREFIX)) {
            digits = digits.substring(PHONE_PREFIX.length());
        }
        // Anything other than nine digits after the prefix comes back as bare digits without
        // grouping, so "12345" stays "12345".
        if (digits.length() != 9) {
            return digits;
        }
        // Splits nine digits 2-3-2-2, so "291234567" gives "29 123 45 67".
        return digits.substring(0, 2) + " " + digits.substring(2, 5) + " " + digits.substring(5, 7) + " " + digits.substring(7);
    }

    /**
     * The web addresses in a message, in the order they appear, each once.
     */
    public static List<String> extractLinks(String text) {
        // Null text yields an empty list, never null.
        List<String> links = new ArrayList<>();
        if (text == null) {
            return links;
        }
        // Patterns.WEB_URL also matches addresses without a scheme, such as "example.com".
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            String url = matcher.group();
            // The contains check keeps the first occurrence of a link and drops its repeats, so
            // order is kept. It scans the list each time, which costs time quadratic in the number
            // of links.
            if (!links.contains(url)) {
                links.add(url);
            }
        }
        return links;
    }

    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Compressed as JPEG at quality 90. NO_WRAP leaves no line breaks in the Base64 text.
        image.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Closes without reporting anything. Null is ignored and an IOException from close is
     * swallowed, so the caller cannot tell whether the close failed.
     */
    public static void silentClose(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * The density bucket of the screen (1 mdpi, 2 xhdpi, 3 xxhdpi...), for the images the server
     * sends.
     */
    public int getDeviceDensity() {
        // Rounds the display density to a whole bucket and never returns less than 1. Density 0.75
        // gives 1, 1.5 gives 2 and 2.625 gives 3.
        return Math.max(1, Math.round(App.getContext().getResources().getDisplayMetrics().density));
    }

    public boolean isPackageInstalled(String packageName) {
        // The package manager is asked for the package, and NameNotFoundException is the "not
        // installed" answer.
        try {
            App.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void startLaunchIntentForPackage(String packageName) {
        // null comes back for a package that is missing or has no launcher activity, and then
        // nothing is started.
        Intent intent = App.getContext().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // The flag is needed because the activity is started from the application context, not
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(intent);
        }
    }

    private File getDownloadsFile(String fileName) {
        // Names are resolved directly inside the public Downloads directory.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
    }

    public boolean isFileExistsInDownloads(String fileName) {
        return getDownloadsFile(fileName).exists();
    }

    public void deleteFileInDownloads(String fileName) {
        // The result of delete is ignored, so a missing file or a failed delete passes silently.
        getDownloadsFile(fileName).delete();
    }

    /**
     * Hands a downloaded APK to the package installer.
     */
    public void installApplicationString(Context context, String apkPath) {
        // The authority is the package name plus ".provider". A FileProvider must be declared with
        // that authority and must cover the file's directory, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(apkPath));
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content Uri, and NEW_TASK lets a non-activity
        // context start it.
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(install);
    }
}
