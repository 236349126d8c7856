/*
 * Tests the ways of reaching an expert after AppDriver.signIn in @Before: the call-back form,
 * dialing the expert's number, and starting or installing the support app named by QUICK_SUPPORT.
 * Each test launches HomeActivity into the activity field, taps through the screens, answers
 * dialogs with confirm, and checks the intents Robolectric's shadows record or the request the
 * server stored. Whether the support app counts as installed depends only on the package manager
 * shadow: the installed test registers its launcher activity before launch, the missing test does
 * not.
 */
package com.dralavo.elektroservice.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralavo.elektroservice.AppDriver;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.StubServerRule;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** Call back, phone and TeamViewer QuickSupport, from the home screen as a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ExpertContactTest {

    /**
     * The package name both registers the app in the installed test and builds the store link in
     * the missing test.
     */
    private static final String QUICK_SUPPORT = "com.teamviewer.quicksupport.market";

    @Rule
    public StubServerRule server = new StubServerRule();

    private Activity activity;

    @Before
    public void signIn() {
        AppDriver.signIn(server);
    }

    @Test
    public void callBackRequestIsFilledInSentAndConfirmed() throws Exception {
        activity = AppDriver.launch(null).get();
        AppDriver.tap(activity, R.id.dialog_expert_type_imageView_call);
        assertTrue(AppDriver.screen(activity) instanceof GetCallBackFragment);
        assertEquals("Demo", text(R.id.get_call_back_user_name));
        assertEquals("+" + AppDriver.PHONE, text(R.id.get_call_back_editText_phone));
        // The end time is the start plus 30 minutes in HH:mm, e.g. 14:45 gives 15:15; since only
        // hours and minutes are formatted, 23:50 gives 00:20.
        SimpleDateFormat time = new SimpleDateFormat("HH:mm");
        Date from = time.parse(text(R.id.get_call_back_textView_time_from));
        assertEquals(time.format(new Date(from.getTime() + 30 * 60 * 1000)), text(R.id.get_call_back_textView_time_to));

        ((EditText) activity.findViewById(R.id.get_call_back__editText_comment)).setText("The laptop does not start");
        AppDriver.tap(activity, R.id.get_call_button_call);
        // The stored request is compared as an exact JSON string; the times are read from the
        // screen after sending, so they must not change on send.
        assertEquals("[{\"uid\":\"1001\",\"username\":\"Demo\",\"phone\":\"+375291234567\",\"comment\":\"The laptop does not start\",\"time_from\":\""
                + text(R.id.get_call_back_textView_time_from) + "\",\"time_to\":\"" + text(R.id.get_call_back_textView_time_to) + "\"}]",
                server.stub("stub/callbacks"));
        androidx.appcompat.app.AlertDialog sent = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.prs_application_sent_description),
                ((TextView) sent.findViewById(android.R.id.message)).getText().toString());
        // OK on the sent dialog returns to HomeFragment.
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        assertTrue(AppDriver.screen(activity) instanceof HomeFragment);
    }

    @Test
    public void phoningTheExpertShowsTheNumberAndOkDialsIt() throws Exception {
        activity = AppDriver.launch(null).get();
        // The number is reached through the menu, the first news row, its detail button and then
        // the phone icon; OK dials the same number shown in the dialog text.
        AppDriver.tap(activity, R.id.sliding_menu_himself_layout);
        RecyclerView news = activity.findViewById(R.id.fragment_news_recycler_view);
        news.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_news_abonent_layout).performClick();
        AppDriver.settle();
        AppDriver.tap(activity, R.id.fragment_news_detailed_new_dialog_button);
        confirm(R.id.dialog_expert_type_imageView_sip, activity.getString(R.string.dialog_call_text, "0–800–555–000"));

        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0–800–555–000", dial.getDataString());
    }

    @Test
    public void quickSupportInstalledIsStartedFromTheChatAndTheUtilityScreen() throws Exception {
        ComponentName quickSupport = new ComponentName(QUICK_SUPPORT, QUICK_SUPPORT + ".Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registered with a MAIN/LAUNCHER filter, so the shadow reports a launchable activity for
        // the package.
        packages.addActivityIfNotPresent(quickSupport);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(quickSupport, launcher);
        activity = AppDriver.launch(null).get();

        AppDriver.tap(activity, R.id.dialog_expert_type_imageView_chat);
        // The button reads start when the app is installed and download when it is missing.
        assertEquals(activity.getString(R.string.start_utility), text(R.id.fragment_chat_utility_button));
        confirm(R.id.fragment_chat_utility_button, activity.getString(R.string.team_viewer_run_tip));
        // This start is read from the application's shadow; the store link in the other test is
        // read from the activity's.
        assertEquals(quickSupport, shadowOf(activity.getApplication()).getNextStartedActivity().getComponent());

        // Back leaves the chat for home, whose menu opens the utility screen.
        activity.onBackPressed();
        AppDriver.tap(activity, R.id.sliding_menu_utility_layout);
        assertTrue(AppDriver.screen(activity) instanceof UtilityFragment);
        confirm(R.id.fragment_utility_button, activity.getString(R.string.team_viewer_run_tip));
        assertEquals(quickSupport, shadowOf(activity.getApplication()).getNextStartedActivity().getComponent());
    }

    @Test
    public void quickSupportMissingOpensItsStorePageFromTheChatAndTheUtilityScreen() throws Exception {
        activity = AppDriver.launch(null).get();
        AppDriver.tap(activity, R.id.dialog_expert_type_imageView_chat);
        assertEquals(activity.getString(R.string.download_utility), text(R.id.fragment_chat_utility_button));
        confirm(R.id.fragment_chat_utility_button, activity.getString(R.string.team_viewer_install_tip));
        // With the app missing, OK opens a market details link for the package.
        assertEquals("market://details?id=" + QUICK_SUPPORT, shadowOf(activity).getNextStartedActivity().getDataString());

        activity.onBackPressed();
        AppDriver.tap(activity, R.id.sliding_menu_utility_layout);
        confirm(R.id.fragment_utility_button, activity.getString(R.string.team_viewer_install_tip));
        assertEquals("market://details?id=" + QUICK_SUPPORT, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** Taps the button, checks the text of the dialog that follows and answers OK. */
    private void confirm(int button, String tip) {
        AppDriver.tap(activity, button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The framework AlertDialog's message is read from its shadow, and OK is the dialog's own
        // bt_ok_dialog button.
        assertEquals(tip, shadowOf(dialog).getMessage());
        dialog.findViewById(R.id.bt_ok_dialog).performClick();
        AppDriver.settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
