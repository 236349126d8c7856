/*
 * Robolectric tests for the services catalogue, My services, paying through the browser and
 * activating codes, on a fixed 360 by 640 dp screen. openServices launches the app and opens the
 * drawer's services item; tapRow scrolls, taps and waits. ProgramsTest reuses both, together with
 * read. Each test signs in before openServices, which does not sign in itself. Server state is
 * checked with server.api calls awaited by StubServerRule.await, and pay pages by fetching the
 * address the browser intent carried.
 */
package com.dralavo.elektroservice.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralavo.elektroservice.AppDriver;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.StubServerRule;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.model.api.Service;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The services screen, my services, buying and activating, from the drawer of the running app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ServicesTest {

    /**
     * A new server is made for each test method.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /** A user whose card bought plan 1 opens My services. */
    private Activity myServicesWithAPlan() throws Exception {
        // The card is registered, then activated through the API before launch, so My services
        // loads with plan 1 already owned.
        server.card("111111", "1");
        AppDriver.signIn(server);
        StubServerRule.await(server.api().activateCard(new PrefManager().getUid(), "111111"));
        Activity activity = openServices();
        // Row 0's header opens My services.
        tapRow(activity, R.id.fragment_services_content_view, 0, R.id.view_allservice_foreground_layout);
        return activity;
    }

    /** Launches, opens the drawer's services item and lets the user read the list. */
    static Activity openServices() throws Exception {
        // No sign-in here; callers sign in first.
        Activity activity = AppDriver.launch(null).get();
        AppDriver.tap(activity, R.id.sliding_menu_services_layout);
        read();
        return activity;
    }

    /** Scrolls row `row` of the list `list` into sight and taps a view in it. */
    static void tapRow(Activity activity, int list, int row, int id) {
        // findViewHolderForAdapterPosition returns null for a row not laid out, so the list is
        // scrolled to it and settled first.
        RecyclerView rows = activity.findViewById(list);
        rows.scrollToPosition(row);
        AppDriver.settle();
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        AppDriver.settle();
        // Waits so screens that swap spinners after 500 ms show their content before the next
        // check.
        read();
    }

    /** The half second a user takes to see a screen (the screens swap their spinners after 500 ms). */
    static void read() {
        // Advances the main looper clock by one second, twice the 500 ms, and runs everything due
        // by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private List<Service> myServices() {
        // Reads the user's services from the server, not from the screen.
        return StubServerRule.await(server.api().getServices(new PrefManager().getUid())).getServices();
    }

    private String payPage(Activity activity) throws Exception {
        // The next started activity must be a VIEW intent whose address starts with server.url +
        // "pay/".
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        String url = browser.getData().toString();
        assertTrue(url, url.startsWith(server.url + "pay/"));
        // The path after server.url is fetched from the server; for example server.url + "pay/7"
        // is fetched as "pay/7".
        return server.stub(url.substring(server.url.length()));
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must be showing; the texts are joined into one string so callers can match on
        // substrings.
        assertTrue(dialog.isShowing());
        return AppDriver.texts(dialog.getWindow().getDecorView()).toString();
    }

    @Test
    public void catalogueShowsHeaderAndProgramsRefreshesAndItsHeaderOpensEmptyMyServices() throws Exception {
        AppDriver.signIn(server);
        Activity activity = openServices();
        assertTrue(AppDriver.screen(activity) instanceof ServicesFragment);
        // The catalogue adapter holds five items, header included.
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.fragment_services_content_view)).getAdapter().getItemCount());
        List<String> texts = AppDriver.texts(activity.findViewById(R.id.main_container));
        assertTrue(texts.toString(), texts.containsAll(List.of("Computer help 24/7", "Avast Mobile Security")));

        SwipeRefreshLayout swipe = activity.findViewById(R.id.contentView);
        AppDriver.pull(swipe);
        AppDriver.settle();
        // The reload's answer must clear the refresh spinner.
        assertFalse("the reload's answer stops the spinner", swipe.isRefreshing());
        read();

        // With no plan yet, My services hides its active list and its button offers buying.
        tapRow(activity, R.id.fragment_services_content_view, 0, R.id.view_allservice_foreground_layout);
        assertTrue(AppDriver.screen(activity) instanceof ClientServiceFragment);
        assertFalse(activity.findViewById(R.id.fragment_client_service_active_serveces).isShown());
        assertEquals(activity.getString(R.string.buy_services), ((Button) activity.findViewById(R.id.fragment_clientService_button)).getText().toString());
        AppDriver.tap(activity, R.id.fragment_client_service_how_work_text);
        assertTrue(AppDriver.screen(activity) instanceof HowItWorkFragment);
    }

    @Test
    public void aPullToRefreshWithoutANetworkStopsTheSpinnerAndSaysSo() throws Exception {
        AppDriver.signIn(server);
        Activity activity = openServices();
        // A null active network means the app sees no connection.
        shadowOf((ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.contentView);
        AppDriver.pull(swipe);
        AppDriver.settle();
        // The pull must show the network error dialog and still stop the spinner.
        assertTrue(dialogText().contains(activity.getString(R.string.network_error)));
        assertFalse("the spinner stops", swipe.isRefreshing());
    }

    @Test
    public void buyingAProgramOpensItsOwnPayAddressInTheBrowser() throws Exception {
        AppDriver.signIn(server);
        Activity activity = openServices();
        // Row 1's buy link opens the pay page of that program; the progress dialog must be closed
        // by then.
        tapRow(activity, R.id.fragment_services_content_view, 1, R.id.view_service_buy_service_text);
        assertTrue(payPage(activity).contains("Avast Mobile Security"));
        assertFalse("the progress dialog is gone", ShadowDialog.getLatestDialog().isShowing());
        // Row 3 opens a different program's own pay page.
        tapRow(activity, R.id.fragment_services_content_view, 3, R.id.view_service_buy_service_text);
        assertTrue(payPage(activity).contains("AnyDesk"));
    }

    @Test
    public void aPlanFromTheRatesWithoutAutoRenewOpensItsPayAddress() throws Exception {
        AppDriver.signIn(server);
        Activity activity = openServices();
        // Row 0's buy link opens the plan list.
        tapRow(activity, R.id.fragment_services_content_view, 0, R.id.view_service_buy_service_text);
        assertTrue(AppDriver.screen(activity) instanceof BuyServiceFragment);
        // Choosing rate row 1 selects it and clears row 0.
        tapRow(activity, R.id.fragment_buy_service_recycler_view, 1, R.id.view_rates_layout);
        RecyclerView rates = activity.findViewById(R.id.fragment_buy_service_recycler_view);
        assertTrue(rates.getChildAt(1).findViewById(R.id.view_rates_selected_image).isSelected());
        assertFalse(rates.getChildAt(0).findViewById(R.id.view_rates_selected_image).isSelected());
        // One tap on the auto-renew box, so the page must not renew by itself.
        AppDriver.tap(activity, R.id.fragment_buy_service_auto_ckeckbox);
        AppDriver.tap(activity, R.id.fragment_buy_service_buy_button);
        String page = payPage(activity);
        assertTrue(page, page.contains("Premium") && !page.contains("Renews by itself"));
    }

    @Test
    public void anUnknownCodeIsRefusedAndACardsCodeGivesThePlan() throws Exception {
        server.card("111111", "1");
        AppDriver.signIn(server);
        Activity activity = openServices();
        tapRow(activity, R.id.fragment_services_content_view, 0, R.id.view_service_buy_service_text);
        EditText code = activity.findViewById(R.id.fragment_buy_service_code_text);
        // 999999 is not registered, so activation is refused.
        code.setText("999999");
        AppDriver.tap(activity, R.id.fragment_buy_service_activate_button);
        assertTrue(dialogText().contains("This code is unknown"));
        // Exactly one showing dialog means the progress dialog closed and only the error remains.
        assertEquals("only the error is left on screen", 1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        // A refused code adds nothing on the server.
        assertTrue(myServices().isEmpty());

        // The same field is reused with the registered code, which gives the Standard plan.
        code.setText("111111");
        AppDriver.tap(activity, R.id.fragment_buy_service_activate_button);
        assertTrue(dialogText().contains(activity.getString(R.string.success_activate_dialog)));
        assertEquals("Standard", myServices().get(0).getName());

        ShadowDialog.getLatestDialog().dismiss();
        // Focus is put in the code field before Back, and Back must still return to the catalogue.
        assertTrue(code.requestFocus());
        activity.onBackPressed();
        AppDriver.settle();
        assertTrue("Back returns to the catalogue", AppDriver.screen(activity) instanceof ServicesFragment);
    }

    @Test
    public void aPlanBoughtWithTheConnectionLostLeavesOnlyTheError() throws Exception {
        AppDriver.signIn(server);
        Activity activity = openServices();
        tapRow(activity, R.id.fragment_services_content_view, 0, R.id.view_service_buy_service_text);
        // The server goes down after the plan screen loads, so only the buy request fails.
        server.down();
        AppDriver.tap(activity, R.id.fragment_buy_service_buy_button);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Exactly one dialog is still showing, the error.
        assertEquals("only the error is left on screen", 1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    @Test
    public void leavingMyServicesBeforeAFailedAutoRenewSwitchAnswersKeepsTheAppRunning() throws Exception {
        Activity activity = myServicesWithAPlan();
        server.down();
        assertEquals("the app keeps running", List.of(), AppDriver.crashesDuring(() -> {
            // The switch request is sent with the server down, and Back leaves before its failure
            // comes back.
            activity.findViewById(R.id.fragment_client_service_auto_checkbox).performClick();
            activity.onBackPressed();
            AppDriver.settle();
        }));
        assertTrue(AppDriver.screen(activity) instanceof ServicesFragment);
    }

    @Test
    public void myServicesListsThePlanAndItsAutoRenewBoxKeepsWhatTheUserChose() throws Exception {
        Activity activity = myServicesWithAPlan();
        List<String> texts = AppDriver.texts(activity.findViewById(R.id.main_container));
        assertTrue(texts.toString(), texts.contains("Standard") && texts.toString().contains("Valid until"));
        CheckBox auto = activity.findViewById(R.id.fragment_client_service_auto_checkbox);
        // A plan bought by card starts with auto-renew off.
        assertFalse(auto.isChecked());

        AppDriver.tap(activity, R.id.fragment_client_service_auto_checkbox);
        // Each tap on the box is sent to the server, which now reports auto-renew on.
        assertTrue(myServices().get(0).isAvtoProlong());
        // To the service's programs and back: the screen is rebuilt with the box as it was.
        tapRow(activity, R.id.contentView, 0, R.id.view_active_service_layout);
        assertTrue(AppDriver.screen(activity) instanceof ProgramListFragment);
        activity.onBackPressed();
        AppDriver.settle();
        // The box is looked up again because the screen was rebuilt on return.
        auto = activity.findViewById(R.id.fragment_client_service_auto_checkbox);
        assertTrue(auto.isChecked());
        assertTrue(myServices().get(0).isAvtoProlong());
        // Tapping again turns auto-renew off both on screen and on the server.
        AppDriver.tap(activity, R.id.fragment_client_service_auto_checkbox);
        assertFalse(auto.isChecked());
        assertFalse(myServices().get(0).isAvtoProlong());
    }
}
