/*
 * Launches the home activity with no intent, as the launcher would, and checks which first screen
 * appears for each sign-in state. With no stored user, three intro slides appear, and their back
 * and next labels change with the page until the last slide leads to login. A user signed in
 * through the server rule lands on home, with the drawer unlocked and filled from the profile.
 */
package com.dralavo.elektroservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.dralavo.elektroservice.AppDriver;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.StubServerRule;
import com.dralavo.elektroservice.ui.fragment.AboutProgramFragment;
import com.dralavo.elektroservice.ui.fragment.HomeFragment;
import com.dralavo.elektroservice.ui.fragment.LoginFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app started from its launcher: the first-start slides for a new user, home for a signed-in one. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void newUserWalksTheSlidesToTheLoginScreen() throws Exception {
        // A null intent is the launcher case, and with no stored user the intro slides show first.
        Activity activity = AppDriver.launch(null).get();
        assertTrue(AppDriver.screen(activity) instanceof AboutProgramFragment);
        ViewPager pager = activity.findViewById(R.id.fragment_about_pager);
        TextView next = activity.findViewById(R.id.fragment_about_next_text);
        assertEquals(3, pager.getAdapter().getCount());
        // On the first slide there is no earlier page, so the back label is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_about_before_text).getVisibility());

        AppDriver.tap(activity, R.id.fragment_about_next_text);
        AppDriver.tap(activity, R.id.fragment_about_next_text);
        // Two taps move the pager from 0 to 2, the last page, where the label reads "start". Back
        // returns to page 1, and the label reverts to "next".
        assertEquals(2, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.start), next.getText().toString());
        AppDriver.tap(activity, R.id.fragment_about_before_text);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.next), next.getText().toString());

        // From page 1, the first tap reaches the last page, and the second leaves the slides for
        // the login screen.
        AppDriver.tap(activity, R.id.fragment_about_next_text);
        AppDriver.tap(activity, R.id.fragment_about_next_text);
        assertTrue(AppDriver.screen(activity) instanceof LoginFragment);
    }

    @Test
    public void signedInUserGetsHomeWithTheDrawerShowingNameAndPhone() throws Exception {
        AppDriver.signIn(server);
        Activity activity = AppDriver.launch(null).get();
        assertTrue(AppDriver.screen(activity) instanceof HomeFragment);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(android.view.Gravity.START));
        String name = ((TextView) activity.findViewById(R.id.sliding_menu_name_text)).getText().toString();
        String phone = ((TextView) activity.findViewById(R.id.sliding_menu_phone_text)).getText().toString();
        assertTrue(name, name.trim().length() > 0);
        // The drawer shows the stored phone with a leading plus; the name only has to be
        // non-blank.
        assertEquals("+" + AppDriver.PHONE, phone);
    }
}
