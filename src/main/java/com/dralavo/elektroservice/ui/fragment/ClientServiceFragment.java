/*
 * Shows the active services for the uid stored in PrefManager and lets the user buy or prolong
 * services, toggle auto-prolong and open an overlay for choosing how to contact an expert. Data
 * goes from loadData to the presenter's getServices, and the answer comes back through setData.
 * setData filters the list, switches between active and no-active modes and hands the list to the
 * adapter. mServices is shared by setData, the row click listener and the auto-prolong handler,
 * which index it by position or read its first entry. mIsDialogOpen tracks the expert overlay so
 * the back key closes it before leaving the screen.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.model.api.Catalog;
import com.dralavo.elektroservice.model.api.Service;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.activity.SipCallActivity;
import com.dralavo.elektroservice.ui.adapter.ActiveServiceAdapter;
import com.dralavo.elektroservice.ui.dialog.InformationDialog;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.ClientServicePresenter;
import com.dralavo.elektroservice.ui.presenter.view.ClientServiceView;
import com.dralavo.elektroservice.utils.UtilsCallSipActivity;

import java.util.List;

import javax.inject.Inject;

import org.solovyev.android.views.llm.DividerItemDecoration;
import org.solovyev.android.views.llm.LinearLayoutManager;

/**
 * Also receives sensor events as a SensorEventListener, which cover the screen with mBlackCover
 * while mIsSipCalled is true.
 */
public class ClientServiceFragment extends BaseFragment<ClientServiceView, ClientServicePresenter> implements ClientServiceView, SensorEventListener {

    private final String TAG = getClass().getName();

    @Inject
    ClientServicePresenter mClientServicePresenter;

    @BindView(R.id.contentView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_client_service_active_serveces)
    RelativeLayout mActiveLayout;
    @BindView(R.id.fragment_clientService_button)
    Button mButton;
    @BindView(R.id.fragment_clien_service_new_chat_image)
    ImageView mNewChat;
    @BindView(R.id.fragment_client_service_active_service_layout)
    RelativeLayout mServiceLayout;
    @BindView(R.id.loadingView)
    RelativeLayout mLoadingService;
    @BindView(R.id.fragment_client_service_error_layout)
    RelativeLayout mErrorServiceLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title_text_view)
    TextView mTitleToolbar;
    @BindView(R.id.fragment_client_service_auto_checkbox)
    CheckBox mProlongCheckbox;
    @BindView(R.id.dialog_expert_type_layout_main)
    RelativeLayout mDialogExpertTypeLayout;
    private ActiveServiceAdapter mActiveServiceAdapter;
    @Inject
    PrefManager mPrefManager;
    @Inject
    Utils mUtils;
    @BindView(R.id.black_cover)
    ImageView mBlackCover;

    /**
     * Passed to callBuyService; it is set only through setCatalog and stays null until then.
     */
    private Catalog mCatalog;
    /**
     * Services last received in setData, already filtered by setActiveMode when non-empty. It is
     * null until the first load, and initViews uses that to tell a fresh view from one rebuilt
     * with data kept.
     */
    private List<Service> mServices;
    /**
     * Most recently created InformationDialog; showLoading dismisses it before making a progress
     * dialog, so only one is tracked.
     */
    private InformationDialog mDialog;
    /**
     * Last known auto-prolong state of the first service. It is flipped only in
     * showSuccessProlong.
     */
    private boolean mAutoProlong;
    private int cx, cy;
    private float finalRadius;
    private Animator mExpertAnimator;
    /**
     * Set after the single programmatic repeat click in onClickNewChat and never cleared here, so
     * that repeat happens at most once per fragment instance.
     */
    private boolean mIsClicked = false;
    /**
     * True while the expert-type overlay is visible; the back-key handler reads it to decide
     * whether back closes the overlay or leaves.
     */
    private boolean mIsDialogOpen = false;
    /**
     * Gates onSensorChanged: only while this is true can a sensor reading show the black cover.
     */
    private boolean mIsSipCalled = false;

    /**
     * If this is never called, onClickProlongButton passes null to callBuyService.
     */
    public void setCatalog(Catalog catalog) {
        mCatalog = catalog;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Makes the info item visible on this screen and routes its click to the presenter's about
        // action; returning true marks the click as handled.
        menu.findItem(R.id.menu_main_toolbar_info)
                .setVisible(true)
                .setOnMenuItemClickListener(item -> {
                    getPresenter().callAbout();
                    return true;
                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_client_service;
    }

    /**
     * Resets the overlay and the error layout, then either reuses mServices from an earlier load
     * or starts a new load. The checkbox stays disabled until services are known, because its
     * handler reads the first service.
     */
    @Override
    public void initViews() {
        mDialogExpertTypeLayout.setVisibility(View.GONE);
        mProlongCheckbox.setEnabled(mServices != null);
        mErrorServiceLayout.setVisibility(View.GONE);
        initRecycler();
        initToolbar();
        if (mServices != null) {
            showLoadingService(false);
            // A stored list goes straight to the adapter without calling setActiveMode again,
            // since setData already filtered it.
            if (mServices.isEmpty())
                setNoActiveMode();
            else
                mActiveServiceAdapter.setData(mServices);
        } else
            loadData(false);
    }

    private void initRecycler() {
        mActiveServiceAdapter = new ActiveServiceAdapter();
        // The row position indexes mServices directly, so the adapter must hold the same list in
        // the same order; rows without programs do nothing.
        mActiveServiceAdapter.setClickListener((view, position) -> {
            final Service service = mServices.get(position);
            if (service.getPrograms() != null)
                getPresenter().callGetPrograms(service.getPrograms(), service.getProgramCategories());
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), null));
        mRecyclerView.setAdapter(mActiveServiceAdapter);
    }

    @Override
    protected void initToolbar() {
        // Clears the built-in title so only the custom title view shows text. The cast throws
        // ClassCastException under any host other than HomeActivity.
        mToolbar.setTitle("");
        mTitleToolbar.setText(getString(R.string.client_service_title));
        ((HomeActivity) getActivity()).setNavigationToolbar(mToolbar, true);
    }

    /**
     * Returns the injected field, so it is null if called before injectDependencies has run.
     */
    @Override
    public ClientServicePresenter createPresenter() {
        return mClientServicePresenter;
    }

    /**
     * Showing replaces any tracked dialog with a new progress dialog. Hiding waits 500 ms on a
     * Handler for the calling thread's looper before calling Utils.dismissAllDialogs, so a quick
     * show-then-hide still leaves the dialog up briefly.
     */
    @Override
    public void showLoading(boolean show) {
        if (show) {
            if (mDialog != null)
                mDialog.dismiss();
            mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.PROGRESS_MODE);
            mDialog.show();
        } else
            new Handler().postDelayed(() -> Utils.dismissAllDialogs(getFragmentManager()), 500);
    }

    /**
     * Showing swaps the list for the loading view at once. Hiding swaps back only after 500 ms, so
     * even a fast response shows the loading view for half a second.
     */
    @Override
    public void showLoadingService(boolean show) {
        if (show) {
            mLoadingService.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            new Handler().postDelayed(() -> {
                mLoadingService.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }, 500);
        }
    }

    /**
     * Opens the expert-type overlay. The first time only, 100 ms later, it clicks the image again
     * from code, which re-enters this method and shows the overlay again; after that mIsClicked
     * stays true.
     */
    @OnClick(R.id.fragment_clien_service_new_chat_image)
    void onClickNewChat() {
        mIsDialogOpen = true;
        clickNewDialog();
        new Handler().postDelayed(() -> {
            if (!mIsClicked) {
                mNewChat.performClick();
                mIsClicked = true;
            }
        }, 100);
    }

    private void clickNewDialog() {
        mDialogExpertTypeLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.fragment_client_service_how_work_text)
    void onClickHowItWork() {
        getPresenter().callHowItWork();
    }

    /**
     * Runs on every change of checked state, from a tap or from setChecked in setData. Online, it
     * sends the uid, the first service's id and the new checked state to the presenter. Offline,
     * it shows a one-button network error dialog and leaves the checkbox as toggled.
     */
    @OnCheckedChanged(R.id.fragment_client_service_auto_checkbox)
    void onClickAutoProlong() {
        if (Utils.isNetworkConnected())
            getPresenter().prolongService(mPrefManager.getUid(), mServices.get(0).getId(), mProlongCheckbox.isChecked());
        else {
            mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, "", getString(R.string.network_error));
            mDialog.show();
        }
    }

    /**
     * Starts the purchase flow for mCatalog in both buy and prolong modes; only the button text
     * differs.
     */
    @OnClick(R.id.fragment_clientService_button)
    void onClickProlongButton() {
        getPresenter().callBuyService(mCatalog);
    }

    /**
     * The clicked view's id picks the action, and each image and text pair shares a case. Chat,
     * call and sip call the presenter with the flag pairs (false,false), (true,false) and
     * (false,true) and an empty string. Stream starts SipCallActivity only when
     * UtilsCallSipActivity.checkCallSip returns true, and back does nothing. Every branch then
     * closes the overlay.
     */
    @OnClick({R.id.dialog_expert_type_imageView_chat, R.id.dialog_expert_type_textView_chat,
            R.id.dialog_expert_type_imageView_stream, R.id.dialog_expert_type_textView_stream,
            R.id.dialog_expert_type_imageView_call, R.id.dialog_expert_type_textView_call,
            R.id.dialog_expert_type_imageView_sip, R.id.dialog_expert_type_textView_sip,
            R.id.dialog_expert_type_imageView_back})
    public void expertDialog(View view) {
        switch (view.getId()) {
            case R.id.dialog_expert_type_imageView_chat:
            case R.id.dialog_expert_type_textView_chat:
                getPresenter().expertDialog(false, false, "");
                break;
            case R.id.dialog_expert_type_imageView_stream:
            case R.id.dialog_expert_type_textView_stream:
                if (UtilsCallSipActivity.checkCallSip(getActivity())) {
                    startActivity(new Intent(getActivity(), SipCallActivity.class));
                }
                break;
            case R.id.dialog_expert_type_imageView_call:
            case R.id.dialog_expert_type_textView_call:
                getPresenter().expertDialog(true, false, "");
                break;
            case R.id.dialog_expert_type_imageView_sip:
            case R.id.dialog_expert_type_textView_sip:
                getPresenter().expertDialog(false, true, "");
                break;
            case R.id.dialog_expert_type_imageView_back:
                break;
        }
        mIsDialogOpen = false;
        mDialogExpertTypeLayout.setVisibility(View.GONE);
    }

    /**
     * Dismisses the tracked dialog and hides the loading view. A null or empty list selects
     * no-active mode. Otherwise setActiveMode filters the list in place first, so the checkbox,
     * mAutoProlong and the adapter all read the filtered list.
     */
    @Override
    public void setData(List<Service> services) {
        if (mDialog != null)
            mDialog.dismiss();
        showLoadingService(false);
        mProlongCheckbox.setEnabled(true);
        if (services != null) {
            mServices = services;
            if (mServices.isEmpty())
                setNoActiveMode();
            else {
                setActiveMode(mServices);
                // setChecked calls the checkbox's change listener when the value differs, which
                // runs onClickAutoProlong with that value.
                mProlongCheckbox.setChecked(mServices.get(0).isAvtoProlong());
                mAutoProlong = mServices.get(0).isAvtoProlong();
                mActiveServiceAdapter.setData(mServices);
            }
        } else
            setNoActiveMode();
    }

    /**
     * Hides the active-services block and relabels the button with the buy text.
     */
    public void setNoActiveMode() {
        mActiveLayout.setVisibility(View.GONE);
        mButton.setText(getString(R.string.buy_services));
    }

    @Override
    public void showContent() {
        //не используется
    }

    /**
     * Passes the error to the host activity's handler; pullToRefresh is not used.
     */
    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        ((HomeActivity) getActivity()).showError(e);
    }

    /**
     * Dialogs are cleared first, so the message does not stack over a progress dialog.
     */
    @Override
    public void showError(String message) {
        Utils.dismissAllDialogs(getFragmentManager());
        mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, "", message);
        mDialog.show();
    }

    @Override
    public void showSuccessDialog() {
        Utils.dismissAllDialogs(getFragmentManager());
        mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, "", getString(R.string.success_activate_dialog));
        // When the dialog reports a result, the services are reloaded through loadData(false).
        mDialog.onDialogResult = (value, data) -> loadData(false);
        mDialog.show();
    }

    /**
     * Only clears dialogs and flips the cached flag; the checkbox already shows the new state from
     * the user's tap.
     */
    @Override
    public void showSuccessProlong() {
        Utils.dismissAllDialogs(getFragmentManager());
        mAutoProlong = !mAutoProlong;
    }

    /**
     * Removes in place every service whose getProgramService is non-null. It walks from the end so
     * a removal never shifts an index still to be visited. Example: [A, B, C] where B and C have
     * program services: i=2 removes C, i=1 removes B, i=0 keeps A, leaving [A]. The caller's list
     * is changed, and so is mServices when it is the same object.
     */
    public void setActiveMode(List<Service> services) {
        for (int i = services.size() - 1; i >= 0; i--) {
            if (services.get(i).getProgramService() != null)
                services.remove(i);
        }
        mActiveLayout.setVisibility(View.VISIBLE);
        mButton.setText(getString(R.string.client_services_prolong));
    }

    /**
     * pullToRefresh is ignored. Online, it hides the error layout and shows the loading view, then
     * asks the presenter for the stored uid's services, and the answer arrives through setData.
     * Offline, it shows the error layout and makes no request.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        if (Utils.isNetworkConnected()) {
            mErrorServiceLayout.setVisibility(View.GONE);
            mLoadingService.setVisibility(View.VISIBLE);
            getPresenter().getServices(mPrefManager.getUid());
        } else {
            mErrorServiceLayout.setVisibility(View.VISIBLE);
            mLoadingService.setVisibility(View.GONE);
        }
    }

    /**
     * Any dialog still open, such as a progress dialog for a pending request, is dismissed on
     * every stop.
     */
    @Override
    public void onStop() {
        Utils.dismissAllDialogs(getFragmentManager());
        super.onStop();
    }

    /**
     * Fills mClientServicePresenter, mPrefManager and mUtils through the activity component after
     * the superclass's own injection.
     */
    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        getActivityComponent().inject(this);
    }

    /**
     * The presenter is destroyed before the fragment's own teardown runs.
     */
    @Override
    public void onDestroy() {
        getPresenter().destroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Makes the root view focusable and focused so it receives key events. Back is handled on
     * key-up: an open expert overlay closes first, otherwise the activity's back handling runs.
     * Back key-up is consumed either way, while other keys and key-down pass through.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mIsDialogOpen) {
                        mIsDialogOpen = false;
                        mDialogExpertTypeLayout.setVisibility(View.GONE);
                    } else
                        getActivity().onBackPressed();
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Does nothing when detached from an activity. While mIsSipCalled is true, a first value of
     * exactly 0 sets fullscreen and shows the black cover, and any other value clears both. While
     * it is false, both are always cleared.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (getActivity() != null)
            if (this.mIsSipCalled) {
                if (event.values[0] == 0.0f) {
                    if (getActivity().getWindow() != null) {
                        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                    this.mBlackCover.setVisibility(View.VISIBLE);
                } else {
                    if (getActivity().getWindow() != null) {
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                    this.mBlackCover.setVisibility(View.GONE);
                }
            } else {
                if (getActivity().getWindow() != null) {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                this.mBlackCover.setVisibility(View.GONE);
            }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        //not use
    }

    @Override
    public void updateStatus(String status) {
        //not use
    }

    @Override
    public void cancelSipCall() {
        //not use
    }
}
