/*
 * Robolectric tests for a service's program list and for a single program's detail screen, run on
 * a fixed 360 by 640 dp screen so the rows needed are laid out. Both tests move external storage
 * to the parent of the public Downloads folder, then reach the screen through ServicesTest's
 * openServices and tapRow. They tap setup or download, answer the permission prompt with
 * grantStorage and check the requests recorded on the shadow DownloadManager.
 * firstDownloadFinishes then plays the first download's completion and expects exactly one
 * installer intent. The static Downloads.path is the shared state between that method and the
 * provider it registers.
 */
package com.dralavo.elektroservice.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.dralavo.elektroservice.AppDriver;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.StubServerRule;
import com.dralavo.elektroservice.manager.PrefManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** A service's programs: choosing, downloading, installing, and one program's details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ProgramsTest {

    /**
     * A new server is made for each test method.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /** Stands in for the system's download provider: the file of a finished download. */
    public static class Downloads extends ContentProvider {
        /**
         * Static so the provider instance Robolectric creates sees the value set by
         * firstDownloadFinishes; it must be set before the provider is registered and queried.
         */
        static String path;

        /**
         * Returning true tells the framework the provider is ready.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets one row with one DATA column holding path, whatever the URI, projection
         * or selection.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        /**
         * The other operations report no type, no insert and zero changed rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The user grants the storage permission the screen asked for. */
    static void grantStorage(Activity activity) {
        // Reads the screen's last permission request and requires storage to be its first
        // permission.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Granting in the shadow makes later permission checks pass; the callback then gives the
        // screen the answer under the request code it used.
        shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AppDriver.settle();
    }

    @Test
    public void setupDownloadsTheChosenProgramsAndAFinishedOneGoesToTheInstaller() throws Exception {
        // On a device the public Downloads folder lies in external storage (FileProvider's root).
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // With external storage set to the parent of Downloads, the downloaded file falls under
        // the storage root.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // Card 222222 gives plan 2, which is activated through the API before launch, so My
        // services opens with it.
        server.card("222222", "2");
        AppDriver.signIn(server);
        StubServerRule.await(server.api().activateCard(new PrefManager().getUid(), "222222"));
        Activity activity = ServicesTest.openServices();
        // Row 0's header opens My services, and its first active service opens the program list.
        ServicesTest.tapRow(activity, R.id.fragment_services_content_view, 0, R.id.view_allservice_foreground_layout);
        ServicesTest.tapRow(activity, R.id.contentView, 0, R.id.view_active_service_layout);
        List<String> texts = AppDriver.texts(activity.findViewById(R.id.fragment_program_list_recycler_view));
        // The exact texts in list order, group heading and Select all row included.
        assertEquals(List.of("Security", "Select all", "Avast Mobile Security", "Remote help", "TeamViewer QuickSupport", "AnyDesk"), texts);
        // Setup stays disabled while nothing is ticked.
        assertFalse(activity.findViewById(R.id.fragment_program_list_setup_button).isEnabled());

        AppDriver.tap(activity, R.id.view_program_select_all_text);
        // Unticks the program at adapter position 1 after select-all ticked everything; the two
        // requests below show which ones remain.
        ServicesTest.tapRow(activity, R.id.fragment_program_list_recycler_view, 1, R.id.view_program_selected_image);
        RecyclerView list = activity.findViewById(R.id.fragment_program_list_recycler_view);
        // getChildAt counts attached child views, not adapter positions.
        assertTrue(list.getChildAt(0).findViewById(R.id.view_program_selected_image).isSelected());
        assertFalse("the unticked row redraws its mark", list.getChildAt(1).findViewById(R.id.view_program_selected_image).isSelected());
        AppDriver.tap(activity, R.id.fragment_program_list_setup_button);
        grantStorage(activity);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Downloads are queued in list order, one for each ticked program.
        assertEquals("all but the one unticked", 2, shadowOf(manager).getRequestCount());
        assertEquals(Uri.parse(server.url + "packages/avast-mobile-security.apk"), shadowOf(shadowOf(manager).getRequest(0)).getUri());
        assertEquals(Uri.parse(server.url + "packages/anydesk.apk"), shadowOf(shadowOf(manager).getRequest(1)).getUri());
        // The dialog shown after setup is closed before the second tap.
        ShadowDialog.getLatestDialog().dismiss();

        // The extra tap must still leave one installer for the first download, as
        // firstDownloadFinishes requires.
        AppDriver.tap(activity, R.id.fragment_program_list_setup_button); // tapped once more

        Intent installer = firstDownloadFinishes(activity);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The package is handed over through the app's own ".provider" content authority, and the
        // path ends in the Download folder and file name.
        assertEquals(activity.getPackageName() + ".provider", installer.getData().getAuthority());
        assertTrue(installer.getData().getPath().endsWith("/Download/avast-mobile-security.apk"));
    }

    /** The first download requested finishes in Downloads: the one installer that it opens. */
    private static Intent firstDownloadFinishes(Activity activity) throws Exception {
        // Request 0 is the first download queued.
        DownloadManager.Request request = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        // The destination is written with one byte so a real file exists at the path the provider
        // will return.
        File apk = new File(shadowOf(request).getDestination().getPath());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apk.getParentFile());
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[]{1});
        // Marks the request successful before the completion broadcast is sent.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The path is set before the provider is registered under "downloads", which answers the
        // query with it.
        Downloads.path = apk.getPath();
        Robolectric.setupContentProvider(Downloads.class, "downloads");
        // The completion broadcast carries download id 0.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        AppDriver.settle();
        List<Intent> installers = new ArrayList<>();
        // Drains every started activity and keeps only those typed as Android packages, so other
        // starts do not count.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; )
            if ("application/vnd.android.package-archive".equals(started.getType())) installers.add(started);
        assertEquals("one installer per finished download", 1, installers.size());
        return installers.get(0);
    }

    @Test
    public void programDetailShowsItsDataAndDownloadsItsPackage() throws Exception {
        // External storage is moved as in the setup test, so the download destination falls under
        // it.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        AppDriver.signIn(server);
        Activity activity = ServicesTest.openServices();
        // Row 1's "how this works" link opens ProgramDetailedFragment for that program.
        ServicesTest.tapRow(activity, R.id.fragment_services_content_view, 1, R.id.view_service_how_this_work_text);
        assertTrue(AppDriver.screen(activity) instanceof ProgramDetailedFragment);
        List<String> texts = AppDriver.texts(activity.findViewById(R.id.main_container));
        // Name, version, the localized necessarily text, web site and key must all appear on the
        // screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("Avast Mobile Security", "Version 24.1",
                activity.getString(R.string.necessarily), "https://www.avast.com", "AVMS-4F7K-2Q9D-81XZ")));

        AppDriver.tap(activity, R.id.fragment_detailed_download_button);
        grantStorage(activity);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first request fetches the program's package from the server.
        assertEquals(Uri.parse(server.url + "packages/avast-mobile-security.apk"), shadowOf(shadowOf(manager).getRequest(0)).getUri());
        ShadowDialog.getLatestDialog().dismiss();
        // A second tap after closing the dialog must still leave a single installer.
        AppDriver.tap(activity, R.id.fragment_detailed_download_button); // tapped once more
        firstDownloadFinishes(activity);
    }
}
