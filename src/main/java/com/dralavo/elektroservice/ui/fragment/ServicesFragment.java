/*
 * Shows a pull-to-refresh list of Program entries and routes their clicks to the presenter.
 * initViews reuses mPrograms when the fragment still holds them from an earlier view. Otherwise
 * loadData asks the presenter for services for the device density, or shows a network-error dialog
 * when offline. The presenter answers through the ServicesView callbacks: setData stores the list
 * and stops the refresh spinner, setCatalog keeps the catalog, and setBuyUrl opens a link with
 * ACTION_VIEW. Clicks are split by the id of the clicked view and by whether the Program's type is
 * 0.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.interfaces.OnClickViewListener;
import com.dralavo.elektroservice.manager.FileDownloadManager;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.model.Program;
import com.dralavo.elektroservice.model.api.Catalog;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.adapter.AllServicesAdapter;
import com.dralavo.elektroservice.ui.dialog.InformationDialog;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.ServicesPresenter;
import com.dralavo.elektroservice.ui.presenter.view.ServicesView;

import java.util.List;

import javax.inject.Inject;

public class ServicesFragment extends BaseFragment<ServicesView, ServicesPresenter> implements ServicesView, OnClickViewListener {

    @BindView(R.id.loadingView)
    CircularProgressView mProgressLayout;

    @BindView(R.id.contentView)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.errorView)
    TextView mErrorView;

    @BindView(R.id.fragment_services_content_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar_title_text_view)
    TextView mTitleToolbar;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    FileDownloadManager mDownloadManager;
    @Inject
    ServicesPresenter mServicesPresenter;
    @Inject
    PrefManager mPrefManager;
    @Inject
    Utils mUtils;
    private AllServicesAdapter mAdapter;

    private final String TAG = getClass().getName();
    /**
     * Holds the last list from setData. It survives view recreation, so initViews can refill the
     * adapter without reloading, and onClickListener indexes it by adapter position.
     */
    private List<Program> mPrograms;
    /**
     * Catalog from setCatalog, passed on for type-0 entries. It is null until the presenter sets
     * it.
     */
    private Catalog mCatalog;
    /**
     * Holds the most recent InformationDialog. showLoadingDialog(false) dismisses whatever it
     * holds at that point.
     */
    private InformationDialog mDialog;

    @Override
    public void initViews() {
        initToolbar();

        // A swipe reloads through loadData. The spinner is stopped later by setData, or at once by
        // the offline branch.
        mSwipeRefreshLayout.setOnRefreshListener(() -> loadData(true));

        // The spinner and the error text start hidden. showLoading and showContent switch between
        // spinner and list afterwards.
        mProgressLayout.setVisibility(View.GONE);

        mErrorView.setVisibility(View.GONE);

        initRecycler();

        if (mPrograms != null) {
            mAdapter.setData(mPrograms);
        } else {
            loadData(true);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_services;
    }

    @Override
    protected void initToolbar() {
        mToolbar.setTitle("");
        mTitleToolbar.setText(getString(R.string.services_title));
        ((HomeActivity) getActivity()).setNavigationToolbar(mToolbar, true);
    }

    private void initRecycler() {
        mAdapter = new AllServicesAdapter();

        // A vertical list that is not reversed, with the adapter's clicks coming back to
        // onClickListener.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);

        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter.setClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public ServicesPresenter createPresenter() {
        return mServicesPresenter;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        getActivityComponent().inject(this);
    }

    @Override
    public void showLoading(boolean show) {
        // Showing hides the list behind the spinner at once, while hiding is delayed below.
        if (show) {
            mProgressLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            try {
                // The spinner is swapped for the list 500 ms later, unless the screen has been
                // left meanwhile. If the Handler cannot be created or posted to, the catch swaps
                // them at once.
                new Handler().postDelayed(() -> {
                    if (mRecyclerView == null) return;
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mProgressLayout.setVisibility(View.GONE);
                }, 500);
            } catch (Exception e) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mProgressLayout.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void showLoadingDialog(boolean show) {
        if (show) {
            mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.PROGRESS_MODE);
            mDialog.show();
        } else {
            mDialog.dismiss();
        }
    }

    @Override
    public void setBuyUrl(String url) {
        // Passes the URL to whichever app handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void showError(String errorMessage) {
        mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, "", errorMessage);
        mDialog.show();
    }

    @Override
    public void setCatalog(Catalog catalog) {
        mCatalog = catalog;
    }

    @Override
    public void showContent() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mProgressLayout.setVisibility(View.GONE);
    }

    /**
     * A Throwable goes to the activity's shared error handler, while the String overload above
     * shows a local one-button dialog.
     */
    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        ((HomeActivity) getActivity()).showError(e);
    }

    @Override
    public void setData(List<Program> programs) {
        // The list is stored before it reaches the adapter, so onClickListener indexes the same
        // list the adapter is showing.
        mSwipeRefreshLayout.setRefreshing(false);
        mPrograms = programs;
        mAdapter.setData(programs);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Online, the density from Utils goes to the presenter and the refresh spinner is left for
        // setData to stop. Offline, the spinner stops here and a network-error dialog appears.
        if(Utils.isNetworkConnected()){
            getPresenter().getServices(mUtils.getDeviceDensity());
        }else{
            mSwipeRefreshLayout.setRefreshing(false);
            mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, "", getString(R.string.network_error));
            mDialog.show();
        }
    }

    @Override
    public void onStop() {
        // Dialogs known to the fragment manager are dismissed before the base stop runs.
        Utils.dismissAllDialogs(getFragmentManager());
        super.onStop();
    }

    /**
     * position indexes mPrograms. A type of 0 routes to catalog-based presenter calls with
     * mCatalog, and any other type routes to calls given the Program itself. Example: tapping buy
     * on a program with type 3 and id 12 calls getBuyUrl("12", uid, true) when online.
     */
    @Override
    public void onClickListener(View v, int position) {
        Program model = mPrograms.get(position);
        switch (v.getId()) {
            case R.id.view_allservice_foreground_layout:
                if (model.getType() != 0) {
                    getPresenter().callProgramDetailed(model, getString(R.string.services_title));
                } else {
                    getPresenter().callUserServices(mCatalog);
                }
                break;
            case R.id.view_service_buy_service_text:
                if (model.getType() != 0) {
                    if (Utils.isNetworkConnected()) {
                        getPresenter().getBuyUrl(model.getProgramId() + "", mPrefManager.getUid(), true);
                    } else {
                        new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, "", getString(R.string.error_connection)).show();
                    }


                } else {
                    // Any exception from callBuyService is shown as a connection-error dialog
                    // instead of being thrown further.
                    try {
                        getPresenter().callBuyService(mCatalog);
                    } catch (Exception e) {
                        mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, "", getString(R.string.error_connection));
                        mDialog.show();
                    }

                }
                break;
            case R.id.view_service_how_this_work_text:
                if (model.getType() != 0) {
                    // For a non-zero type, this link opens the same detail screen as tapping the
                    // row.
                    getPresenter().callProgramDetailed(model, getString(R.string.services_title));
                } else {
                    getPresenter().callHowThisWork();
                }
                break;
        }
    }
}
