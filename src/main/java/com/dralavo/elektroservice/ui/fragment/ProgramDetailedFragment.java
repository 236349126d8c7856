/*
 * Shows one program's details (name, version, description, site, icon, priority label and serial
 * keys) and lets the user download it. setData must supply a program before initViews runs,
 * because initViews and downloadApps read mProgram without null checks. A download click checks
 * the storage write permission and asks for it with request code 0 if it is missing. downloadApps
 * then either opens a Play Store URL in a viewer activity or hands the program to
 * FileDownloadManager and shows an information dialog. A DownloadReceiver registered on the
 * activity cancels that dialog when a completed download is reported, and onDestroy unregisters
 * it.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.manager.FileDownloadManager;
import com.dralavo.elektroservice.model.Program;
import com.dralavo.elektroservice.model.api.SerialKeys;
import com.dralavo.elektroservice.receiver.DownloadReceiver;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.dialog.InformationDialog;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.ProgramDetailedPresenter;
import com.dralavo.elektroservice.ui.presenter.view.ProgramDetailedView;
import com.dralavo.elektroservice.ui.views.SerialKeysView;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class ProgramDetailedFragment extends BaseFragment<ProgramDetailedView, ProgramDetailedPresenter> implements ProgramDetailedView {
    private final String TAG = getClass().getName();

    @Inject
    ProgramDetailedPresenter mProgramDetailedPresenter;

    @BindView(R.id.fragment_detailed_recomented_text) TextView mRecommendedText;
    @BindView(R.id.fragment_detailed_icon_image) ImageView mLogoImage;
    @BindView(R.id.fragment_detailed_name_text) TextView mNameText;
    @BindView(R.id.fragment_detailed_version_text) TextView mVersionText;
    @BindView(R.id.fragment_detailed_description_text) TextView mDescriptionText;
    @BindView(R.id.fragment_detailed_site_text) TextView mSiteText;
    @BindView(R.id.fragment_program_detailed_serial_keys) LinearLayout mSerialKeysLayout;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.toolbar_title_text_view) TextView mTitleToolbar;

    /**
     * Dialog most recently built by showDialogMessage; the receiver callback cancels it only while
     * it is still showing.
     */
    private InformationDialog mDialogInfo;
    /**
     * Assigned only through setData, which ignores null, so this stays null until a non-null
     * program arrives.
     */
    private Program mProgram;
    /**
     * Category name shown as the toolbar title by initToolbar; it is stored as given and may be
     * null.
     */
    public String mProgramCategory;

    /**
     * Created on the first non-Play download and reused for every later one.
     */
    FileDownloadManager mDownloadManager;
    /** Registered at the first download and unregistered when the fragment is destroyed. */
    private DownloadReceiver mDownloadReceiver;


    /**
     * The fragment's own requestPermissions is used here, so the user's answer returns to
     * onRequestPermissionsResult below with request code 0.
     */
    @OnClick(R.id.fragment_detailed_download_button)
    void onClickDownload(){
        int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            downloadApps();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Downloads only for code 0 with a grant in the first slot; an empty results array (a
        // cancelled request) or a denial goes to super instead.
        if ((requestCode == 0) && (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            downloadApps();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void downloadApps() {
        // Play Store URLs are handed to whatever activity handles ACTION_VIEW, so no file
        // download, dialog or receiver is involved for them.
        if (mProgram.getUrl().startsWith("https://play.google.com")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(mProgram.getUrl()));
            startActivity(intent);
        } else {
            // Checked again because downloadApps can be reached without onClickDownload; when it
            // is missing, this request goes through the activity, not the fragment.
            int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            } else {
                if (mDownloadManager == null) mDownloadManager = new FileDownloadManager();
                // The dialog is shown only while the fragment is visible, so mDialogInfo can be
                // null or hold an older dialog; the receiver callback tests for both.
                if (isVisible())
                    showDialogMessage(getString(R.string.for_android, mProgram.getName()), getString(R.string.setuping_apps_title));
                // The download title comes from the download_app string filled with the program
                // name.
                mDownloadManager.startDownload(mProgram, getString(R.string.download_app, mProgram.getName()));

                // The first call registers one receiver on the activity for the system's
                // download-complete broadcast; later calls reuse it.
                if (mDownloadReceiver != null) return;
                IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                // Only a true isDownload value with the dialog still showing cancels the dialog;
                // false leaves it open.
                getActivity().registerReceiver(mDownloadReceiver = new DownloadReceiver(new DownloadReceiver.CallBackDownload() {
                    @Override
                    public void isDownload(boolean isDownload) {
                        if ((isDownload) && (mDialogInfo != null) && (mDialogInfo.isShowing()))
                            mDialogInfo.cancel();
                    }
                }), filter);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The receiver exists only after a first non-Play download; it is unregistered before
        // super.onDestroy while getActivity still returns the host.
        if (mDownloadReceiver != null)
            getActivity().unregisterReceiver(mDownloadReceiver);
        super.onDestroy();
    }

    @Override
    public void initViews() {
        // Made visible first so that only the default priority case hides it.
        mRecommendedText.setVisibility(View.VISIBLE);

        mNameText.setText(mProgram.getName());
        mVersionText.setText(getString(R.string.version, mProgram.getVersion()));
        mDescriptionText.setText(mProgram.getDescription());
        mSiteText.setText(mProgram.getSite());

        Picasso.get().load(mProgram.getIcon()).into(mLogoImage);

        // Priority 0 shows necessarily, 1 recommended and 2 desirable; any other value, for
        // example 3 or -1, hides the label.
        switch (mProgram.getPriority()){
            case 0:
                mRecommendedText.setText(getContext().getString(R.string.necessarily));
                break;
            case 1:
                mRecommendedText.setText(getContext().getString(R.string.recommended));
                break;
            case 2:
                mRecommendedText.setText(getContext().getString(R.string.desirable));
                break;
            default:
                mRecommendedText.setVisibility(View.GONE);
                break;
        }
        initSerialKeys();
        initToolbar();
    }

    /**
     * Appends one SerialKeysView per key to whatever the layout already holds; a null or empty
     * list adds nothing.
     */
    private void initSerialKeys(){
        if (mProgram.getSerialKeys() != null)
            for (SerialKeys serialKey : mProgram.getSerialKeys()){
                SerialKeysView serialKeysView = new SerialKeysView(getActivity());
                serialKeysView.setData(serialKey);
                mSerialKeysLayout.addView(serialKeysView);
            }
    }

    /**
     * The toolbar's own title is blanked because the custom text view shows the category; the cast
     * requires the host to be a HomeActivity.
     */
    @Override
    protected void initToolbar() {
        mToolbar.setTitle("");
        mTitleToolbar.setText(mProgramCategory);
        ((HomeActivity)getActivity()).setNavigationToolbar(mToolbar, true);
        setHasOptionsMenu(true);
    }

    /**
     * Each call replaces mDialogInfo; pressing the dialog's button calls the presenter's callBack.
     */
    public void showDialogMessage(String message, String title){
        mDialogInfo = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE,
                title, message);
        mDialogInfo.onDialogResult = (result, params) -> getPresenter().callBack();
        mDialogInfo.show();
    }

    @NonNull
    @Override
    public ProgramDetailedPresenter createPresenter() {
        // Returns the injected field, so injectDependencies must have run before the base class
        // asks for the presenter.
        return mProgramDetailedPresenter;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        // Fills mProgramDetailedPresenter through the activity's component.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_program_detailed;
    }

    @Override
    public void showError(String error) {

    }

    /**
     * A null program leaves both fields unchanged, including the category name.
     */
    public void setData(Program program, String categoryName){
        if (program != null) {
            mProgram = program;
            mProgramCategory = categoryName;
        }
    }
}
