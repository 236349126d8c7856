/*
 * Drives the home activity's screens. switchFragment and extendedSwitchFragment build a fragment
 * for the requested Constants.FragmentsEnum, load it with the untyped args and commit it into
 * R.id.main_container. Each fragment is tagged with its class name plus the counter mId, and
 * isHomeFragmentInBackStack later reads that prefix. The back-handling methods pop the same
 * FragmentManager and end the app when one or no entry remains. attachView and detachView register
 * and unregister the held activity on the Otto bus, so they must be called in pairs.
 * refreshInformation loads services and user info through ApiManager, and checkCountry turns a
 * known or freshly requested location into a country code that picks the expert call type.
 */
package com.dralavo.elektroservice.ui.presenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.events.UserCodeFromSmsEvents;
import com.dralavo.elektroservice.exception.UnauthorizedException;
import com.dralavo.elektroservice.model.Program;
import com.dralavo.elektroservice.model.api.Catalog;
import com.dralavo.elektroservice.model.api.News;
import com.dralavo.elektroservice.model.api.Notification;
import com.dralavo.elektroservice.model.api.ProgramCategory;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.service.UpdaterService;
import com.dralavo.elektroservice.ui.fragment.AboutProgramFragment;
import com.dralavo.elektroservice.ui.fragment.BuyServiceFragment;
import com.dralavo.elektroservice.ui.fragment.ChatFragment;
import com.dralavo.elektroservice.ui.fragment.ClientServiceFragment;
import com.dralavo.elektroservice.ui.fragment.EditUserFragment;
import com.dralavo.elektroservice.ui.fragment.ExpertFragment;
import com.dralavo.elektroservice.ui.fragment.ForgetPasswordFragment;
import com.dralavo.elektroservice.ui.fragment.GetCallBackFragment;
import com.dralavo.elektroservice.ui.fragment.HomeFragment;
import com.dralavo.elektroservice.ui.fragment.HowItWorkFragment;
import com.dralavo.elektroservice.ui.fragment.LoginFragment;
import com.dralavo.elektroservice.ui.fragment.NewsDetailedFragment;
import com.dralavo.elektroservice.ui.fragment.NewsFragment;
import com.dralavo.elektroservice.ui.fragment.NotificationFragment;
import com.dralavo.elektroservice.ui.fragment.ProfileFragment;
import com.dralavo.elektroservice.ui.fragment.ProgramDetailedFragment;
import com.dralavo.elektroservice.ui.fragment.ProgramListFragment;
import com.dralavo.elektroservice.ui.fragment.RegistrationFragment;
import com.dralavo.elektroservice.ui.fragment.ServicesFragment;
import com.dralavo.elektroservice.ui.fragment.UtilityFragment;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.base_presenter.MvpBasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.HomeActivityView;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Class HomeActivityPresenter presenter for {@link HomeActivityView}<br />
 * implemented MVP interface
 */

public class HomeActivityPresenter extends MvpBasePresenter<HomeActivityView> {

    /**
     * Bundle keys under which storeCurrentFragment saves the current tag and the tag counter.
     */
    private static final String CURRENT_FRAGMENT_KEY = "CURRENT_FRAGMENT";
    private static final String CURRENT_FRAGMENT_COUNTER_KEY = "CURRENT_FRAGMENT_COUNTER";
    private ApiManager mApiManager;
    private FragmentManager mFragmentManager;
    private Bus mBus;
    /**
     * Counter appended to each fragment tag and incremented once per committed fragment, so
     * repeated switches to the same screen still get distinct tags; it starts at 0 and is saved by
     * storeCurrentFragment.
     */
    private int mId = 0;
    /**
     * Tag of the fragment last committed by extendedSwitchFragment, or the name of the new top
     * entry after handleBackButtonPress pops; it stays empty until the first switch.
     */
    private String mCurrentFragment = "";
    /**
     * Held weakly so the presenter does not keep the activity alive; detachView clears it, after
     * which get() returns null.
     */
    private WeakReference<AppCompatActivity> mActivity;
    /**
     * Lets only the first location fix from the listener in checkCountry trigger callToExpert(); the flag
     * is reset to true before the listener is built.
     */
    private boolean mCanSetLocation = true;

    @Inject
    public HomeActivityPresenter(ApiManager manager, Bus bus, FragmentManager fragmentManager, AppCompatActivity activity) {
        mFragmentManager = fragmentManager;
        mBus = bus;
        mApiManager = manager;
        mActivity = new WeakReference<>(activity);
    }

    public ApiManager getApiManager() {
        return mApiManager;
    }

    /**
     * deploy fragment to MainContainer in component
     *
     * @param type      type fragment wich want to ser
     * @param isButtons true - will add to backStack, if false the previous backStack entry is popped and replaced
     * @param args      arguments which are needed
     *
     * @see Constants
     */
    public void switchFragment(final Constants.FragmentsEnum type, final boolean isButtons, final Object... args) {
        // Does nothing without an attached view, because extendedSwitchFragment calls getView()
        // without checking.
        if (isViewAttached()) {
            extendedSwitchFragment(type, isButtons, false, args);
        }
    }

    /**
     * same method like switchFragment, but with extra parameters to enable add FRAGMENT OVER already FRAGMENT<br><br>
     *
     * @param type      type fragment wich want to ser
     * @param isButtons true - will add to backStack, if false the previous backStack entry is popped and replaced
     * @param isAdded   true - new fragment will be add to VIEW over already opened fragment in component R.id.main_container
     * @param args      arguments which are needed
     *
     * @see #switchFragment(Constants.FragmentsEnum, boolean, Object...)
     */
    public void extendedSwitchFragment(final Constants.FragmentsEnum type, final boolean isButtons, final
    boolean isAdded, final Object... args) {
        // The caller must have a view attached, and args must match the type. For example,
        // PROFILE_FRAGMENT needs a Boolean at args[0], PROGRAM_LIST_FRAGMENT needs two lists, and
        // NOTIFICATION_FRAGMENT needs a list and an Integer. A wrong type throws
        // ClassCastException and too few elements throw ArrayIndexOutOfBoundsException. A type not
        // handled in the switch leaves fragment null, so nothing is committed and mId does not
        // change.
        BaseFragment fragment = null;
        // Every switch first resets the top padding to -1; only the login, registration,
        // forgotten-password and about screens then set it to 0.
        getView().setTopPadding(-1);
        switch (type) {
            case LOGIN_FRAGMENT:
                getView().setTopPadding(0);
                fragment = new LoginFragment();
                break;
            case REGISTER_FRAGMENT:
                getView().setTopPadding(0);
                fragment = new RegistrationFragment();
                break;
            case FORGET_PASSWORD_FRAGMENT:
                getView().setTopPadding(0);
                fragment = new ForgetPasswordFragment();
                break;
            case HOME_FRAGMENT:
                // The current top back-stack entry is popped synchronously before the new home
                // fragment replaces the container content.
                mFragmentManager.popBackStackImmediate();
                fragment = new HomeFragment();
                break;
            case NEWS_FRAGMENT:
                fragment = new NewsFragment();
                break;
            case ABOUT_PROGRAM_FRAGMENT:
                getView().setTopPadding(0);
                fragment = new AboutProgramFragment();
                ((AboutProgramFragment) fragment).typeSlider = (Constants.AboutProgramTypeEnum) args[0];
                break;
            case PROFILE_FRAGMENT:
                boolean isNotSubscribed = (boolean) args[0];
                fragment = new ProfileFragment();
                ((ProfileFragment) fragment).setShowActivateService(isNotSubscribed);
                break;
            case SERVICES_FRAGMENT:
                fragment = new ServicesFragment();
                break;
            case UTILITY_FRAGMENT:
                fragment = new UtilityFragment();
                break;
            case CLIENT_SERVICE_FRAGMENT:
                fragment = new ClientServiceFragment();
                ((ClientServiceFragment) fragment).setCatalog((Catalog) args[0]);
                break;
            case EDIT_USER_FRAGMENT:
                fragment = new EditUserFragment();
                break;
            case CHAT_FRAGMENT:
                // With the STREAM_OR_SIP_SCREEN marker, args[1] must be an Integer and is handed
                // to the chat in its argument bundle. Otherwise args[0] must be a String, and a
                // non-empty one becomes the chat's initial message.
                if ("STREAM_OR_SIP_SCREEN".equals(args[0])) {
                    fragment = new ChatFragment();
                    Bundle streamOrSip = new Bundle();
                    streamOrSip.putInt("STREAM_OR_SIP_SCREEN", (int) args[1]);
                    fragment.setArguments(streamOrSip);
                } else {
                    if (!((String) args[0]).isEmpty()) {
                        fragment = new ChatFragment();
                        ((ChatFragment) fragment).message = (String) args[0];
                    } else
                        fragment = new ChatFragment();
                }
                break;
            case HOW_IT_WORK_FRAGMENT:
                fragment = new HowItWorkFragment();
                ((HowItWorkFragment) fragment).showMenu = (boolean) args[0];
                break;
            case PROGRAM_LIST_FRAGMENT:
                fragment = new ProgramListFragment();
                ((ProgramListFragment) fragment).setData((List<Program>) args[0], (List<ProgramCategory>) args[1]);
                break;
            case PROGRAM_DETAILED_FRAGMENT:
                fragment = new ProgramDetailedFragment();
                ((ProgramDetailedFragment) fragment).setData((Program) args[0], (String) args[1]);
                break;
            case NEWS_DETAILED_FRAGMENT:
                fragment = new NewsDetailedFragment();
                ((NewsDetailedFragment) fragment).setData((News) args[0]);
                break;
            case BUY_SERVICE_FRAGMENT:
                fragment = new BuyServiceFragment();
                ((BuyServiceFragment) fragment).setData((Catalog) args[0]);
                break;
            case NOTIFICATION_FRAGMENT:
                fragment = new NotificationFragment();
                ((NotificationFragment) fragment).setData((List<Notification>) args[0], (int) args[1]);
                break;
            case EXPERT_FRAGMENT:
                fragment = new ExpertFragment();
                break;
            case GET_CALL_BACK_FRAGMENT:
                fragment = new GetCallBackFragment();
                // The callback screen gets an empty argument bundle.
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);
                break;
        }
        if (fragment != null) {
            // If mId is 3, the tag is "com.dralavo.elektroservice.ui.fragment.HomeFragment3"
            // and mId becomes 4.
            String tag = fragment.getClass().getName() + mId++;
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
            // Without isAdded, the new fragment replaces the container content. With isButtons
            // false, the previous entry's pop is queued before this commit and the new tag is
            // pushed in its place. For example, a back stack of [A, B] switched to C becomes [A,
            // C], so back skips the replaced screen.
            if (!isAdded) {
                transaction.replace(R.id.main_container, fragment, tag);
                if (!isButtons) {
                    try {
                        mFragmentManager.popBackStack();
                        transaction.addToBackStack(tag);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else
                transaction.add(R.id.main_container, fragment, tag);
            // With isButtons true, the new tag is pushed on top of the existing entries whether or
            // not isAdded is set.
            if (isButtons)
                transaction.addToBackStack(tag);
            mCurrentFragment = tag;
            // commitAllowingStateLoss lets a switch go through even after the activity has saved
            // its state, but then the change is missing from that saved state.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * back to previous fragment if exist in backStack
     */
    public void switchBack() {
        // Behaves exactly like handleBackButtonPress, including ending the app at the last entry.
        handleBackButtonPress();
    }

    /**
     * attach view to mvp presenter
     * and registered the activity in eventBus
     */
    @Override
    public void attachView(HomeActivityView view) {
        // The activity, not the presenter, is registered, so the activity's own bus subscriber
        // methods receive the events.
        super.attachView(view);
        mBus.register(mActivity.get());
    }

    /**
     * detach view from mvp presenter
     * and unregistered the activity in eventBus
     */
    @Override
    public void detachView(boolean retainInstance) {
        // The activity is unregistered before the reference is cleared; in the reverse order,
        // get() would already return null.
        mBus.unregister(mActivity.get());
        mActivity.clear();
        super.detachView(retainInstance);
    }


    /**
     * Lets the activity put the current tag and the counter into its saved-state bundle.
     */
    public void storeCurrentFragment(Bundle outState) {
        outState.putString(CURRENT_FRAGMENT_KEY, mCurrentFragment);
        outState.putInt(CURRENT_FRAGMENT_COUNTER_KEY, mId);

    }

    /**
     * Posts the code read from an SMS as an event on the bus so that subscribers receive it.
     */
    public void userGetCodeFromMessage(String code) {
        mBus.post(new UserCodeFromSmsEvents.UserGetedCodeFromSmsEvents(code));
    }

    /**
     * Pops only the top back-stack entry, synchronously; any exception is logged rather than
     * thrown.
     */
    public void popAllBackStack() {
        if (isViewAttached()) {
            try {
                mFragmentManager.popBackStackImmediate();
            } catch (Exception e) {
                Log.e("ERROR", e.getMessage());
            }
        }
    }

    /**
     * popBackStackImmediate(0, 0) pops every entry above the one with id 0, and flag 0 keeps that
     * entry itself; an empty stack is skipped.
     */
    public void popBackStack() {
        if (mFragmentManager.getBackStackEntryCount() > 0)
            mFragmentManager.popBackStackImmediate(0, 0);
    }

    public int getCountBackStack() {
        return mFragmentManager.getBackStackEntryCount();
    }

    /**
     * Checks only the top entry. With zero or one entry the result is true. With two or more, a
     * top named "...HomeFragment3" gives true and a top named "...NewsFragment5" gives false.
     */
    public boolean isHomeFragmentInBackStack() {
        boolean result = true;
        if (mFragmentManager.getBackStackEntryCount() > 1) {
            String currentTop = mFragmentManager.getBackStackEntryAt(mFragmentManager.getBackStackEntryCount() - 1).getName();
            // back stack names are built from the fragment class name plus a counter
            if (!currentTop.startsWith(HomeFragment.class.getName()))
                result = false;
        }
        return result;
    }

    public void handleOnDestroy() {

    }

    /**
     * Starts UpdaterService from the held activity; nothing happens when no view is attached.
     */
    public void startService() {
        if (isViewAttached()) {
            Intent intent = new Intent(mActivity.get(), UpdaterService.class);
            mActivity.get().startService(intent);
        }
    }

    public void handleOnResume() {

    }

    public void handleOnStop() {

    }

    /**
     * With more than one entry, the top is popped synchronously and the new top's name becomes the
     * current fragment. With one or no entry, the activity is finished and the process exits with
     * status 1, and any exception thrown here exits the process the same way.
     */
    public void handleBackButtonPress() {
        try {
            if (mFragmentManager.getBackStackEntryCount() > 1) {
                mFragmentManager.popBackStackImmediate();
                int newCountBackStack = mFragmentManager.getBackStackEntryCount();
                // The count was above 1 before a single pop, so it is now at least 1 and index
                // newCountBackStack - 1 is valid.
                mCurrentFragment = mFragmentManager.getBackStackEntryAt(newCountBackStack - 1).getName();
            } else {
                mActivity.get().finish();
                System.exit(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }
    }

    public void handleOnActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Log.d("TAG", requestCode + " ");
    }

    /**
     * Starts two independent requests whose results can arrive in either order, and each result is
     * ignored if the view detached meanwhile. A failed services response logs its first error and
     * shows UnauthorizedException. The user info counts as failed when its error list is
     * non-empty. Errors thrown by the user-info request are dropped without logging.
     */
    public void refreshInformation(int density, String uid) {
        mApiManager.getAllService(uid, density).subscribe(services -> {
            if (isViewAttached()) {
                if (services.isSuccess())
                    getView().showStockData(services.getCatalogs());
                else {
                    Log.e("Error Activity Presener", services.getErrors().get(0).getMessage());
                    getView().showError(new UnauthorizedException());
                }
            }
        }, throwable -> Log.e("Error throwable", throwable + ""));
        mApiManager.getUserInfo(uid).subscribe(personResponse -> {
            if (isViewAttached()) {
                if (personResponse.getErrors().size() <= 0)
                    getView().refreshUserData(personResponse.data);
                else
                    getView().showError(new UnauthorizedException());

            }
        }, throwable -> {

        });

    }

    /**
     * Shows a dialog that cannot be cancelled by touching outside it: the positive button opens
     * the system location settings and the negative one only dismisses it. context must be able to
     * show a dialog and start an activity.
     */
    public void buildAlertMessageNoGps(Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.gps_disable_dialog))
               .setCancelable(false)
               .setPositiveButton(context.getResources().getString(R.string.gps_disable_dialog_yes), (dialog, id) ->
                       context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
               .setNegativeButton(context.getResources().getString(R.string.gps_disable_dialog_no), (dialog, id) ->
                       dialog.cancel());
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows a toast and returns when neither fine nor coarse location is granted. Otherwise it
     * tries the last known fix from GPS, then from the network provider, then from the best
     * enabled coarse provider. With a fix, it geocodes at once. Without one, it asks that best
     * provider for a single update, delivered on the calling thread's looper because the looper
     * argument is null.
     */
    public void checkCountry(Context context) {
        Location location;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(context, context.getResources().getText(R.string.need_permission), Toast.LENGTH_SHORT).show();
            return;
        }
        location = null;
        String provider = null;
        if (locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER))
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null && locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER))
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        if (location == null) {
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            // enabledOnly true limits the choice to enabled providers, and the result is null when
            // none is enabled.
            provider = locationManager.getBestProvider(criteria, true);
            if (provider != null)
                location = locationManager.getLastKnownLocation(provider);
        }
        // When getAddress returns null (no geocoder result or IOException), getCountryCode throws,
        // and so does waiting for a fix with no provider enabled. The catch below then falls back
        // to "UA".
        try {
            if (location != null) {
                callToExpert(getAddress(context, location.getLatitude(), location.getLongitude()).getCountryCode());
            } else {
                mCanSetLocation = true;
                LocationListener locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        if (location != null && mCanSetLocation) {
                            mCanSetLocation = false;
                            // The fix arrives outside the catch below, so a missing address falls back here.
                            Address address = getAddress(context, location.getLatitude(), location.getLongitude());
                            callToExpert(address != null ? address.getCountryCode() : "UA");
                        }
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }
                };
                // provider is the one picked by getBestProvider, which only runs when no last
                // known fix was found.
                locationManager.requestSingleUpdate(provider, locationListener, null);
            }
        } catch (Exception e) {
            callToExpert("UA");
            Log.e("HomeActivityPresenter", e + "");

        }
    }


    /**
     * Maps the country code to the call type passed to the view: "UA" gives 1, "RU" gives 2, and
     * anything else, including null or "PL", gives 3.
     */
    private void callToExpert(String countryCode) {
        int type = 0;
        if ("UA".equals(countryCode))
            type = 1;
        else if ("RU".equals(countryCode))
            type = 2;
        else
            type = 3;
        getView().callToExpert(type);
    }

    /**
     * Returns the first geocoder match for the coordinates in the device's default locale, or null
     * when there is no match or the lookup throws IOException.
     */
    private Address getAddress(Context context, double latitude, double longitude) {
        Address address = null;
        try {
            Geocoder gcd = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) address = addresses.get(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return address;
    }


}
