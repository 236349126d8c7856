/*
 * Shows a screen that either starts an external app or sends the user to its store page, depending
 * on whether that package is installed. changeModeButton checks the install state, stores it in
 * mIsTeamViewerInstalled and sets the text, colours and background to match; it runs from
 * initViews and again on every onResume. A click opens a two-button confirmation dialog whose
 * callback comes back to onDialogResult, which launches the app or opens the store according to
 * that stored flag. The presenter and Utils come from injection before the presenter is requested.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.interfaces.OnDialogResult;
import com.dralavo.elektroservice.manager.FileDownloadManager;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.dialog.InformationDialog;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.UtilityPresenter;
import com.dralavo.elektroservice.ui.presenter.view.UtilityView;
import com.dralavo.elektroservice.utils.OpenTeamViewer;

import javax.inject.Inject;

/**
 * The type Utility fragment.
 */
public class UtilityFragment extends BaseFragment<UtilityView, UtilityPresenter> implements UtilityView,
        OnDialogResult {

    private final String TAG = getClass().getName();

    @BindView(R.id.fragment_utility_info_text)
    TextView mInfoTextView;

    @BindView(R.id.fragment_utility_button)
    Button mTeamViewerButton;

    @BindView(R.id.toolbar_title_text_view)
    TextView mTitleToolbar;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Inject
    UtilityPresenter mUtilityPresenter;

    @Inject
    Utils mUtils;
    FileDownloadManager mDownloadManager;

    public UtilityFragment() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_utility;
    }

    @Override
    public void initViews() {
        changeModeButton();
        initToolbar();
    }

    @Override
    protected void initToolbar() {
        mToolbar.setTitle("");
        mTitleToolbar.setText(getString(R.string.utility));
        ((HomeActivity) getActivity()).setNavigationToolbar(mToolbar, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks on each resume so the button changes after the user installs the package from
        // the store and returns.
        changeModeButton();
    }

    private void changeModeButton() {
        // The assignment inside the condition records the check, so onClickTeamViewer and
        // onDialogResult act on the state shown on screen rather than on a fresh lookup.
        if (mIsTeamViewerInstalled = mUtils.isPackageInstalled("com.teamviewer.quicksupport.market")) {
            mInfoTextView.setText(R.string.start_utility_info);
            mTeamViewerButton.setText(R.string.start_utility);
            mTeamViewerButton.setBackgroundResource(R.drawable.bg_action_button_selector);
            mTeamViewerButton.setTextColor(getResources().getColor(R.color.color_white));
            setEnabledDownloadButton(true);
        } else {
            mInfoTextView.setText(R.string.download_utility_info);
            mTeamViewerButton.setText(R.string.download_utility);
            mTeamViewerButton.setBackgroundResource(R.drawable.bg_button_selector);
            mTeamViewerButton.setTextColor(getResources().getColor(R.color.color_red));
        }
    }

    @Override
    public UtilityPresenter createPresenter() {
        // Returns the injected field, so it holds a presenter only after injectDependencies has
        // run.
        return mUtilityPresenter;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        // The component comes from the host activity, which must be a HomeActivity.
        getActivityComponent().inject(this);
    }

    private boolean mIsTeamViewerInstalled;

    @OnClick(R.id.fragment_utility_button)
    void onClickTeamViewer() {
        showDialogMessage(mIsTeamViewerInstalled ? getString(R.string.team_viewer_run_tip)
                : getString(R.string.team_viewer_install_tip));
    }

    /**
     * Show dialog message.
     *
     * @param message the message
     */
    public void showDialogMessage(String message) {
        InformationDialog informationDialog = new InformationDialog(getActivity(),
                Constants.DialogEnum.TWO_BUTTON_MODE, "", message);
        // The listener is set before show so the chosen button reaches onDialogResult.
        informationDialog.onDialogResult = this;
        informationDialog.show();
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void onDialogResult(Constants.DialogResult result, Object... args) {
        // Only CANCEL is ignored; any other result acts, choosing launch or store by the flag from
        // the last changeModeButton.
        if (result == Constants.DialogResult.CANCEL) return;
        if (mIsTeamViewerInstalled) {
            mUtils.startLaunchIntentForPackage("com.teamviewer.quicksupport.market");
        } else {
            OpenTeamViewer.openPlayMarket("com.teamviewer.quicksupport.market", getActivity());
        }
    }

    private void setEnabledDownloadButton(boolean enabled) {
        // Enabled means full opacity and clickable; disabled dims the button to 0.2 alpha and
        // blocks clicks.
        if (enabled) {
            mTeamViewerButton.setAlpha(1f);
            mTeamViewerButton.setEnabled(true);
        } else {
            mTeamViewerButton.setAlpha(0.2f);
            mTeamViewerButton.setEnabled(false);
        }
    }
}
