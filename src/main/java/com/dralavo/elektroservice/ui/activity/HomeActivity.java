package com.dralavo.elektroservice.ui.activity;

import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.dralavo.elektroservice.App;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.common.Logger;
import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.events.ExpertDialogEvent;
import com.dralavo.elektroservice.events.ExpertEvent;
import com.dralavo.elektroservice.events.OpenBottomDialogEvents;
import com.dralavo.elektroservice.events.UserAuthEvents;
import com.dralavo.elektroservice.events.UserHomeEvents;
import com.dralavo.elektroservice.events.UserServicesEvents;
import com.dralavo.elektroservice.exception.ApiException;
import com.dralavo.elektroservice.exception.NoNetworkException;
import com.dralavo.elektroservice.exception.UnauthorizedException;
import com.dralavo.elektroservice.interfaces.OnDialogResult;
import com.dralavo.elektroservice.manager.BitmapManager;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.model.api.Catalog;
import com.dralavo.elektroservice.model.api.GetAnswerResponse;
import com.dralavo.elektroservice.model.api.PersonResponse;
import com.dralavo.elektroservice.model.api.Service;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.sip.SipService;
import com.dralavo.elektroservice.ui.activity.mosby.RestoreableViewState;
import com.dralavo.elektroservice.ui.dialog.InformationDialog;
import com.dralavo.elektroservice.ui.presenter.HomeActivityPresenter;
import com.dralavo.elektroservice.ui.presenter.view.HomeActivityView;
import com.dralavo.elektroservice.ui.viewstate.HomeActivityViewState;
import com.dralavo.elektroservice.utils.SettingsApp;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomeActivity extends BaseActivity<HomeActivityView, HomeActivityPresenter> implements HomeActivityView, View.OnClickListener {
    private static final int ACTIVATION_DEVICE_ADMIN_REQUEST = 202;
    public static final int REQUEST_CODE_OPEN_DIALOG = 100;
    private final String TAG = getClass().getName();
    private SipService sipService;
    @Inject
    HomeActivityPresenter mHomeActivityPresenter;
    @Inject
    ComponentName mDeviceAdminComponentName;
    @Inject
    Utils mUtils;
    @Inject
    DevicePolicyManager mDevicePolicyManager;
    @Inject
    PrefManager mPrefManager;

    private boolean doubleBackToExitPressedOnce = false;

    @BindString(R.string.unknown_exception_message)
    String mUnknownExceptionMessage;
    @BindString(R.string.information_dialog_exception_title_authorization)
    String mExceptionAuthorizationTitle;
    @BindString(R.string.information_dialog_exception_title_registration)
    String mExceptionRegistrationTitle;
    @BindString(R.string.information_dialog_exception_title)
    String mExceptionTitle;
    @BindString(R.string.api_exception_message)
    String mApiExceptionMessage;
    @BindString(R.string.not_found_token_exception_message)
    String mNotFoundTokenExceptionMessage;

    @BindString(R.string.do_not_have_such_user)
    String mDoNotHaveSuchUser;
    @BindString(R.string.phone_number_already_registered)
    String mPhoneNumberAlreadyRegistered;
    @BindString(R.string.server_error_exception_message)
    String mServerErrorExceptionMessage;
    @BindString(R.string.unauthorized_exception_message)
    String mUnauthorizedExceptionMessage;
    @BindString(R.string.network_exception_message)
    String mNetworkExceptionMessage;
    @BindString(R.string.no_network_message_title)
    String mNoNetworkMessageTitle;

    // Update types
    private int updateType = IMMEDIATE;
    private AppUpdateManager appUpdateManager;
    private static final int IMMEDIATE = 1;
    private static final int FLEXIBLE = 0;
    public static final int IN_APP_UPDATE_REQUEST_CODE = 2211;
    private InstallStateUpdatedListener installStateUpdatedListener;

    @BindView(R.id.loadingView)
    View mProgressBar;
    private Handler mLoadingHandler;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    @BindView(R.id.bg_main_activity)
    View bg_main_activity;

    @BindView(R.id.sliding_menu_user_image)
    ImageView mUserImage;
    @BindView(R.id.sliding_menu_name_text)
    TextView mUserNameTextView;
    @BindView(R.id.sliding_menu_phone_text)
    TextView mUserPhoneTextView;
    @BindView(R.id.sliding_menu_stock_price_text)
    TextView mStockTextView;
    @BindView(R.id.tv_info_app)
    TextView tv_info_app;

    @BindView(R.id.sliding_menu_progress_view)
    CircularProgressView mStockLoadingView;
    @BindView(R.id.sliding_menu_stock_image)
    ImageView mStockCircleImage;
    private InformationDialog mDialog;
    private boolean isDeviceAdminActive;
    private ApiManager mApiManager;
    private ServiceConnection serviceConnection;
    private Intent intentServiceSipCall;
    private int mainToolbarPadding = 0;
    String mCurrentSmsPackage;


    private AppUpdateReceiver updateReceiver;


    private void onAfterSplashScreen() {
        getPresenter().startService();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutActivity());
        ButterKnife.bind(this);
        ButterKnife.setDebug(true);

        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // The original top padding is read after ButterKnife.bind and before any setTopPadding
        // call. setTopPadding can only restore it because it is saved here.
        mainToolbarPadding = bg_main_activity.getPaddingTop();

        initViews();

    }


    public void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        initUpdateReciever();

        initSlidingPanel();

        setTransparentStatusBar();

        onAfterSplashScreen();

        // With no stored uid, or the user id "0" written by refreshUserData, the start screen is
        // shown. Otherwise the launch intent decides between home and chat.
        if (TextUtils.isEmpty(mPrefManager.getUid()) ||
                SettingsApp.getInstance().getUserId().equalsIgnoreCase("0"))
            getPresenter().switchFragment(Constants.FragmentsEnum.ABOUT_PROGRAM_FRAGMENT, true, Constants.AboutProgramTypeEnum.START_SCREEN_TYPE);
        else
            openNewIntentChat(getIntent());

        final View activityRootView = findViewById(R.id.drawer_layout);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener
                (new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        //r will be populated with the coordinates of your view that area still visible.
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                    }
                });

    }

    @Override
    public void setTopPadding(int space) {
        // Only zero versus non-zero matters. Zero removes the top padding, and any other value
        // restores the padding saved in onCreate. For example, setTopPadding(48) with a saved
        // padding of 24 gives 24.
        bg_main_activity.setPadding(bg_main_activity.getPaddingLeft(), space==0?0:mainToolbarPadding,
                bg_main_activity.getPaddingRight(), bg_main_activity.getPaddingBottom());
    }

    /**
     * Registered once per instance from onCreate through initViews and unregistered in onDestroy.
     * A second call would register a second receiver that onDestroy never removes.
     */
    private void initUpdateReciever() {
        updateReceiver = new HomeActivity.AppUpdateReceiver();

        final IntentFilter intentFilter = new IntentFilter("com.ntg.element5.ui.receiver.UpdateReceiver.ACTION_UPDATE_APP");
        // Only the app's own UpdateReceiver sends this action, so other apps' broadcasts are kept
        // out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(updateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(updateReceiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }


    /**
     * Any broadcast with the registered action from within the app signs the user out. The
     * intent's extras are not read.
     */
    public class AppUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("RECEIVER", "intent:" + intent + " action:" + intent.getAction());
            logout();
        }
    }

    private void initSlidingPanel() {

        findViewById(R.id.sliding_menu_profile_layout).setOnClickListener(this);
        findViewById(R.id.sliding_menu_services_layout).setOnClickListener(this);
        findViewById(R.id.sliding_menu_backup_layout).setOnClickListener(this);
        findViewById(R.id.sliding_menu_himself_layout).setOnClickListener(this);
        findViewById(R.id.sliding_menu_shopes_layout).setOnClickListener(this);
        findViewById(R.id.sliding_menu_shares_layout).setOnClickListener(this);
        findViewById(R.id.sliding_menu_utility_layout).setOnClickListener(this);
        findViewById(R.id.sliding_menu_dev_layout).setOnClickListener(this);
        findViewById(R.id.sliding_menu_stock_layout).setOnClickListener(this);
        findViewById(R.id.sliding_menu_lockout_layout).setOnClickListener(this);
        findViewById(R.id.sliding_menu_setting_image).setOnClickListener(this);
        // The stock icon stays hidden until showStockData succeeds.
        mStockCircleImage.setVisibility(View.INVISIBLE);
        refreshSlidingMenu();
        // Starts locked closed. setNavigationToolbar, openNewIntentChat or callHomeFragment(false)
        // unlock it.
        enabledSlidingMenu(false);
    }

    private void refreshSlidingMenu() {
        mUserNameTextView.setText(String.format("%s %s", mPrefManager.getName(), mPrefManager.getSurname()));
        // getUserPhoto() must not return null, because isEmpty() is called on it directly.
        if (!mPrefManager.getUserPhoto().isEmpty()) {
            setImageFromPath(mPrefManager.getUserPhoto());
        } else {
            mUserImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_add_photo));
        }
        mUserPhoneTextView.setText(!TextUtils.isEmpty(mPrefManager.getTelephone()) ?
                getString(R.string.phone_number, mPrefManager.getTelephone())
                : "");
    }

    public void enabledSlidingMenu(boolean enabled) {
        if (enabled)
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        else
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Returning true consumes the long click, so no normal click follows it.
     */
    @OnLongClick(R.id.tv_info_app)
    public boolean chowVerssion() {
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(
                    getPackageName(), PackageManager.GET_ACTIVITIES);
            Toast.makeText(this, info.versionName, Toast.LENGTH_SHORT).show();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        boolean isNetworkConnected = Utils.isNetworkConnected();

        Constants.FragmentsEnum page = null;

        // The drawer closes before any navigation, including items that return early.
        closeDrawerLayout();

        switch (view.getId()) {
            case R.id.sliding_menu_setting_image:
                page = Constants.FragmentsEnum.EDIT_USER_FRAGMENT;
                break;
            // The stock and developers rows do nothing beyond closing the drawer.
            case R.id.sliding_menu_dev_layout:
            case R.id.sliding_menu_stock_layout:
                return;
            case R.id.sliding_menu_profile_layout:
                page = Constants.FragmentsEnum.PROFILE_FRAGMENT;
                break;
            case R.id.sliding_menu_services_layout:
                page = Constants.FragmentsEnum.SERVICES_FRAGMENT;
                break;
            case R.id.sliding_menu_backup_layout:
                page = Constants.FragmentsEnum.BACKUP_FRAGMENT;
                break;
            case R.id.sliding_menu_himself_layout:
                page = Constants.FragmentsEnum.NEWS_FRAGMENT;
                break;
            case R.id.sliding_menu_shopes_layout:
                openUrl("http://shop.example/shops");
                return;
            case R.id.sliding_menu_shares_layout:
                openUrl("http://shop.example/news/action");
                return;
            case R.id.sliding_menu_utility_layout:
                page = Constants.FragmentsEnum.UTILITY_FRAGMENT;
                break;
            case R.id.sliding_menu_lockout_layout:
                logout();
                return;
        }
        // Only in-app pages reach this point. Links and logout return above without touching the
        // back stack.
        popBackStackMain();
        getPresenter().switchFragment(page, true, false);
    }

    public void openUrl(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    public void popBackStackMain() {
        getPresenter().popBackStack();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The current fragment is written into the bundle before super saves the rest of the
        // state.
        getPresenter().storeCurrentFragment(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        saveVersionApp();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkAppUpdate();
        if (!Utils.isNetworkConnected()) {
            showNoInternetDialog();
        }

        // Profile data is refreshed only for a signed-in user, using the same test as initViews.
        if (!TextUtils.isEmpty(mPrefManager.getUid()) && !SettingsApp.getInstance().getUserId().equalsIgnoreCase("0")) {
            getPresenter().refreshInformation(mUtils.getDeviceDensity(), mPrefManager.getUid());
        }

        // Replaces the injected component on every resume. isDeviceAdminActive then reflects only
        // this receiver.
        mDeviceAdminComponentName = new ComponentName("com.google.android.gms", "com.google.android.gms.mdm.receivers.MdmDeviceAdminReceiver");
        isDeviceAdminActive = mDevicePolicyManager.isAdminActive(mDeviceAdminComponentName);

        closeDrawerLayout();
        getPresenter().handleOnResume();
    }

    /**
     * Stores 0 when the package lookup fails.
     */
    private void saveVersionApp() {
        int versionCode = 0;
        try {
            PackageInfo info = App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            Log.i("TAG_FCM", "Exception  version = info.versionCode: " + e.getMessage());
        }
        SettingsApp.getInstance().setVersionApp(versionCode);
    }


    /**
     * Neither super.onNewIntent nor setIntent is called, so getIntent() keeps returning the launch
     * intent. restartActivity relaunches with that launch intent, not with this one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        openNewIntentChat(intent);
    }

    /**
     * callHomeFragment(true) first locks the drawer, clears the back stack and shows home. With
     * EXTRA_TEXT, the chat opens with that text. With "key_chat", the drawer is unlocked and the
     * chat opens empty. With no extras, or only other extras, home is shown again with the drawer
     * unlocked.
     */
    protected void openNewIntentChat(Intent intent){
        callHomeFragment(true);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey(Intent.EXTRA_TEXT)) {
                getPresenter().switchFragment(Constants.FragmentsEnum.CHAT_FRAGMENT, true, bundle.getString(Intent.EXTRA_TEXT));
            } else if (bundle.containsKey("key_chat")) {
                enabledSlidingMenu(true);
                getPresenter().switchFragment(Constants.FragmentsEnum.CHAT_FRAGMENT, true, "");
            } else {
                callHomeFragment(false);
            }
        } else {
            callHomeFragment(false);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case IN_APP_UPDATE_REQUEST_CODE:{
                // Any result other than RESULT_OK, such as the user backing out of the update
                // screen, shows the code and checks again. For an immediate update this opens the
                // flow again, so the app stays behind the update screen until it succeeds or is no
                // longer offered.
                if (resultCode != RESULT_OK) {
                    Toast.makeText(this, "Update flow failed! Result code: " + resultCode, Toast.LENGTH_SHORT).show();
                    checkAppUpdate();
                }
                // The update request returns here, before super and before the presenter. Neither
                // of them ever receives IN_APP_UPDATE_REQUEST_CODE.
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        mHomeActivityPresenter.handleOnActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVATION_DEVICE_ADMIN_REQUEST) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, R.string.congrats_device_admin_active, Toast.LENGTH_LONG).show();
                isDeviceAdminActive = true;
            }
        }
    }

    /**
     * A translucent status bar lets content draw under it. This is why setNavigationToolbar pads
     * the toolbar by the status bar height.
     */
    private void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * The title is cleared, and the navigation arrow acts as Back.
     */
    public void setToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
    }

    @Override
    protected int getLayoutActivity() {
        return R.layout.activity_drawer;
    }

    @Override
    public void onNewViewStateInstance() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;

    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // All items start hidden on every menu preparation. The edit item still carries its click
        // handler for when it is shown.
        menu.findItem(R.id.menu_main_toolbar_edit).setVisible(false).setOnMenuItemClickListener(item -> {

            getPresenter().switchFragment(Constants.FragmentsEnum.EDIT_USER_FRAGMENT, true);
            return true;

        });
        menu.findItem(R.id.menu_main_toolbar_save_account).setVisible(false);
        menu.findItem(R.id.menu_main_toolbar_share).setVisible(false);
        menu.findItem(R.id.menu_main_toolbar_info).setVisible(false);
        menu.findItem(R.id.menu_main_toolbar_up).setVisible(false);
        menu.findItem(R.id.menu_main_toolbar_down).setVisible(false);
        menu.findItem(R.id.menu_main_toolbar_close).setVisible(false);
        menu.findItem(R.id.menu_main_toolbar_phone).setVisible(false);
        menu.findItem(R.id.menu_main_toolbar_videocam).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * mHomeActivityPresenter is null until getActivityComponent().inject(this) has run in
     * injectDependencies.
     */
    @Override
    public HomeActivityPresenter createPresenter() {
        return mHomeActivityPresenter;
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        getActivityComponent().inject(this);
    }

    private void showNoInternetDialog() {
        InformationDialog dialog = new InformationDialog(
                this,
                Constants.DialogEnum.ONE_BUTTON_MODE,
                "",
                getString(R.string.not_network_connection));
        dialog.show();
    }

    private void closeDrawerLayout() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    private void openDrawerLayout() {
        drawer.openDrawer(GravityCompat.START);
    }

    public void setImageFromPath(final String imageFullpath) {

        // Decoding and file reading run on the io scheduler, and editPersonPhoto runs on the main
        // thread. Several values can be emitted. For an existing file, the full bitmap comes first
        // and then a 250 x 250 thumbnail, and the last one stays on screen. If opening the file
        // fails, null is emitted and then the still-null thumbnail.
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                InputStream istream = null;
                Bitmap bitimage = null;
                try {
                    if (!TextUtils.isEmpty(imageFullpath)) {
                        File f = new File(imageFullpath);
                        if (f.exists())
                            subscriber.onNext(BitmapFactory.decodeFile(f.getAbsolutePath()));
                        istream = new FileInputStream(imageFullpath);
                        Bitmap bitmap = BitmapManager.decodeBitmapFromStream(istream, 250, 250);
                        bitimage = BitmapManager.createTumbnail(bitmap, 250, 250);
                    }
                } catch (IOException e) {
                    subscriber.onNext(null);
                } finally {
                    mUtils.silentClose(istream);
                }

                subscriber.onNext(bitimage);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::editPersonPhoto);
    }

    /**
     * A null bitmap falls back to loading the stored photo path with Picasso.
     */
    public void editPersonPhoto(Bitmap bitmap) {
        if(bitmap!=null)
            mUserImage.setImageBitmap(bitmap);
        else {
            Picasso.get().load(mPrefManager.getUserPhoto()).into(mUserImage);
        }
    }

    /**
     * A zero delay still defers the change to a later pass of the main looper. Clearing callbacks
     * affects only this call's Handler.
     */
    public void showLoading() {
        mLoadingHandler = new Handler();
        mLoadingHandler.postDelayed(() -> {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            mLoadingHandler.removeCallbacksAndMessages(null);
        }, 0);
    }

    /**
     * Every screen that installs its toolbar here also unlocks the drawer, which initSlidingPanel
     * locked closed.
     */
    public void setNavigationToolbar(Toolbar toolbar, boolean isBackButtonVisible) {
        setSupportActionBar(toolbar);
        enabledSlidingMenu(true);
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        if (isBackButtonVisible) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(view -> onBackPressed());
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_menu_white);
            toolbar.setNavigationOnClickListener(view -> openDrawerLayout());
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }


    @Override
    public void showError(String message) {

    }

    @Override
    public void showError(Throwable e) {
        int responseCode = 0;
        if (e instanceof HttpException)
            responseCode = ((HttpException) e).response().code();
        InformationDialog dialog = setupErrorDialog(e);
        // setupErrorDialog returns null for errors it reports by toast or drops on purpose.
        if (dialog == null) return;

        // show() is guarded so that a failure to attach the dialog window, for instance while the
        // activity is finishing, is only logged.
        try {
            dialog.show();
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    @Override
    public void showStockData(Catalog catalog) {
        try {
            // An empty services list throws here and lands in the catch, which shows the error
            // dialog.
            Service mService = catalog.getServices().get(0);
            String price = String.format(" %s %s\n%s",
                    mService.getPrice(),
                    getCurrency(mService.getCurrency()),
                    mService.getDuration());
            mStockTextView.setText(getString(R.string.from, price));
            mStockLoadingView.setVisibility(View.GONE);
            mStockCircleImage.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            mStockTextView.setText("");
            mDialog = new InformationDialog(this, Constants.DialogEnum.ONE_BUTTON_MODE, "", getString(R.string.error_getting_data));
            mDialog.show();
        }
        mStockTextView.setText("24/7");
    }

    @Override
    public void onBackPressed() {
        // Only on the last screen, and with home in the back stack, does Back need a second press
        // within 2000 ms. For example, a press at 0 s shows the toast, a press at 1.5 s goes to
        // the presenter, and a press at 2.5 s shows the toast again.
        if (getPresenter().getCountBackStack() <= 1 && getPresenter().isHomeFragmentInBackStack()) {
            if (doubleBackToExitPressedOnce) {
                getPresenter().handleBackButtonPress();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, getString(R.string.press_back_button_for_lockout), Toast.LENGTH_SHORT).show();

            // Resets the flag so that a later single press only shows the toast again.
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        } else {
            getPresenter().handleBackButtonPress();
        }
    }

    @Override
    public RestoreableViewState createViewState() {
        return new HomeActivityViewState();
    }


    public void callHomeFragment(boolean enableLeftMenu){
        // The flag is inverted: true locks the drawer closed and false unlocks it.
        boolean enable = enableLeftMenu ? false : true;
        try {
            enabledSlidingMenu(enable);
            getPresenter().popAllBackStack();
            getPresenter().switchFragment(Constants.FragmentsEnum.HOME_FRAGMENT, false);
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }

    }

    /**
     * Relaunches with the launch intent, so its extras are processed again in initViews.
     */
    @Override
    public void restartActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    /**
     * Both the success and the error callback end in doLogout, so local sign-out happens whatever
     * the server answers. With no ApiManager it happens right away without a request.
     */
    public void logout() {
        Action1 onLogoutSuccess = response -> {
            Log.i("TAG_FCM", "requestNewMessagesFCM: OK REQUEST " + ((GetAnswerResponse) response).toString());
            doLogout();
        };
        Action1 onLogoutError = response -> {
            doLogout();
        };
        mApiManager = mHomeActivityPresenter.getApiManager();
        if (mApiManager == null) {
            doLogout();
        } else {
            mApiManager.logout().subscribe(onLogoutSuccess, onLogoutError);
        }
    }

    /**
     * Clears the name, uid and surname. With uid empty, the relaunched HomeActivity goes to the
     * start screen in initViews.
     */
    private void doLogout() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        SettingsApp.getInstance().setNameUser("");
        mPrefManager.setName("");
        mPrefManager.setUid("");
        mPrefManager.setSurname("");
        enabledSlidingMenu(false);
        // finish() below runs first. The relaunch is posted 100 ms later on the main thread and
        // still uses this instance as the Context.
        new Handler().postDelayed(() -> {
            Intent loginIntent = new Intent(HomeActivity.this, HomeActivity.class);
            startActivity(loginIntent);
        }, 100);
        finish();
    }

    @Override
    public void refreshUserData(PersonResponse personResponse) {
        SettingsApp.getInstance().setNameUser(personResponse.getName());
        mPrefManager.setName(personResponse.getName());
        mPrefManager.setSurname(personResponse.getSurname());
        mPrefManager.setTelephone(personResponse.getTelephone());
        mPrefManager.setUserPhoto(personResponse.getUser_photo());
        refreshSlidingMenu();
    }

    @Subscribe
    public void onExpert(ExpertEvent event) {
        // Type 0 opens an empty chat, 3 asks to dial the expert, and 2 opens the chat with the
        // stream/SIP parameter. Other types are ignored.
        switch (event.getType()) {
            case 0:
                getPresenter().switchFragment(Constants.FragmentsEnum.CHAT_FRAGMENT, true, "");
                break;
            case 3:
                callToExpert();
                break;
            case 2:
                getPresenter().switchFragment(Constants.FragmentsEnum.CHAT_FRAGMENT, true, "STREAM_OR_SIP_SCREEN", 2);
                break;

        }
    }

    @Subscribe
    public void onShowProfileActivateService(UserAuthEvents.UserSelectedRegistration registration) {
        getPresenter().switchFragment(Constants.FragmentsEnum.REGISTER_FRAGMENT, true);
    }

    @Subscribe
    public void onSelectedRegistration(ExpertDialogEvent.ShowProfileActivateService profileActivateService) {
        getPresenter().switchFragment(Constants.FragmentsEnum.PROFILE_FRAGMENT, true, true);
    }

    @Subscribe
    public void onUserLoggedIn(UserAuthEvents.UserLoggedInEvent userLoggedInEvent) {
        PersonResponse personResponse = userLoggedInEvent.personResponse;
        refreshUserData(personResponse.getUid(), userLoggedInEvent.passwd, personResponse);
        refreshSlidingMenu();
        callHomeFragment(!mPrefManager.getTelephone().equals(personResponse.getTelephone()));
    }

    @Subscribe
    public void onUserForgetPassword(UserAuthEvents.UserForgetPasswordEvent userForgetPasswordEvent) {
        getPresenter().switchFragment(Constants.FragmentsEnum.FORGET_PASSWORD_FRAGMENT, true);
    }

    @Subscribe
    public void onUserDoItHimself(UserHomeEvents.UserCallDoItHimselfEvent userDoItHimselfEvent) {
        getPresenter().switchFragment(Constants.FragmentsEnum.NEWS_FRAGMENT, true);
    }

    @Subscribe
    public void onUserCallBackup(UserHomeEvents.UserCallBackupEvent userCallBackupEvent) {
        getPresenter().switchFragment(Constants.FragmentsEnum.BACKUP_FRAGMENT, true);
    }

    @Subscribe
    public void onUserCallProfile(UserHomeEvents.UserProfileEvent userProfileEvent) {
        getPresenter().switchFragment(Constants.FragmentsEnum.PROFILE_FRAGMENT, true, false);
    }

    @Subscribe
    public void onUserCallServices(UserHomeEvents.UserAllServicesEvent userAllServicesEvent) {
        getPresenter().switchFragment(Constants.FragmentsEnum.SERVICES_FRAGMENT, true);
    }


    @Subscribe
    public void onUserCallClientService(UserHomeEvents.UserCallClientServiceEvent userCallClientServiceEvent) {
        getPresenter().switchFragment(Constants.FragmentsEnum.CLIENT_SERVICE_FRAGMENT, true,  userCallClientServiceEvent.getCatalog());
    }

    @Subscribe
    public void onUserRememberedPassword(UserAuthEvents.UserRememberedPassword userRememberedPassword) {
        getPresenter().switchBack();
    }

    @Subscribe
    public void callLoginFragment(UserAuthEvents.UserLoginEvent userLoginEvent) {
        closeDrawerLayout();
        setTransparentStatusBar();
        getPresenter().popAllBackStack();
        getPresenter().switchFragment(Constants.FragmentsEnum.LOGIN_FRAGMENT, false);
    }

    @Subscribe
    public void onUserCallChat(UserHomeEvents.UserCallChatEvent userCallChatEvent) {
        getPresenter().switchFragment(Constants.FragmentsEnum.CHAT_FRAGMENT, true, "");
    }

    @Subscribe
    public void onUserCallHowProgramWork(UserHomeEvents.UserHowItWorkEvent userHowItWorkEvent) {
        getPresenter().switchFragment(Constants.FragmentsEnum.HOW_IT_WORK_FRAGMENT, true, userHowItWorkEvent.ismShowMenu());
    }

    @Subscribe
    public void onUserEditedAccount(UserHomeEvents.UserEditedAccount userEditedAccount) {
        refreshUserData(mPrefManager.getUid(), mPrefManager.getPasswd(), userEditedAccount.getmPersonResponse());
        refreshSlidingMenu();
        getPresenter().switchBack();
    }

    @Subscribe
    public void onUserCallGetPrograms(UserServicesEvents.UserCallGetPrograms getPrograms) {
        getPresenter().switchFragment(Constants.FragmentsEnum.PROGRAM_LIST_FRAGMENT, true, getPrograms.getmPrograms(), getPrograms.getmCategories());
    }

    @Subscribe
    public void onUserCallGetProgram(UserServicesEvents.UserCallProgramDetailed programDetailed) {
        getPresenter().switchFragment(Constants.FragmentsEnum.PROGRAM_DETAILED_FRAGMENT, true, programDetailed.getmProgram(), programDetailed.getmProgramCategory());
    }

    @Subscribe
    public void onUserCallNewsDetailed(UserHomeEvents.UserCallNewsDetailed userCallNewsDetailed) {
        getPresenter().switchFragment(Constants.FragmentsEnum.NEWS_DETAILED_FRAGMENT, true, userCallNewsDetailed.getmNews());
    }

    @Subscribe
    public void onUserCallEditToolbar(UserHomeEvents.UserCallEditAccount userCallEditToolbarEvent) {
        getPresenter().switchFragment(Constants.FragmentsEnum.EDIT_USER_FRAGMENT, true);
    }

    @Subscribe
    public void onUserCallBuyService(UserServicesEvents.UserCallBuyService buyService) {
        getPresenter().switchFragment(Constants.FragmentsEnum.BUY_SERVICE_FRAGMENT, true, buyService.getmCatalog());
    }

    @Subscribe
    public void onUserCallNotification(UserServicesEvents.UserCallNorification userCallNorification) {
        getPresenter().switchFragment(Constants.FragmentsEnum.NOTIFICATION_FRAGMENT, true, userCallNorification.getmNotifications(), userCallNorification.getmCurrentItem());
    }


    @Subscribe
    public void onOpenExpertDialog(ExpertDialogEvent expertDialogEvent) {
        // A callback request takes precedence over both calling and chatting.
        if (expertDialogEvent.ismGetCallToExpert()) {
            getPresenter().switchFragment(Constants.FragmentsEnum.GET_CALL_BACK_FRAGMENT, true, getString(R.string.call_to_me_message, mPrefManager.getTelephone()));
            return;
        }
        if (expertDialogEvent.ismIsCallToExpert()) {
            callToExpert();
        } else {
            getPresenter().switchFragment(Constants.FragmentsEnum.CHAT_FRAGMENT, true, expertDialogEvent.getmParameter(), 2);
        }
    }

    @Subscribe
    public void onOpenBottonDialog(OpenBottomDialogEvents event) {

    }


    @Override
    protected void onStop() {
        super.onStop();
        getPresenter().handleOnStop();
    }

    @Override
    protected void onDestroy() {
        getPresenter().handleOnDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so this relies on initViews having run in onCreate.
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }


    private void callToExpert() {
        callToExpertDialog("0–800–555–000");
    }

    /**
     * Version 2 selects the second number, and any other value uses the first. An exception also
     * falls back to the first number.
     */
    @Override
    public void callToExpert(int version) {
        try {
            String phone = "0–800–555–000";
            switch (version) {
                case 2:
                    phone = "8–800–555–00–00";
                    break;
                case 1:
                default:
                    break;
            }
            callToExpertDialog(phone);
        } catch (Exception e) {
            Log.e("Error calling to expert", e.toString());
            callToExpertDialog("0–800–555–000");
        }
    }

    /**
     * Dialling happens only when the user confirms in the two-button dialog.
     */
    private void callToExpertDialog(String phone) {
        mDialog = new InformationDialog(this, Constants.DialogEnum.TWO_BUTTON_MODE, "", getString(R.string.dialog_call_text, phone));
        mDialog.onDialogResult = (result, tag) -> {
            handleOnClickCall(result, phone);

        };
        mDialog.show();
    }

    private void handleOnClickCall(Constants.DialogResult result, String phone) {
        if (result == Constants.DialogResult.OK && !phone.isEmpty()) {
            String uri = "tel:" + phone;
            // ACTION_DIAL only fills in the dialer. The user still places the call, and the app
            // needs no call permission for this.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        }
    }

    private InformationDialog setupErrorDialog(Throwable e) {
        Constants.DialogEnum dialogMode;
        String exceptionTitle = mExceptionTitle;
        OnDialogResult onDialogResult;
        String errorMessage = null;
        if (e instanceof HttpException) {
            dialogMode = Constants.DialogEnum.ONE_BUTTON_MODE;
            HttpException httpException = (HttpException) e;
            ResponseBody errorBody = httpException.response().errorBody();
            errorMessage = errorBody.source().toString();
            try {
                // The error body can be read only once, so this string() call consumes it. If the
                // body is not JSON or has no "message" key, errorMessage keeps the value set on
                // the line above.
                JSONObject jObjError = new JSONObject(errorBody.string());
                errorMessage = jObjError.getString("message");
            } catch (Exception err) {
                Log.d("ERROR", err.getMessage());
            }
            onDialogResult = createUnknownExceptionHandler();
            switch (httpException.response().code()) {
                case 401:
                    // A 401 always shows this fixed text and replaces any "message" parsed from
                    // the body.
                    errorMessage = "Учетные данные пользователя неверны";
                    break;
                default:
                    break;
            }
            Log.d("ERROR_READ", errorBody.toString());
            Log.d("ERROR_READ", "errorMessage " + errorMessage);
        } else if (e instanceof ApiException) {
            errorMessage = e.getMessage();
            if (TextUtils.isEmpty(errorMessage)) errorMessage = mApiExceptionMessage;
            onDialogResult = null;
            dialogMode = Constants.DialogEnum.ONE_BUTTON_MODE;
        } else if (e instanceof SocketTimeoutException) {
            Toast.makeText(
                    this,
                    mServerErrorExceptionMessage,
                    Toast.LENGTH_SHORT
            ).show();
            // A null return tells showError to show nothing more. The toast is the only feedback
            // for a timeout.
            return null;
        } else if (e instanceof UnauthorizedException) {
            dialogMode = Constants.DialogEnum.ONE_BUTTON_MODE;
            exceptionTitle = mExceptionAuthorizationTitle;
            errorMessage = mNotFoundTokenExceptionMessage;
            onDialogResult = createNotFoundTokenExceptionHandler();
        } else if (e instanceof UnknownHostException) {
            dialogMode = Constants.DialogEnum.ONE_BUTTON_MODE;
            onDialogResult = createUnknownExceptionHandler();
            errorMessage = mNetworkExceptionMessage;
        } else if (e instanceof RuntimeException) {
            return null;
        } else if (e instanceof NoNetworkException) {
            exceptionTitle = mNoNetworkMessageTitle;
            dialogMode = Constants.DialogEnum.ONE_BUTTON_MODE;
            onDialogResult = null;
        } else {
            if (e.getMessage() != null && !e.getMessage().isEmpty()) {
                errorMessage = e.getMessage();
                dialogMode = Constants.DialogEnum.ONE_BUTTON_MODE;
                onDialogResult = createUnknownExceptionHandler();
            } else {
                Toast.makeText(
                        this,
                        mServerErrorExceptionMessage,
                        Toast.LENGTH_SHORT
                ).show();
                return null;
            }
        }
        // The message falls back in order: errorMessage if non-empty, then e.getMessage() if
        // non-empty, then mUnknownExceptionMessage. For example, a NoNetworkException with a null
        // message shows mNoNetworkMessageTitle over the unknown-exception text.
        InformationDialog dialog = new InformationDialog(this, dialogMode, exceptionTitle, TextUtils.isEmpty(errorMessage) ? e.getMessage() != null && !e.getMessage().isEmpty() ? e.getMessage() : mUnknownExceptionMessage : errorMessage);
        dialog.setOnDialogResult(onDialogResult);
        return dialog;
    }

    /**
     * Confirming the missing-token dialog signs the user out.
     */
    private OnDialogResult createNotFoundTokenExceptionHandler() {
        return (resultAction, tag) -> {
            if (resultAction == Constants.DialogResult.OK) logout();
        };
    }

    /**
     * Closing the dialog has no further effect.
     */
    private OnDialogResult createUnknownExceptionHandler() {
        return (resultAction, tag) -> {

        };
    }

    /**
     * currency must not be null. Switching on a null String throws NullPointerException, which in
     * showStockData also lands in its catch.
     */
    private String getCurrency(String currency) {
        String symbol = getString(R.string.ukraine_gryvna);
        switch (currency) {
            case "UAH":
                symbol = getString(R.string.ukraine_gryvna);
            default:
                break;
        }
        return symbol;
    }

    private void refreshUserData(String uid, String passwd, PersonResponse personResponse) {

        // A password that is null or contains "null" is stored as "".
        if (passwd == null || passwd.contains("null")) passwd = "";
        String personUid = personResponse.uid;
        // A uid that is null or contains "null" is stored as "0". initViews and onResume read "0"
        // as "no signed-in user".
        if (personUid == null || personUid.contains("null")) {
            SettingsApp.getInstance().setUserId("0");
        } else {
            SettingsApp.getInstance().setUserId(personUid);
        }
        SettingsApp.getInstance().setNameUser(personResponse.getName());
        SettingsApp.getInstance().setTokenServer(personResponse.access_token);
        SettingsApp.getInstance().setNameUser(personResponse.getName());
        mPrefManager.setPasswd(passwd);
        mPrefManager.setName(personResponse.getName());
        mPrefManager.setSurname(personResponse.getSurname());
        mPrefManager.setTelephone(personResponse.getTelephone());
        mPrefManager.setUserPhoto(personResponse.getUser_photo());
        getPresenter().refreshInformation(mUtils.getDeviceDensity(), personUid);
    }

    /**
     * ACTION_CHANGE_DEFAULT asks the user to confirm making packageName the default SMS app. It
     * does not switch by itself.
     */
    private void restoreDefaultSmsProvider(String packageName) {
        Logger.d(TAG, "restoring SMS provider " + packageName);
        startActivity(new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
                .putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, packageName));
    }

    private void sendNotificationBroadcast(String code) {
        Intent intent = new Intent("com.dralavo.puffery.ui.fragment.ForgetPasswordFragment.GET_CODE");
        intent.putExtra("code", code);
        // With a null permission, any receiver registered for this action can receive the code.
        // Ordered delivery lets receivers run one after another by priority.
        sendOrderedBroadcast(intent, null);
    }


    public void checkAppUpdate() {
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        Log.d(TAG,"Checking for updates");
        appUpdateInfoTask.addOnSuccessListener(info -> {
            Log.d(TAG,"Checking for updates  checkAppUpdate " + info.toString());
            // updateType starts as IMMEDIATE, so this check takes the immediate branch unless the
            // field is changed. checkAppUpdate runs on every onResume, so an open update is
            // offered again each time the user comes back to the app.
            switch (updateType) {
                case FLEXIBLE:
                    Log.d(TAG,"AppUpdateType.FLEXIBLE");
                    handleFlexibleUpdate(appUpdateManager, appUpdateInfoTask);
                    break;
                case IMMEDIATE:
                    Log.d(TAG,"AppUpdateType.IMMEDIAT");
                    handleImmediateUpdate(appUpdateManager, appUpdateInfoTask);
                    break;
                default:
                    Toast.makeText(App.getContext(), "Unexpected error", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void handleImmediateUpdate(AppUpdateManager appUpdateManager, Task<AppUpdateInfo> appUpdateInfoTask) {
        // This runs inside the success listener, so the task is already complete and getResult()
        // returns without throwing. DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS is accepted so that an
        // immediate update the user left half-way is resumed instead of being skipped.
        if ((appUpdateInfoTask.getResult().updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE || appUpdateInfoTask.getResult().updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                && appUpdateInfoTask.getResult().isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            Log.d(TAG,"handleImmediateUpdate info.getResult  "+appUpdateInfoTask.getResult().updateAvailability()+"   "+appUpdateInfoTask.getResult().isUpdateTypeAllowed(AppUpdateType.IMMEDIATE));
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfoTask.getResult(), AppUpdateType.IMMEDIATE, this, IN_APP_UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                Log.d(TAG,"handleImmediateUpdate ntentSender.SendIntentException  "+e.getMessage());
            }
        } else{
            Log.d(TAG,"handleImmediateUpdate NO NO NO   "+appUpdateInfoTask.getResult().updateAvailability()+"  "+appUpdateInfoTask.getResult().isUpdateTypeAllowed(AppUpdateType.IMMEDIATE));
        }
    }

    private void handleFlexibleUpdate(AppUpdateManager appUpdateManager, Task<AppUpdateInfo> appUpdateInfoTask) {
        if ((appUpdateInfoTask.getResult().updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE || appUpdateInfoTask.getResult().updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                && appUpdateInfoTask.getResult().isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            setUpdateAction(appUpdateManager, appUpdateInfoTask);
        }
    }

    private void setUpdateAction(AppUpdateManager appUpdateManager, Task<AppUpdateInfo> appUpdateInfoTask) {
        Log.d(TAG,"setUpdateAction");
        installStateUpdatedListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState state) {
                Log.d(TAG,"InstallState  "+state.installStatus());
                switch (state.installStatus()){
                    case InstallStatus.UNKNOWN:{
                        Log.d(TAG,"setUpdateAction InstallStatus.FAILED");
                        break;
                    }
                    case InstallStatus.PENDING:{
                        Log.d(TAG,"setUpdateAction InstallStatus.FAILED");
                        break;
                    }
                    case InstallStatus.DOWNLOADING:{
                        Log.d(TAG,"setUpdateAction InstallStatus.DOWNLOADING");
                        break;
                    }
                    case InstallStatus.INSTALLING:{
                        Log.d(TAG,"setUpdateAction InstallStatus.INSTALLING");
                        break;
                    }
                    case InstallStatus.DOWNLOADED:{
                        Log.d(TAG,"setUpdateAction InstallStatus.DOWNLOADED");
                        // The download is finished but not installed yet. The user picks the
                        // restart from the snackbar.
                        popupSnackbarForCompleteUpdate(appUpdateManager);
                        break;
                    }
                    case InstallStatus.INSTALLED:{
                        Log.d(TAG,"setUpdateAction InstallStatus.INSTALLED");
                        // Removed only on INSTALLED. After FAILED or CANCELED, the listener stays
                        // registered.
                        appUpdateManager.unregisterListener(installStateUpdatedListener);
                        break;
                    }
                    case InstallStatus.FAILED:{
                        Log.d(TAG,"setUpdateAction InstallStatus.FAILED");
                        break;
                    }
                    case InstallStatus.CANCELED:{
                        Log.d(TAG,"setUpdateAction InstallStatus.CANCELED");
                        break;
                    }
                }
            }
        };
        // The listener is registered before the flow starts, so the first DOWNLOADING and
        // DOWNLOADED states reach it.
        appUpdateManager.registerListener(installStateUpdatedListener);

        try {
            Log.d(TAG,"startUpdateFlowForResult Start");
            appUpdateManager.startUpdateFlowForResult(appUpdateInfoTask.getResult(), AppUpdateType.FLEXIBLE, this, IN_APP_UPDATE_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            Log.d(TAG,"startUpdateFlowForResult ERROR "+e.getMessage());
            e.printStackTrace();
        }
    }

    private void popupSnackbarForCompleteUpdate(AppUpdateManager appUpdateManager) {

        // LENGTH_INDEFINITE keeps the snackbar visible until its action is used or it is
        // dismissed.
        Snackbar snackbar = Snackbar.make(drawer,"Ready to INSTALL.",Snackbar.LENGTH_INDEFINITE);
        // completeUpdate installs the downloaded update and restarts the app.
        snackbar.setAction("RESTART",view -> appUpdateManager.completeUpdate());

        snackbar.setActionTextColor(ContextCompat.getColor(this,R.color.colorAccent));
        snackbar.show();
    }



}
