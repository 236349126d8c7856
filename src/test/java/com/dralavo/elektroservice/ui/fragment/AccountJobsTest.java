/*
 * Drives the account flows through the real screens under Robolectric: each test launches
 * HomeActivity through AppDriver, taps the about screen's next text three times to reach login,
 * then types into fields and taps buttons. Server answers come from the StubServerRule field, and
 * smsCode reads back the code a phone was sent. The code-dialog helpers find dialogs through
 * ShadowDialog's latest-dialog record. They work only while a code dialog is showing, which
 * smsCode and enterWrongCodeAndSeeItRejected wait for through codeField before anything is typed.
 */
package com.dralavo.elektroservice.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dralavo.elektroservice.AppDriver;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.StubServerRule;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.ui.activity.HomeActivity;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register, log in, reset a password and log out, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * JUnit builds a new test instance per method, so each test gets its own rule and server
     * state.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void registerConfirmsTheSmsCodeAndSignsIn() throws Exception {
        Activity a = toLogin();
        AppDriver.tap(a, R.id.fragment_login_signup_text);
        assertTrue(AppDriver.screen(a) instanceof RegistrationFragment);
        // fields and values are parallel arrays; index i types values[i] into fields[i].
        int[] fields = {R.id.fragment_reg_name_text, R.id.fragment_reg_surname_text, R.id.fragment_reg_phone_text,
                R.id.fragment_reg_password_text, R.id.fragment_reg_password_repeat_text};
        String[] values = {"Ivan", "Petrov", "+375297654321", "secret1", "secret1"};
        for (int i = 0; i < fields.length; i++) {
            // Checked before each field is filled, so the button is shown disabled with zero to
            // four fields filled in this order; only after the repeated password does the next
            // assert see it enabled.
            assertFalse(a.findViewById(R.id.view_action_button_button).isEnabled());
            type(a, fields[i], values[i]);
        }
        assertTrue(a.findViewById(R.id.view_action_button_button).isEnabled());

        AppDriver.tap(a, R.id.view_action_button_button);
        // The field was typed with a leading plus, but the SMS lookup is keyed by the digits
        // alone.
        String code = smsCode("375297654321");
        // The rejection is checked first, so the right code is then typed into the dialog that
        // came back with the error.
        enterWrongCodeAndSeeItRejected(code);
        enterCode(code);
        assertSignedIn(a, "Ivan Petrov", "+375297654321");
        // The shadow's record keeps dialogs shown earlier, such as the code dialogs, so only those
        // still showing are counted.
        List<Dialog> shown = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).collect(Collectors.toList());
        assertEquals("one success dialog", 1, shown.size());
        // The success title is formatted with the first name only.
        assertTrue(AppDriver.texts(shown.get(0).getWindow().getDecorView())
                .contains(a.getString(R.string.registration_dialog_title, "Ivan")));
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        Activity a = toLogin();
        TextView button = a.findViewById(R.id.view_action_button_button);
        // A five-character password with a full phone leaves the button disabled.
        type(a, R.id.fragment_login_password_text, "12345");
        type(a, R.id.fragment_login_phone_text, "29 123 45 67");
        assertFalse(button.isEnabled());
        // Then a six-character password, and a phone one digit short and then full, end with the
        // button enabled; the state in between is not asserted.
        type(a, R.id.fragment_login_password_text, "654321");
        type(a, R.id.fragment_login_phone_text, "29 123 45 6");
        type(a, R.id.fragment_login_phone_text, "29 123 45 67");
        assertTrue(button.isEnabled());

        AppDriver.tap(a, R.id.view_action_button_button);
        // The message is compared as literal text, not a string resource.
        AppDriver.waitFor(() -> "Wrong phone number or password.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppDriver.screen(a) instanceof LoginFragment);
        type(a, R.id.fragment_login_password_text, AppDriver.PASSWORD);
        AppDriver.tap(a, R.id.view_action_button_button);
        assertSignedIn(a, "Demo User", "+" + AppDriver.PHONE);
    }

    @Test
    public void logInAfterWrongPasswordsGoesOnWithTheSmsCode() throws Exception {
        Activity a = toLogin();
        type(a, R.id.fragment_login_phone_text, "29 123 45 67");
        type(a, R.id.fragment_login_password_text, "000000");
        // Three rejected attempts; waiting until the toast count equals the attempt number makes
        // each answer arrive before the next tap.
        for (int i = 1; i <= 3; i++) {
            AppDriver.tap(a, R.id.view_action_button_button);
            // A copy of i, because a lambda can only capture effectively final locals.
            int toasts = i;
            AppDriver.waitFor(() -> ShadowToast.shownToastCount() == toasts);
        }
        // Unlike logInWithPhoneAndPassword, the correct password after three failures leads to the
        // code dialog rather than straight to home.
        type(a, R.id.fragment_login_password_text, AppDriver.PASSWORD);
        AppDriver.tap(a, R.id.view_action_button_button);
        String code = smsCode(AppDriver.PHONE);
        enterWrongCodeAndSeeItRejected(code);
        enterCode(code);
        assertSignedIn(a, "Demo User", "+" + AppDriver.PHONE);
    }

    @Test
    public void forgottenPasswordIsReplacedByTheSmsCodeThatLogsInAfterALogOut() throws Exception {
        // The controller is kept because logOut needs it to drive the old activity through pause,
        // stop and destroy.
        ActivityController<? extends Activity> home = AppDriver.launch(null);
        Activity a = toLogin(home.get());
        AppDriver.tap(a, R.id.fragment_login_forget_password_text);
        assertTrue(AppDriver.screen(a) instanceof ForgetPasswordFragment);
        AppDriver.tap(a, R.id.fragment_forget_remembered_password_text);
        assertTrue(AppDriver.screen(a) instanceof LoginFragment);
        AppDriver.tap(a, R.id.fragment_login_forget_password_text);
        AppDriver.tap(a, R.id.fragment_forget_signup_text);
        assertTrue(AppDriver.screen(a) instanceof RegistrationFragment);
        // The steps below tap the forget-password send button, so back must leave that screen
        // showing.
        a.onBackPressed();
        AppDriver.settle();

        type(a, R.id.fragment_login_phone_text, "29 123 45 67");
        AppDriver.tap(a, R.id.fragment_forget_send_button);
        String code = smsCode(AppDriver.PHONE);
        enterWrongCodeAndSeeItRejected(code);
        enterCode(code);
        assertSignedIn(a, "Demo User", "+" + AppDriver.PHONE);

        // Signing in again with the SMS code as password shows the code replaced the forgotten
        // one.
        a = toLogin(logOut(home));
        type(a, R.id.fragment_login_phone_text, "29 123 45 67");
        type(a, R.id.fragment_login_password_text, code);
        AppDriver.tap(a, R.id.view_action_button_button);
        assertSignedIn(a, "Demo User", "+" + AppDriver.PHONE);
    }

    @Test
    public void logOutFromTheDrawerEndsTheSessionAndShowsTheSlides() throws Exception {
        AppDriver.signIn(server);
        Activity again = logOut(AppDriver.launch(null));
        // After logout the server answers a conversation request with error code 20 first, and the
        // stored uid and name are emptied.
        assertEquals(20, StubServerRule.await(server.api().getAllDialogs()).getErrors().get(0).getCode());
        assertEquals("", new PrefManager().getUid());
        assertEquals("", new PrefManager().getName());
        assertTrue(AppDriver.screen(again) instanceof AboutProgramFragment);
    }

    /** Logs out from the drawer: the screen closes and the app starts anew, which the test does as Android would. */
    private static Activity logOut(ActivityController<? extends Activity> home) {
        AppDriver.tap(home.get(), R.id.sliding_menu_lockout_layout);
        AppDriver.waitFor(() -> home.get().isFinishing());
        // A one-element array lets the lambda hand back the intent it finds.
        Intent[] next = {null};
        // getNextStartedActivity removes the intent it returns, so the loop keeps the first
        // non-null one in next[0].
        AppDriver.waitFor(() -> (next[0] = shadowOf(home.get()).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        // The old activity goes through its lifecycle before the new one is built from the
        // captured intent.
        home.pause().stop().destroy();
        // setup runs create, start and resume on the new activity.
        Activity again = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
        AppDriver.settle();
        return again;
    }

    private static Activity toLogin() throws Exception {
        return toLogin(AppDriver.launch(null).get());
    }

    private static Activity toLogin(Activity activity) {
        // Three taps move past the slides to the login screen; any other count would leave the
        // test on a different screen.
        for (int i = 0; i < 3; i++) AppDriver.tap(activity, R.id.fragment_about_next_text);
        return activity;
    }

    /**
     * The whole text is set at once, not typed key by key.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        AppDriver.settle();
    }

    /** The code field of the code dialog on screen, or null. */
    private static EditText codeField() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog == null ? null : dialog.findViewById(R.id.dialog_active_card_cod_edit_text);
        // Null while there is no dialog, or the latest one is dismissed or its field hidden, so
        // waiting for non-null waits for a code dialog on screen.
        return dialog != null && dialog.isShowing() && field.isShown() ? field : null;
    }

    /** Waits for the code dialog and reads the code the stand-in sent by SMS. */
    private String smsCode(String phone) throws IOException {
        AppDriver.waitFor(() -> codeField() != null);
        // Read from the server by phone digits, after the dialog shows so the code has been sent.
        return server.stub("stub/sms?phone=" + phone);
    }

    /** Types the code into the code dialog on screen and confirms it. */
    private static void enterCode(String code) {
        EditText field = codeField();
        field.setText(code);
        // The OK button is looked up from the field's root view, so it is found in the same dialog
        // window.
        field.getRootView().findViewById(R.id.bt_ok_dialog).performClick();
        AppDriver.settle();
    }

    /** A wrong code comes back in a code dialog that shows it with the error. */
    private static void enterWrongCodeAndSeeItRejected(String code) {
        // The real code is never reused: for 000000 the test types 111111, for any other code it
        // types 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        enterCode(wrong);
        // Waits for a code dialog whose field carries an error, then checks the wrong code is
        // still shown in it.
        AppDriver.waitFor(() -> codeField() != null && codeField().getError() != null);
        assertEquals(wrong, codeField().getText().toString());
    }

    private static void assertSignedIn(Activity activity, String name, String phone) {
        // The name and phone are read from the sliding menu once HomeFragment is the screen.
        AppDriver.waitFor(() -> AppDriver.screen(activity) instanceof HomeFragment);
        assertEquals(name, ((TextView) activity.findViewById(R.id.sliding_menu_name_text)).getText().toString());
        assertEquals(phone, ((TextView) activity.findViewById(R.id.sliding_menu_phone_text)).getText().toString());
    }
}
