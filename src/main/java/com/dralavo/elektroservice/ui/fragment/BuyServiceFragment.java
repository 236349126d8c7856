/*
 * Shows a catalog of services as a single-choice list and lets the user either buy the chosen
 * service or activate a code typed into a text field. setData must supply the catalog before
 * initViews runs, because initViews, the list's click handler and onClickBuy all read and change
 * the selection flags on that catalog's services. Buy and activate clicks first check connectivity
 * and then call the presenter. The presenter answers through setBuyUrl, showSuccessDialog,
 * showError and showLoading. mDialog holds the one dialog this fragment currently shows, so those
 * callbacks dismiss it before replacing it.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.exception.NoNetworkException;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.model.api.Catalog;
import com.dralavo.elektroservice.model.api.Service;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.adapter.RatesAdapter;
import com.dralavo.elektroservice.ui.dialog.InformationDialog;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.BuyServicePresenter;
import com.dralavo.elektroservice.ui.presenter.view.BuyServiceView;

import javax.inject.Inject;

import org.solovyev.android.views.llm.DividerItemDecoration;
import org.solovyev.android.views.llm.LinearLayoutManager;

public class BuyServiceFragment extends BaseFragment<BuyServiceView, BuyServicePresenter> implements BuyServiceView {

    private final String TAG = getClass().getName();

    @BindView(R.id.fragment_buy_service_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_buy_service_activate_button)
    Button mActivateButton;
    @BindView(R.id.fragment_buy_service_code_text)
    EditText mCodeText;
    @BindView(R.id.fragment_buy_service_buy_button)
    Button mBuyButton;
    @BindView(R.id.toolbar)
    androidx.appcompat.widget.Toolbar mToolbar;
    @BindView(R.id.toolbar_title_text_view)
    TextView mTitleToolbar;
    @BindView(R.id.fragment_buy_service_auto_ckeckbox)
    CheckBox mAutoCheckbox;
    @Inject
    BuyServicePresenter mBuyServicePresenter;
    @Inject
    PrefManager mPrefManager;
    @Inject
    Utils mUtils;

    /**
     * Sent with each buy request; it starts true to match the checkbox that initViews ticks.
     */
    private boolean mAutoProlong = true;
    /**
     * The progress or message dialog shown most recently; the callbacks below replace it rather
     * than stack a second one.
     */
    private InformationDialog mDialog;
    private Catalog mCatalog;

    /**
     * Must run before initViews; the same service list is handed to the adapter, so selection
     * flags changed here are what the rows draw.
     */
    public void setData(Catalog catalog) {
        mCatalog = catalog;
    }

    @Override
    public void initViews() {
        // Forces the first service to be selected, so the catalog needs at least one service; the
        // loop then clears every later selected one. Example: services A, B, C with C already
        // selected end with only A selected and the buy button enabled.
        mCatalog.getServices().get(0).setSelected(true);
        boolean isSelected = false;
        for(Service service : mCatalog.getServices()) {
            if(service.isSelected()) {
                if(isSelected) {
                    service.setSelected(false);
                }
                else {
                    isSelected = true;
                }
            }
        }
        mAutoCheckbox.setChecked(true);
        setEnabledButton(mBuyButton, isSelected);
        // Activate starts enabled only if the code field already holds text.
        setEnabledButton(mActivateButton, !mCodeText.getText().toString().isEmpty());
        initCodeFocusChange();
        initRecycler();
        initToolbar();
    }

    /**
     * Returns the field that injectDependencies fills, so it is null until that injection has run.
     */
    @Override
    public BuyServicePresenter createPresenter() {
        return mBuyServicePresenter;
    }

    /**
     * True opens a new progress dialog in mDialog; false dismisses whatever mDialog currently
     * holds.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {
        if(pullToRefresh) {
            mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.PROGRESS_MODE);
            mDialog.show();
        }
        else {
            mDialog.dismiss();
        }
    }

    @Override
    public void setBuyUrl(String url) {
        if(mDialog != null) {
            mDialog.dismiss();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void showSuccessDialog() {
        if(mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, "", getString(R.string.success_activate_dialog));
        mDialog.show();
        // Clearing the field fires the text watcher, which disables the activate button again.
        mCodeText.setText("");
    }

    @Override
    public void showError(String message) {
        if (this.mDialog != null || message.isEmpty()) {
            if (this.mDialog != null) this.mDialog.dismiss();
            Utils.dismissAllDialogs(getFragmentManager());
        }
        String messageText = message.isEmpty() ? getString(R.string.error_from_server) : message;
        this.mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, "", messageText);
        this.mDialog.show();
    }

    @Override
    public void showError(Throwable e) {
        ((HomeActivity) getActivity()).showError(e);
    }

    @Override
    public void onStop() {
        Utils.dismissAllDialogs(getFragmentManager());
        super.onStop();
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        getActivityComponent().inject(this);
    }

    @OnCheckedChanged(R.id.fragment_buy_service_auto_ckeckbox)
    void onClickAutoCheckbox() {
        mAutoProlong = mAutoCheckbox.isChecked();
    }

    @OnClick(R.id.fragment_buy_service_activate_button)
    void onClickActivate() {
        if(Utils.isNetworkConnected())  {
            getPresenter().activateCard(mPrefManager.getUid(), mCodeText.getText().toString());
        }
        else {
            showError(new NoNetworkException());
        }

    }

    @OnClick(R.id.fragment_buy_service_buy_button)
    void onClickBuy(){
        // Takes the id of the last selected service; under the single-selection rule that is the
        // only one, and the id stays empty if none is selected.
        String serviceID = "";
        for(Service service : mCatalog.getServices()) {
            if (service.isSelected()) {
                serviceID = service.getId();
            }
        }
        if(Utils.isNetworkConnected())  {
            getPresenter().getBuyUrl(serviceID, mPrefManager.getUid(), mAutoProlong);
        }
        else {
            showError(new NoNetworkException());
        }
    }

    @Override
    protected void initToolbar() {
        mToolbar.setTitle("");
        mTitleToolbar.setText(getString(R.string.buy_service_title));
        ((HomeActivity) getActivity()).setNavigationToolbar(mToolbar, true);
    }

    /**
     * Builds the vertical list with dividers and an adapter over the catalog's services, and keeps
     * the buy button in step with the selection.
     */
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), null));

        final RatesAdapter adapter = new RatesAdapter();
        adapter.setData(mCatalog.getServices());
        // Tapping a row toggles that service and clears all others, so at most one stays selected.
        // Example: with A selected, tapping B selects B, clears A and enables buy; tapping A
        // instead deselects it, leaves nothing selected and disables buy.
        adapter.setClickListener((view, position) -> {
            Service service = mCatalog.getServices().get(position);
            boolean isSelect = false;
            for(Service ser : mCatalog.getServices()){
                // Compared by reference to find the tapped item among the others.
                if(ser == mCatalog.getServices().get(position)){
                    service.setSelected(!service.isSelected());
                    if(service.isSelected()) {
                        isSelect = true;
                    }

                }else{
                    ser.setSelected(false);
                }
            }
            // Passes the same list back so the rows redraw with the new flags.
            adapter.setData(mCatalog.getServices());
            setEnabledButton(mBuyButton, isSelect);
        });

        mRecyclerView.setAdapter(adapter);
    }

    private void initCodeFocusChange() {
        mCodeText.setOnFocusChangeListener((view, hasFocus) -> {
            // Hides the hint while the empty field has focus and restores it when focus leaves.
            if (hasFocus && mCodeText.getText().toString().isEmpty()) {
                mCodeText.setHint("");
            } else if (!hasFocus) {
                mCodeText.setHint(getString(R.string.activation_code));
            }
        });

        mCodeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps activate enabled exactly while the field holds at least one character.
                setEnabledButton(mActivateButton, !mCodeText.getText().toString().isEmpty());
            }
        });
    }

    /**
     * A disabled button is dimmed to 20% opacity as well as made unclickable.
     */
    private void setEnabledButton(Button button, boolean enabled) {
        if(enabled) {
            button.setAlpha(1.0f);
            button.setEnabled(true);
        }
        else {
            button.setAlpha(0.2f);
            button.setEnabled(false);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_buy_service;
    }
}
