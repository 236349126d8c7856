/*
 * Password recovery by phone number: the user types only the local digits, the fragment prefixes
 * the country code 375, normalizes the number and hands it to ForgetPasswordPresenter. The
 * ForgetPasswordView methods here show the follow-up UI, namely progress, errors and the SMS-code
 * prompt whose OK result sends the code back through callCheckCode. A single mDialog field refers
 * to whichever InformationDialog was shown last, and showLoading(false) dismisses that one. The
 * send button is enabled only while the phone field has the form "XX XXX XX XX", which the typing
 * formatter builds by inserting spaces. The presenter's bus is registered in onStart and
 * unregistered in onStop.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.common.IsValidPhone;
import com.dralavo.elektroservice.common.TEST_RELEASE;
import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.dialog.InformationDialog;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.ForgetPasswordPresenter;
import com.dralavo.elektroservice.ui.presenter.view.ForgetPasswordView;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

public class ForgetPasswordFragment extends BaseFragment<ForgetPasswordView,
        ForgetPasswordPresenter>
        implements ForgetPasswordView, TextWatcher {

    /**
     * Set by injectDependencies; createPresenter simply returns this field, so injection has to
     * happen before the presenter is requested.
     */
    @Inject
    ForgetPasswordPresenter mForgetPasswordPresenter;

    @BindView(R.id.fragment_login_phone_text)
    EditText mPhoneEditText;

    @BindView(R.id.fragment_forget_send_button)
    Button mSendButton;

    /**
     * Although typed as EditText, it only shows the fixed country-code prefix set in initViews.
     */
    @BindView(R.id.fragment_login_phone_text_view)
    EditText mPhoneEditTextPref;

    @BindView(R.id.toolbar_transparent_title_text_view)
    TextView mTitleToolbar;

    @BindView(R.id.toolbar_transparent)
    Toolbar mToolbar;

    public static final String ACTION_NOTIFICATION_RECEIVER =
            "com.dralavo.puffery.ui.fragment.ForgetPasswordFragment.GET_CODE";

    private final String TAG = this.getClass().getName();

    /**
     * The most recently created dialog of any mode; each show call overwrites it, and
     * showLoading(false) and getShowLoading act only on this reference.
     */
    private InformationDialog mDialog;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_forget_password;
    }

    @OnClick(R.id.fragment_forget_send_button)
    void onClickSend() {
        // Offline, the presenter is not called at all; only an error dialog with the network
        // message is shown.
        if (Utils.isNetworkConnected()) {
            String phone = mPhoneEditText.getText().toString().trim();
            // The field holds local digits such as "29 123 45 67", so the country code is
            // prepended before parcePhone and phoneTEST are applied.
            phone = "375" + phone;
            String parsedPhone = IsValidPhone.parcePhone(phone);
            parsedPhone = TEST_RELEASE.phoneTEST(parsedPhone);
            getPresenter().sendPhone(parsedPhone);
        } else {
            mDialog = new InformationDialog(getActivity(), Constants.DialogEnum
                    .ONE_BUTTON_MODE,
                    "", getString(R.string.network_error));
            mDialog.show();
        }
    }

    /**
     * Clearing the field also re-runs the validity stream, so the send button is disabled again.
     */
    @OnClick(R.id.iv_remove_phone)
    void removePhone() {
        mPhoneEditText.setText("");
    }

    @OnClick(R.id.fragment_forget_signup_text)
    void onClickSignUp() {
        getPresenter().callRegistration();
    }

    @OnClick(R.id.fragment_forget_remembered_password_text)
    void onClickRemembered() {
        getPresenter().callRememberedPassword();
    }

    @Override
    public ForgetPasswordPresenter createPresenter() {
        return mForgetPasswordPresenter;
    }

    @Override
    public void initViews() {
        ((HomeActivity) getActivity()).enabledSlidingMenu(false);

        mPhoneEditText.clearFocus();

        loginAndPassword();
        mPhoneEditTextPref.setText(getString(R.string.phone_number, "375"));
        // Formats the number while typing; the fragment's own TextWatcher methods are a different
        // listener from this one.
        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                StringBuilder phoneNumber = new StringBuilder(text);
                // insert a separator after each digit group while typing
                if (!text.isEmpty() && before == 0) {
                    // Only on insertion (before == 0) is a space appended at lengths 2, 6 and 9:
                    // typing "29" gives "29 ", "29 123" gives "29 123 ", "29 123 45" gives "29 123
                    // 45 ", and two more digits give "29 123 45 67". The setText call re-enters
                    // this method with before equal to the old length, which is nonzero, so no
                    // second space is added; deletions also add none.
                    if (text.length() == 2 || text.length() == 6 || text.length() == 9) {
                        phoneNumber.append(" ");
                        mPhoneEditText.setText(phoneNumber.toString());
                    }
                }
                // setText puts the caret at the start, so it is moved back to the end after every
                // change.
                mPhoneEditText.setSelection(mPhoneEditText.getText().length());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        mPhoneEditText.clearFocus();
        initToolbar();
    }

    private void loginAndPassword() {
        // Both sources are the same field's text stream; RxTextView.textChanges emits the current
        // text on subscription, so the button state is set right away.
        Observable<Boolean> phoneValid = Observable.
                combineLatest(RxTextView.textChanges(mPhoneEditText), RxTextView.textChanges(mPhoneEditText),
                        new Func2<CharSequence, CharSequence, Boolean>() {
                            @Override
                            public Boolean call(CharSequence text, CharSequence phoneText) {
                                String val = mPhoneEditText.getText().toString().trim();
                                // Accepts exactly two, three, two and two digits separated by
                                // single spaces, the shape the formatter produces, so a partly
                                // typed number keeps the button disabled.
                                return val.matches("^[0-9]{2}[ ][0-9]{3}[ ][0-9]{2}[ ][0-9]{2}$") &&
                                        phoneText.length() > 5;
                            }
                        });
        phoneValid.subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean enabled) {
                setEnabledSignIn(enabled);
            }
        });
    }

    @Override
    protected void initToolbar() {
        mTitleToolbar.setText(getString(R.string.forget_password_title));
        ((HomeActivity) getActivity()).setToolbar(mToolbar);
    }

    /**
     * The disabled state fades the button to 0.2 alpha and forces white text; the enabled branch
     * restores only the alpha.
     */
    private void setEnabledSignIn(boolean needEnabled) {
        if (needEnabled) {
            mSendButton.setEnabled(true);
            mSendButton.setAlpha(1.0f);
        } else {
            mSendButton.setAlpha(0.2f);
            mSendButton.setTextColor(getResources().getColor(R.color.color_white));
            mSendButton.setEnabled(false);
        }
    }

    @Override
    protected void injectDependencies() {
        // The base class's injection runs first, then the activity component fills
        // mForgetPasswordPresenter.
        super.injectDependencies();
        getActivityComponent().inject(this);
    }

    @Override
    public void showCheckCodeDialog() {
        mDialog = new InformationDialog(getActivity(), Constants.DialogEnum
                .INPUT_MODE, "", getString(R.string.enter_code_sms));
        mDialog.onDialogResult = this::onDialogResult;
        mDialog.show();
    }

    public void onDialogResult(Constants.DialogResult result, Object... params) {
        // Every result, OK or not, first dismisses whatever mDialog currently refers to.
        showLoading(false);
        if (result == Constants.DialogResult.OK) {
            if(!Utils.isNetworkConnected()) {
                mDialog = new InformationDialog(getActivity(),
                        Constants.DialogEnum.ONE_BUTTON_MODE,
                        "", getString(R.string.network_error));
                mDialog.show();
                return;
            }
            // params[0] is the entered SMS code, cast to String. The phone is built as onClickSend
            // built the one the code was sent to.
            String sms_code = (String) params[0];
            getPresenter().callCheckCode(TEST_RELEASE.phoneTEST(IsValidPhone.parcePhone("375" + mPhoneEditText.getText().toString().trim())), sms_code);
        }
    }

    @Override
    public void showLoading(boolean show) {
        // A progress dialog replaces the mDialog reference, so a later showLoading(false)
        // dismisses this progress dialog.
        if (show) {
            mDialog = new InformationDialog(getActivity(), Constants.DialogEnum
                    .PROGRESS_MODE);
            mDialog.show();
        } else mDialog.dismiss();
    }

    @Override
    public boolean getShowLoading() {
        // Before any dialog has been created there is nothing showing, so false is returned.
        if(mDialog != null){
            return mDialog.isShowing();
        }
        return false;
    }

    @Override
    public void showError(Throwable e) {
        // Dialogs in the fragment manager are dismissed, then the activity handles the exception.
        Utils.dismissAllDialogs(getFragmentManager());
        ((HomeActivity) getActivity()).showError(e);
    }

    @Override
    public void showError(String msg) {
        Utils.dismissAllDialogs(getFragmentManager());
        mDialog = new InformationDialog(getActivity(), Constants.DialogEnum
                .ONE_BUTTON_MODE,
                "", msg);
        mDialog.show();
    }

    @Override
    public void showDialogSMS(final String phone) {
        // Unlike showCheckCodeDialog, the code is checked against the phone passed in rather than
        // one rebuilt from the field.
        mDialog = new InformationDialog(getActivity(), Constants.DialogEnum
                .ONE_BUTTON_MODE_SMS, getString(R.string.enter_code_sms), "");
        mDialog.setOnDialogResult((result, params) -> {
            showLoading(false);
            if (result == Constants.DialogResult.OK) {
                String sms_code = (String) params[0];
                getPresenter().callCheckCode(phone, sms_code);
            }
        });
        mDialog.show();
    }

    @Override
    public void showDialogSMS_Error(final String phone, final String otp) {
        mDialog = new InformationDialog(getActivity(), Constants.DialogEnum
                .ONE_BUTTON_MODE_SMS, getString(R.string.enter_code_sms), "");
        mDialog.setOnDialogResult((result, params) -> {
            showLoading(false);
            if (result == Constants.DialogResult.OK) {
                String sms_code = (String) params[0];
                getPresenter().callCheckCode(phone, sms_code);
            }
        });
        mDialog.show();
        // Handler() uses the calling thread's Looper, so this method has to be called on a thread
        // that has one, normally the main thread.
        Handler handler = new Handler();
        // After 50 ms, the code error is applied only if mDialog is non-null and still showing at
        // that moment.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.showErrorSmsCode(otp);
                }
            }
        }, 50);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The keyboard opened for the phone field is hidden once the fragment is destroyed.
        Utils.hideSoftKeyboard(getActivity());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Enables sending when the whole field matches Android's Patterns.PHONE, a looser test
        // than the spaced pattern used by loginAndPassword.
        boolean phoneOk = Patterns.PHONE.matcher(mPhoneEditText.getText()).matches();
        setEnabledSignIn(phoneOk);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, so bus events reach the fragment only between start
        // and stop.
        getPresenter().getBus().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop so the registration mirrors the one made after
        // super.onStart.
        getPresenter().getBus().unregister(this);
        Utils.hideSoftKeyboard(getActivity());
        super.onStop();

    }

}
