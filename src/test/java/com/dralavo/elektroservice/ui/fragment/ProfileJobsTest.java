/*
 * Robolectric tests that sign a user in, launch the app through AppDriver and drive the profile,
 * notification, edit-profile and news screens by tapping views and toolbar items. Each test then
 * checks both what the screen shows and what the server holds. The helpers read the texts of the
 * current fragment or of the latest dialog and click views inside RecyclerView rows. Server state
 * is read back with server.stub paths or server.api calls keyed by the uid that new
 * PrefManager().getUid() returns after sign-in. Actions are followed by AppDriver.settle before
 * the next check reads the screen.
 */
package com.dralavo.elektroservice.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavo.elektroservice.AppDriver;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.StubServerRule;
import com.dralavo.elektroservice.manager.PrefManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Profile, notifications, edit profile and news, reached from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * JUnit builds a new test instance, and so a new rule, for every test method. Calls such as
     * server.card or server.down therefore affect only the test that makes them, and must come
     * before the step that has to see them.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Signs in before launching, so the launched app already has a user whose uid the server calls
     * below query; launch(null).get() yields the activity every test drives.
     */
    private Activity start() throws Exception {
        AppDriver.signIn(server);
        return AppDriver.launch(null).get();
    }

    /**
     * Collects the texts under the current fragment's root view; tests use contains or containsAll
     * on the list rather than positions.
     */
    private static List<String> screenTexts(Activity activity) {
        return AppDriver.texts(AppDriver.screen(activity).getView());
    }

    /**
     * Takes the menu from the toolbar inside the current fragment's view, so the item ids are
     * those of the screen now shown.
     */
    private static Menu menu(Activity activity) {
        return ((Toolbar) AppDriver.screen(activity).getView().findViewById(R.id.toolbar)).getMenu();
    }

    private static void menuTap(Activity activity, int id) {
        // Runs the item's action by id with no flags, as a tap on it would.
        menu(activity).performIdentifierAction(id, 0);
        AppDriver.settle();
    }

    private static Dialog dialog() {
        // Only the most recently shown dialog is returned, so each call must follow the step that
        // opened the dialog the test means.
        return ShadowDialog.getLatestDialog();
    }

    private static List<String> dialogTexts() {
        return AppDriver.texts(dialog().getWindow().getDecorView());
    }

    /**
     * Row is an index among the RecyclerView's attached children, not an adapter position, so only
     * rows already laid out can be reached; nothing is scrolled first.
     */
    private static void tapRow(Activity activity, int list, int row, int id) {
        ((RecyclerView) activity.findViewById(list)).getChildAt(row).findViewById(id).performClick();
        AppDriver.settle();
    }

    private String notifications() throws Exception {
        // Returns the server's raw notification answer for the signed-in user as a string; tests
        // match on it rather than parsing it.
        return server.stub("api/notifications/get?uid=" + new PrefManager().getUid());
    }

    @Test
    public void sipTileOpensTheProfileReadyForACodeThatAddsItsService() throws Exception {
        // Card code 111111 is registered for plan 1 before launch; the test types the same code
        // twice, expecting success and then refusal.
        server.card("111111", "1");
        Activity activity = start();
        // The tile lands on ProfileFragment with focus already in the code field, which the next
        // assertion checks.
        AppDriver.tap(activity, R.id.dialog_expert_type_imageView_sip);
        assertTrue(AppDriver.screen(activity) instanceof ProfileFragment);
        EditText code = activity.findViewById(R.id.fragment_profile_code_text);
        assertTrue(code.isFocused());

        code.setText("111111");
        AppDriver.tap(activity, R.id.fragment_profile_activate_button);
        // The success dialog's OK must be pressed before the services list is read.
        dialog().findViewById(R.id.bt_ok_dialog).performClick();
        AppDriver.settle();
        assertTrue(screenTexts(activity).contains("Standard"));
        // The service just added is row 0, and tapping it opens its program list.
        tapRow(activity, R.id.fragment_profile_services_recycler_view, 0, R.id.view_active_service_layout);
        assertTrue(AppDriver.screen(activity) instanceof ProgramListFragment);

        activity.onBackPressed();
        AppDriver.settle();
        // After Back the profile view is rebuilt, so the code field is looked up again instead of
        // reusing the earlier reference.
        code = activity.findViewById(R.id.fragment_profile_code_text);
        code.setText("111111");
        AppDriver.tap(activity, R.id.fragment_profile_activate_button);
        // The same code used a second time is refused with this message.
        assertTrue(dialogTexts().contains("This code is unknown or has been used already."));
    }

    @Test
    public void profileShowsTheUserAndAProgramOpensItsDetail() throws Exception {
        Activity activity = start();
        AppDriver.tap(activity, R.id.sliding_menu_profile_layout);
        List<String> texts = screenTexts(activity);
        // Passing texts.toString() as the message prints the whole list if the check fails; the
        // phone is expected with a leading plus sign.
        assertTrue(texts.toString(), texts.containsAll(List.of("Demo User", "+" + AppDriver.PHONE, "CCleaner")));
        assertNotNull(((ImageView) activity.findViewById(R.id.fragment_profile_photo_image)).getDrawable());

        // The first program row of the profile opens its detail screen.
        tapRow(activity, R.id.fragment_profile_services_recycler_view, 0, R.id.view_active_service_layout);
        assertTrue(AppDriver.screen(activity) instanceof ProgramDetailedFragment);
        assertTrue(screenTexts(activity).contains("Version 6.9"));
        AppDriver.tap(activity, R.id.fragment_detailed_download_button);
        // The download tap asks for storage permission, and grantStorage answers it before the
        // started activity is read.
        ProgramsTest.grantStorage(activity);
        // A free program starts an activity whose data is the store page address checked here.
        assertTrue("a free program opens its store page", shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://play.google.com/"));
    }

    @Test
    public void notificationIsMarkedReadOpenedSteppedAndDeleted() throws Exception {
        Activity activity = start();
        AppDriver.tap(activity, R.id.sliding_menu_profile_layout);
        // Tapping row 0 opens the notification and reports it as read: the regex needs a "read":1
        // after the "Welcome" title, and without DOTALL it only matches an answer on one line.
        tapRow(activity, R.id.fragment_profile_notifications_recycler_view, 0, R.id.view_notification_layout);
        assertTrue(notifications().matches(".*\"Welcome\".*?\"read\":1.*"));
        assertTrue(AppDriver.screen(activity) instanceof NotificationFragment);
        assertTrue(screenTexts(activity).contains("Welcome"));
        // The first notification hides the up arrow because there is none before it.
        assertFalse(menu(activity).findItem(R.id.menu_main_toolbar_up).isVisible());

        // Down moves to the next notification; it is the last one, so down is hidden there.
        menuTap(activity, R.id.menu_main_toolbar_down);
        assertTrue(screenTexts(activity).contains("Activation card"));
        assertFalse(menu(activity).findItem(R.id.menu_main_toolbar_down).isVisible());
        menuTap(activity, R.id.menu_main_toolbar_up);
        assertTrue(screenTexts(activity).contains("Welcome"));

        activity.onBackPressed();
        AppDriver.settle();
        // Row 0's delete icon removes the notification on the server, leaving one of the two in
        // the list.
        tapRow(activity, R.id.fragment_profile_notifications_recycler_view, 0, R.id.view_notification_delete_image);
        assertFalse(notifications().contains("Welcome"));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.fragment_profile_notifications_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void deleteThatFailsAfterTheProfileIsLeftKeepsTheAppRunning() throws Exception {
        Activity activity = start();
        AppDriver.tap(activity, R.id.sliding_menu_profile_layout);
        // The server is taken down after the profile loads, so the delete request fails only after
        // the screens below are closed.
        server.down();
        // crashesDuring collects crashes raised while the block runs; an empty list means the late
        // failure was absorbed.
        assertEquals("the app keeps running", List.of(), AppDriver.crashesDuring(() -> {
            ((RecyclerView) activity.findViewById(R.id.fragment_profile_notifications_recycler_view)).getChildAt(0)
                    .findViewById(R.id.view_notification_delete_image).performClick();
            dialog().onBackPressed(); // Back closes the progress dialog, and Back again the profile,
            activity.onBackPressed(); // before the failure comes back
            AppDriver.settle();
        }));
    }

    @Test
    public void editedNamePasswordCardAndPhotoReachTheServerAndTheDrawer() throws Exception {
        Activity activity = start();
        // Camera permission is granted before the photo tap, so the take-photo choice can start
        // the camera without a prompt.
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.tap(activity, R.id.sliding_menu_setting_image);
        ((EditText) activity.findViewById(R.id.fragment_edit_user_name_text)).setText("Anna");
        ((EditText) activity.findViewById(R.id.fragment_edit_user_surname_text)).setText("Koval");
        ((EditText) activity.findViewById(R.id.fragment_edit_user_password_text)).setText("secret7");
        ((EditText) activity.findViewById(R.id.fragment_edit_user_card_text)).setText("CARD42");
        // The camera writes its picture where the app asked it to.
        AppDriver.tap(activity, R.id.fragment_edit_user_photo_image);
        // Picks the take-photo option in the dialog that the photo tap opened.
        dialog().findViewById(R.id.cv_dialog_take_foto).performClick();
        AppDriver.settle();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        // The camera intent names its output file in EXTRA_OUTPUT; the test writes the picture
        // there itself.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Maps the content URI path to a file under external storage by dropping every
        // "/external_files/" segment; for example "/external_files/Pictures/a.jpg" becomes
        // "Pictures/a.jpg" there.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(),
                output.getPath().replace("/external_files/", "")))) {
            // A 300 by 300 JPEG at quality 90, so the 250 checked below shows a resized copy.
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with null data: the app has to read the file it named, not an extra in the
        // result.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        AppDriver.settle();

        // Saving sends all edits at once and shows the saved message read next.
        menuTap(activity, R.id.menu_main_toolbar_save_account);
        assertTrue(dialogTexts().contains("Your data has been saved"));
        assertEquals("Anna Koval", ((TextView) activity.findViewById(R.id.sliding_menu_name_text)).getText().toString());
        String info = server.stub("api/client/info?uid=" + new PrefManager().getUid());
        // The server's client info must name the new card and a photo path ending in /files/0; the
        // info string is the failure message.
        assertTrue(info, info.contains("\"card\":\"CARD42\"") && info.contains("/files/0\""));
        // The header shows the photo as the server keeps it (250 x 250), fetched by Picasso.
        ImageView header = activity.findViewById(R.id.sliding_menu_user_image);
        // Waits until the header drawable is the Picasso one, not merely non-null, before reading
        // its bitmap.
        AppDriver.waitFor(() -> header.getDrawable() != null && header.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        assertEquals(250, ((BitmapDrawable) header.getDrawable()).getBitmap().getWidth());
        // Logging in with the new password and reading the returned name proves that both the
        // password and the name were stored.
        assertEquals("Anna", StubServerRule.await(server.api().login(AppDriver.PHONE, "secret7", null)).getData().getName());
    }

    @Test
    public void phoneChangeAsksForTheSmsCodeAgainUntilItIsRight() throws Exception {
        Activity activity = start();
        AppDriver.tap(activity, R.id.sliding_menu_setting_image);
        ((EditText) activity.findViewById(R.id.fragment_edit_user_phone_text)).setText("375297654321");
        menuTap(activity, R.id.menu_main_toolbar_save_account);
        // The first pass enters a wrong code, "0"; the second enters the code the server recorded
        // for that phone. The latest dialog is fetched on each pass.
        for (String code : new String[]{"0", server.stub("stub/sms?phone=375297654321")}) {
            Dialog sms = dialog();
            ((EditText) sms.findViewById(R.id.dialog_active_card_cod_edit_text)).setText(code);
            sms.findViewById(R.id.bt_ok_dialog).performClick();
            AppDriver.settle();
        }
        assertTrue(dialogTexts().contains("Your data has been saved"));
        // The drawer shows the new phone with a leading plus sign only after the right code.
        assertEquals("+375297654321", ((TextView) activity.findViewById(R.id.sliding_menu_phone_text)).getText().toString());
    }

    @Test
    public void newsItemOpensWithItsTextAndIsShared() throws Exception {
        Activity activity = start();
        AppDriver.tap(activity, R.id.sliding_menu_himself_layout);
        // The news list shows both items' titles.
        assertTrue(screenTexts(activity).containsAll(List.of("Spring check-up", "Help now by video")));

        tapRow(activity, R.id.fragment_news_recycler_view, 0, R.id.view_news_abonent_layout);
        assertTrue(AppDriver.screen(activity) instanceof NewsDetailedFragment);
        assertTrue(screenTexts(activity).containsAll(List.of("Spring check-up", "01.01.2026")));
        WebView text = activity.findViewById(R.id.fragment_news_detailed_description_web_view);
        // The description reaches the WebView through loadDataWithBaseURL, and its data holds the
        // article text.
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("Let our expert check your phone"));
        // The detail image loads asynchronously, so the test waits for a drawable before sharing.
        AppDriver.waitFor(() -> ((ImageView) activity.findViewById(R.id.fragment_news_detailed_image)).getDrawable() != null);

        menuTap(activity, R.id.menu_main_toolbar_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share starts a chooser that wraps an ACTION_SEND intent; its text is the title, a
        // newline, then the news link.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Spring check-up\nhttp://shop.example/news/action", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void newsTextWithPercentHashAndAccentsReachesThePageWhole() throws Exception {
        // The text mixes a percent sign, a hash, an accented letter and an HTML entity, so any
        // encoding step on the way would change it.
        String html = "<p>20% off a check-up in our caf\u00e9 &#8211; see #offers.</p>";
        // Set before launch, so the first news item is served with this text.
        server.newsText(0, html);
        Activity activity = start();
        AppDriver.tap(activity, R.id.sliding_menu_himself_layout);
        tapRow(activity, R.id.fragment_news_recycler_view, 0, R.id.view_news_abonent_layout);
        WebView text = activity.findViewById(R.id.fragment_news_detailed_description_web_view);
        // The data must arrive byte for byte and be declared UTF-8.
        assertEquals(html, shadowOf(text).getLastLoadDataWithBaseURL().data);
        assertEquals("UTF-8", shadowOf(text).getLastLoadDataWithBaseURL().encoding);
    }
}
