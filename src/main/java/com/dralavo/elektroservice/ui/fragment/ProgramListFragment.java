/*
 * Lists programs grouped by category with per-item check marks, a select-all toggle and a setup
 * button that downloads every selected program. setData must supply programs and categories before
 * initViews. initView clears selections, flags the first program overall and the first one in each
 * category, and builds the recycler, toolbar and button state. Row clicks reach onClickListener,
 * which opens the detail screen through the presenter or toggles one or all selections, then
 * re-evaluates the setup button. The setup click checks storage permission, and downloadApps
 * starts one download per selected program and registers a single DownloadReceiver, which
 * onDestroy unregisters.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.Manifest;
import android.app.DownloadManager;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.interfaces.OnClickViewListener;
import com.dralavo.elektroservice.manager.FileDownloadManager;
import com.dralavo.elektroservice.model.Program;
import com.dralavo.elektroservice.model.api.ProgramCategory;
import com.dralavo.elektroservice.receiver.DownloadReceiver;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.adapter.ProgramsAdapter;
import com.dralavo.elektroservice.ui.dialog.InformationDialog;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.ProgramListPresenter;
import com.dralavo.elektroservice.ui.presenter.view.ProgramListView;

import java.util.List;

import javax.inject.Inject;

public class ProgramListFragment extends BaseFragment<ProgramListView, ProgramListPresenter> implements ProgramListView, OnClickViewListener {
    private final String TAG = getClass().getName();

    @Inject
    ProgramListPresenter mProgramListPresenter;

    @BindView(R.id.fragment_program_list_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.fragment_program_list_setup_button) Button mSetupButton;
    @BindView(R.id.toolbar_title_text_view) TextView mTitleToolbar;
    @BindView(R.id.toolbar) Toolbar mToolbar;

    /**
     * Owns the list shown on screen; downloadApps reads the selections back from it.
     */
    private ProgramsAdapter mAdapter;
    private List<Program> programList;
    private List<ProgramCategory> programCategories;
    /**
     * Select-all toggle state: flipped by handleSelectAll and cleared by changeSelectAllMode when
     * any program is unselected.
     */
    private boolean isSelectedAll= false;
    DownloadManager downloadManager;

    Utils mUtils;
    /**
     * Created in initView, so a download requires initView to have run first.
     */
    FileDownloadManager mDownloadManager;
    /** Registered at the first download and unregistered when the fragment is destroyed. */
    private DownloadReceiver mDownloadReceiver;

    /**
     * Without permission, the fragment requests it itself so that the answer returns to
     * onRequestPermissionsResult with code 0.
     */
    @OnClick(R.id.fragment_program_list_setup_button)
    void onClickSetup(){
        int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            downloadApps();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 0 with a grant in the first slot starts the downloads; an empty or denied
        // result goes to super.
        if ((requestCode == 0) && (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            downloadApps();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void downloadApps() {
        // Takes the list from the adapter so that selections toggled in its rows are used.
        programList = mAdapter.getData();
        // The dialog appears before the loop, and it appears even when no program is selected.
        showDialogMessage(getString(R.string.setuping_apps), getString(R.string.setuping_apps_title));
        // One download per selected program; for example, 5 programs with 2 selected start 2
        // downloads.
        for (Program program : programList)
            if (program.isSelected())
                mDownloadManager.startDownload(program, getString(R.string.download_app, program.getName()));
        // This callback does nothing, so the dialog stays until the user closes it. One receiver
        // serves every download of this screen.
        if (mDownloadReceiver != null) return;
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        getActivity().registerReceiver(mDownloadReceiver = new DownloadReceiver(new DownloadReceiver.CallBackDownload() {
            @Override
            public void isDownload(boolean isDownload) {}
        }), filter);
    }

    @Override
    public void onDestroy() {
        if (mDownloadReceiver != null)
            getActivity().unregisterReceiver(mDownloadReceiver);
        super.onDestroy();
    }

    void initView(){
        mDownloadManager = new FileDownloadManager();

        // isInitial stays true only until the first program matching any category, and
        // isInitialCategory resets for each category. With categories A (id 1) and B (id 2) and
        // programs p1 and p2 in A and p3 in B, p1 gets true and A's name, p2 gets false and "",
        // and p3 gets false and B's name.
        boolean isInitial = true;
        for (ProgramCategory category : programCategories){
            boolean isInitialCategory = true;
            for (Program program : programList){
                // Deselection runs inside the category loop, so with an empty category list no
                // program is deselected.
                program.setSelected(false);
                if (program.getCategory() == category.getId()) {
                    program.setInitial(isInitial);
                    program.setInitialCategory(isInitialCategory ? category.getName() : "");
                    isInitial = false;
                    isInitialCategory = false;
                }
            }
        }

        initRecyclers();
        initToolbar();
        setEnabledSetupButton();
    }

    private void initRecyclers() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ProgramsAdapter();
        mAdapter.setData(programList);
        mRecyclerView.setAdapter(mAdapter);
        // Row clicks from the adapter come back to onClickListener.
        mAdapter.setClickListener(this);
    }

    @Override
    protected void initToolbar() {
        mToolbar.setTitle("");
        // The title is always the fixed setup string, unlike the detail screen's category title.
        mTitleToolbar.setText(getString(R.string.setuping_apps_title));
        ((HomeActivity)getActivity()).setNavigationToolbar(mToolbar, true);
    }

    @Override
    protected void initViews() {
        initView();
    }

    @NonNull
    @Override
    public ProgramListPresenter createPresenter() {
        return mProgramListPresenter;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        getActivityComponent().inject(this);
    }

    /**
     * Enabled at full opacity if at least one program is selected; otherwise the button is faded
     * to 0.2 alpha, given white text and disabled.
     */
    private void setEnabledSetupButton(){
        boolean isSelected = false;
        for (Program program : programList)
            if (program.isSelected()){
                isSelected = true;
                break;
            }

        if (isSelected) {
            mSetupButton.setAlpha(1);
            mSetupButton.setEnabled(true);
        } else {
            mSetupButton.setAlpha(0.2f);
            mSetupButton.setTextColor(getResources().getColor(R.color.color_white));
            mSetupButton.setEnabled(false);
        }
    }

    /**
     * This can only set isSelectedAll to false; selecting every item one by one leaves it false.
     */
    private void changeSelectAllMode() {
        for (Program p : programList)
            if (!p.isSelected()) {
                isSelectedAll = false;
                break;
            }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_program_list;
    }

    @Override
    public void showError(String error) {

    }

    /**
     * A null program list leaves both fields unchanged; categories are stored as given.
     */
    public void setData(List<Program> programs, List<ProgramCategory> categories){
        if (programs != null) {
            programList = programs;
            programCategories = categories;
        }
    }

    /**
     * The dialog is local and has no result callback, so nothing reacts when it is closed.
     */
    public void showDialogMessage(String message, String title){
        InformationDialog dialogInfo = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE,
                title, message);
        dialogInfo.show();
    }

    @Override
    public void onClickListener(View view, int position) {
        // The position indexes programList, the same list the adapter displays.
        Program program = programList.get(position);
        switch (view.getId()){
            case R.id.view_program_foreground_layout:
                // The presenter is called once per category whose id matches the program; with no
                // match, nothing opens.
                for (ProgramCategory category : programCategories)
                    if (category.getId() == program.getCategory()){
                        getPresenter().callProgramDetailed(program, category.getName());
                    }
                break;
            case R.id.view_program_selected_image:
                program.setSelected(!program.isSelected());
                changeSelectAllMode();
                break;
            case R.id.view_program_select_all_text:
                handleSelectAll(view);
                break;
        }
        // Runs after every click type, including a detail-screen click.
        setEnabledSetupButton();
    }

    /**
     * Flips the toggle, applies it to every program, re-sets the adapter data so the rows redraw,
     * and switches the label to remove_all while everything is selected.
     */
    private void handleSelectAll(View view) {
        isSelectedAll = !isSelectedAll;
        for (Program p : programList)
            p.setSelected(isSelectedAll);
        mAdapter.setData(programList);
        ((TextView)view).setText(isSelectedAll ? getString(R.string.remove_all) : getString(R.string.select_all));
    }
}
