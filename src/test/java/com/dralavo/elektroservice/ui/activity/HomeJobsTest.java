/*
 * Exercises the signed-in home activity against the server rule. It covers the home tiles, every
 * drawer row, the profile reload on resume, exit by back press and text shared from another app.
 * It also covers the how-it-works screen, reached both from registration and from the services
 * list. Most tests launch through signedIn and move between screens with taps and back, which
 * settles queued work before each check. Timing is driven by idle, which advances the main
 * looper's clock. tapClosesTheDrawer steps the drawer's slide frame by frame, because the slide
 * only advances when computeScroll is called.
 */
package com.dralavo.elektroservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dralavo.elektroservice.AppDriver;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.StubServerRule;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.model.api.PersonResponse;
import com.dralavo.elektroservice.ui.fragment.AboutProgramFragment;
import com.dralavo.elektroservice.ui.fragment.ChatFragment;
import com.dralavo.elektroservice.ui.fragment.EditUserFragment;
import com.dralavo.elektroservice.ui.fragment.GetCallBackFragment;
import com.dralavo.elektroservice.ui.fragment.HomeFragment;
import com.dralavo.elektroservice.ui.fragment.HowItWorkFragment;
import com.dralavo.elektroservice.ui.fragment.NewsFragment;
import com.dralavo.elektroservice.ui.fragment.ProfileFragment;
import com.dralavo.elektroservice.ui.fragment.RegistrationFragment;
import com.dralavo.elektroservice.ui.fragment.ServicesFragment;
import com.dralavo.elektroservice.ui.fragment.UtilityFragment;
import com.google.android.material.tabs.TabLayout;

import java.security.Permission;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen, the drawer, back, shared text and "how it works", against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void homeTilesOpenTheirScreens() throws Exception {
        Activity a = signedIn().get();
        assertNull(ShadowDialog.getLatestDialog()); // the store stand-in has no update: nothing shows
        // Launch must not start any other activity either.
        assertNull(shadowOf(a).getNextStartedActivity());

        AppDriver.tap(a, R.id.dialog_expert_type_textView_call);
        assertTrue(AppDriver.screen(a) instanceof GetCallBackFragment);
        back(a);
        AppDriver.tap(a, R.id.dialog_expert_type_imageView_chat);
        assertTrue(AppDriver.screen(a) instanceof ChatFragment);
        back(a);
        AppDriver.tap(a, R.id.dialog_expert_type_textView_stream); // first the microphone is asked for
        // The first stream tap only requests RECORD_AUDIO. The call screen opens on the next tap,
        // here on the image tile, once the permission is granted.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivity().getAction());
        shadowOf(a).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppDriver.tap(a, R.id.dialog_expert_type_imageView_stream);
        assertEquals(SipCallActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerRowsOpenTheirScreens() throws Exception {
        Activity a = signedIn().get();
        // The drawer's stock row must show the text "24/7" with its image visible.
        assertEquals("24/7", ((TextView) a.findViewById(R.id.sliding_menu_stock_price_text)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.sliding_menu_stock_image).getVisibility());

        // rows and screens are parallel arrays: tapping row i must close the drawer and show
        // screens[i].
        int[] rows = {R.id.sliding_menu_profile_layout, R.id.sliding_menu_services_layout, R.id.sliding_menu_himself_layout,
                R.id.sliding_menu_utility_layout, R.id.sliding_menu_setting_image};
        Class<?>[] screens = {ProfileFragment.class, ServicesFragment.class, NewsFragment.class, UtilityFragment.class, EditUserFragment.class};
        for (int i = 0; i < rows.length; i++) {
            assertTrue(tapClosesTheDrawer(a, rows[i]));
            assertTrue(screens[i].isInstance(AppDriver.screen(a)));
        }
        // These two remaining rows must also close the drawer and leave EditUserFragment as the
        // current screen.
        for (int row : new int[]{R.id.sliding_menu_stock_layout, R.id.sliding_menu_dev_layout}) {
            assertTrue(tapClosesTheDrawer(a, row));
            assertTrue(AppDriver.screen(a) instanceof EditUserFragment);
        }
        // The shop and shares rows start an activity for an address instead of switching the
        // screen; the intent's data must equal the expected URI.
        AppDriver.tap(a, R.id.sliding_menu_shopes_layout);
        assertEquals(Uri.parse("http://shop.example/shops"), shadowOf(a).getNextStartedActivity().getData());
        AppDriver.tap(a, R.id.sliding_menu_shares_layout);
        assertEquals(Uri.parse("http://shop.example/news/action"), shadowOf(a).getNextStartedActivity().getData());
        // A long press on the logout row shows a toast with "1.0" instead of logging out.
        a.findViewById(R.id.sliding_menu_lockout_layout).performLongClick();
        assertEquals("1.0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onResumeTheProfileIsReadAgainAndAnUnknownUserIsLoggedOut() throws Exception {
        ActivityController<? extends Activity> home = signedIn();
        PersonResponse person = new PersonResponse();
        person.setName("Dmitry");
        person.setTelephone(AppDriver.PHONE);
        // Changes the profile on the server only. The drawer shows the new name only after the
        // pause and resume cycle reads the profile again.
        StubServerRule.await(server.api().editAccount(person, null, null));
        home.pause().resume();
        AppDriver.waitFor(() -> ((TextView) home.get().findViewById(R.id.sliding_menu_name_text)).getText().toString().equals("Dmitry User"));

        // A uid unknown to the server must make the next resume show the not-found dialog.
        // Pressing OK finishes the activity and clears the stored uid to "".
        new PrefManager().setUid("999");
        home.pause().resume();
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains(home.get().getString(R.string.not_found_token_exception_message)));
        dialog.findViewById(R.id.bt_ok_dialog).performClick();
        AppDriver.waitFor(() -> home.get().isFinishing());
        assertEquals("", new PrefManager().getUid());
    }

    @Test
    public void backPopsScreensAndTwoQuickPressesOnHomeExit() throws Exception {
        Activity a = signedIn().get();
        AppDriver.tap(a, R.id.sliding_menu_himself_layout);
        back(a);
        assertTrue(AppDriver.screen(a) instanceof HomeFragment);
        // The first press on home only shows the hint toast.
        a.onBackPressed();
        assertEquals(a.getString(R.string.press_back_button_for_lockout), ShadowToast.getTextOfLatestToast());
        // 2100 ms is past the two-second window, so this press counts as a first press again: two
        // toasts have been shown and the activity stays open.
        idle(2100);
        a.onBackPressed(); // more than two seconds later: only the hint again
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());

        // The second quick press ends the process (System.exit); here that becomes an exception.
        SecurityManager before = System.getSecurityManager();
        // The replacement manager allows every permission check so the test keeps running, and
        // turns System.exit into a SecurityException that assertThrows catches. The previous
        // manager is restored in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) {}
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            assertThrows(SecurityException.class, a::onBackPressed);
        } finally {
            System.setSecurityManager(before);
        }
        // The activity is finishing even though the exit was blocked, so finish is called before
        // the exit attempt.
        assertTrue(a.isFinishing());
    }

    @Test
    public void textSharedIntoTheAppOpensTheChatWithIt() throws Exception {
        AppDriver.signIn(server);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "My printer is offline");
        // The manifest must route plain-text ACTION_SEND to HomeActivity for shared text to reach
        // the chat.
        assertEquals(HomeActivity.class.getName(), send.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        Activity a = AppDriver.launch(send).get();
        assertTrue(AppDriver.screen(a) instanceof ChatFragment);
        // The shared text must appear in the chat's input field.
        assertEquals("My printer is offline", ((EditText) a.findViewById(R.id.fragment_chat_send_text)).getText().toString());
    }

    @Test
    public void howItWorksTabsTurnThePages() throws Exception {
        Activity a = AppDriver.launch(null).get();
        // Not signed in: three next taps pass the slides to login, sign-up opens registration, and
        // its link opens how it works.
        for (int i = 0; i < 3; i++) AppDriver.tap(a, R.id.fragment_about_next_text);
        AppDriver.tap(a, R.id.fragment_login_signup_text);
        AppDriver.tap(a, R.id.fragment_reg_how_it_work_text);
        assertTrue(AppDriver.screen(a) instanceof HowItWorkFragment);
        // Reached before sign-in, how it works keeps the drawer locked closed; the later test
        // expects it unlocked when opened from services.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, lockMode(a));
        TabLayout tabs = a.findViewById(R.id.fragment_how_it_work_tab_layout);
        ViewPager pager = a.findViewById(R.id.fragment_how_it_work_pager);
        assertEquals(3, tabs.getTabCount());
        // Tapping a tab must move the pager to that index, and settle lets the page change finish.
        tabs.getTabAt(2).view.performClick();
        AppDriver.settle();
        assertEquals(2, pager.getCurrentItem());
        tabs.getTabAt(1).view.performClick();
        AppDriver.settle();
        assertEquals(1, pager.getCurrentItem());
        back(a);
        assertTrue(AppDriver.screen(a) instanceof RegistrationFragment);
    }

    @Test
    public void howItWorksFromTheServicesKeepsTheDrawerAndTakesItsPagesAlongWhenLeft() throws Exception {
        Activity a = signedIn().get();
        AppDriver.tap(a, R.id.sliding_menu_services_layout);
        // One second of looper time lets the services list load from the server and lay out its
        // first row.
        idle(1000);
        RecyclerView list = a.findViewById(R.id.fragment_services_content_view);
        list.getChildAt(0).findViewById(R.id.view_service_how_this_work_text).performClick();
        AppDriver.settle();
        assertTrue(AppDriver.screen(a) instanceof HowItWorkFragment);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, lockMode(a));
        // Its pages show, and they go with the screen when it is left.
        ViewPager pager = a.findViewById(R.id.fragment_how_it_work_pager);
        assertTrue(AppDriver.texts(pager).contains("Sign up with your phone number and choose a plan for your computer."));
        back(a);
        assertTrue(AppDriver.screen(a) instanceof ServicesFragment);
        // Checks every fragment the activity's manager still holds after back.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
            assertFalse("a page of the closed screen is left: " + f, f instanceof AboutProgramFragment);
    }

    /**
     * Signs in before launching, so the launch lands on home rather than the intro slides.
     */
    private ActivityController<? extends Activity> signedIn() throws Exception {
        AppDriver.signIn(server);
        return AppDriver.launch(null);
    }

    /**
     * Back followed by settle, so the fragment change has finished before the caller checks the
     * current screen.
     */
    private static void back(Activity a) {
        a.onBackPressed();
        AppDriver.settle();
    }

    /** Taps a row of the open drawer; true once the drawer has slid shut after it. */
    private static boolean tapClosesTheDrawer(Activity a, int row) {
        // Opens the drawer without animation. It then steps at most 50 frames of 20 ms each, about
        // one second, and returns false if the drawer is still open after that.
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        AppDriver.settle();
        AppDriver.tap(a, row);
        for (int frame = 0; frame < 50 && drawer.isDrawerOpen(Gravity.START); frame++) {
            idle(20);
            drawer.computeScroll(); // what each drawn frame does while the drawer slides
        }
        return !drawer.isDrawerOpen(Gravity.START);
    }

    private static int lockMode(Activity a) {
        // Lock mode of the START edge, the side the drawer opens from in these tests.
        return ((DrawerLayout) a.findViewById(R.id.drawer_layout)).getDrawerLockMode(Gravity.START);
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs every task that falls due,
        // including toast timeouts and delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
