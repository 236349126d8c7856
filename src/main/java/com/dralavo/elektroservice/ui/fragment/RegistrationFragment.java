/*
 * Drives a sign-up screen. Five text fields feed a combined check that enables the action button
 * only when the phone text matches Android's phone pattern and the other four fields are
 * non-empty. A click builds a PersonResponse from the fields, plus a Base64-encoded drawable as
 * the photo, and hands it to the presenter's callSignUp, or shows a network-error dialog when
 * offline. The presenter answers through the RegistrationView callbacks here: a progress dialog, a
 * success dialog, a retry or cancel alert, or an SMS-code dialog whose OK sends the same request
 * again with the code set in otp. The presenter's bus is registered in onStart and unregistered in
 * onStop.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.model.api.PersonResponse;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.dialog.InformationDialog;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.RegistrationPresenter;
import com.dralavo.elektroservice.ui.presenter.view.RegistrationView;

import javax.inject.Inject;

import rx.Observable;

public class RegistrationFragment extends BaseFragment<RegistrationView, RegistrationPresenter> implements RegistrationView {
    public final String TAG = getClass().getName();

    @BindView(R.id.toolbar_transparent)
    Toolbar mToolbar;

    @BindView(R.id.view_action_button_button)
    TextView view_action_button_button;

    @BindView(R.id.fragment_reg_name_text)
    EditText mNameEditText;

    @BindView(R.id.fragment_reg_phone_text)
    EditText mPhoneEditText;

    @BindView(R.id.fragment_reg_surname_text)
    EditText mSurnameEditText;

    @BindView(R.id.fragment_reg_password_text)
    EditText mPasswordEditText;

    @BindView(R.id.fragment_reg_password_repeat_text)
    EditText mPasswordRepeatEditText;

    @BindView(R.id.toolbar_transparent_title_text_view)
    TextView mTitleToolbar;
    /**
     * Filled by RegistrationFragment_MembersInjector when injectDependencies runs. createPresenter
     * returns this field as it stands, so it is null if asked for before injection.
     */
    @Inject
    RegistrationPresenter mRegistrationPresenter;

    PrefManager mPref;

    Utils mUtils;

    /**
     * Holds the InformationDialog created most recently. Each show method that builds a dialog
     * replaces it, and showLoading(false) and getShowLoading act on whatever it holds at that
     * moment.
     */
    private InformationDialog mDialog;

    @Override
    public RegistrationPresenter createPresenter() {
        return mRegistrationPresenter;
    }

    /**
     * Turns off the activity's sliding menu for this screen, wires the field checks and focus
     * behaviour, then sets up the toolbar.
     */
    @Override
    public void initViews() {
        ((HomeActivity) getActivity()).enabledSlidingMenu(false);
        initLoginAndPassword();
        initToolbar();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_registration;
    }

    @Override
    protected void initToolbar() {
        mTitleToolbar.setText(getString(R.string.registration_title));
        ((HomeActivity) getActivity()).setToolbar(mToolbar);
    }

    private void initLoginAndPassword() {

        // combineLatest emits only after each of the five text streams has emitted once.
        // RxTextView.textChanges emits the current text on subscribe, so a result is computed at
        // once: with all fields empty it is false and the button starts disabled.
        Observable<Boolean> canSignUp = Observable.combineLatest(
                RxTextView.textChanges(mPhoneEditText),
                RxTextView.textChanges(mNameEditText),
                RxTextView.textChanges(mSurnameEditText),
                RxTextView.textChanges(mPasswordEditText),
                RxTextView.textChanges(mPasswordRepeatEditText),
                (CharSequence phoneSeq, CharSequence usersNameSeq, CharSequence userSurnameSeq, CharSequence passwordSeq, CharSequence passwordRepeatSeq) -> {
                    boolean result = false;
                    // Example: a phone field holding only "+" fails Patterns.PHONE, so the result
                    // stays false even with the other four fields filled. The two password fields
                    // are only tested for length here; the model carries both values to the
                    // presenter.
                    if (Patterns.PHONE.matcher(phoneSeq).matches() &&
                            usersNameSeq.length() > 0 &&
                            userSurnameSeq.length() > 0 &&
                            passwordSeq.length() > 0 &&
                            passwordRepeatSeq.length() > 0) {
                        result = true;
                    }
                    return result;
                });

        // Each emission enables or dims the action button through setEnabledSignIn.
        canSignUp.subscribe((Boolean result) -> setEnabledSignIn(result));

        view_action_button_button.setText(getString(R.string.sign_up));

        // The hint is cleared while the field has focus and restored from resources when focus
        // leaves. The surname and both password fields below follow the same pattern.
        mNameEditText.setOnFocusChangeListener((View view, boolean hasFocus) -> mNameEditText.setHint(hasFocus ? ("") : getString(R.string.name)));
        // Focusing an empty phone field prefills "+". Leaving it with only that one character
        // clears it again, so the empty field does not show a bare "+".
        mPhoneEditText.setOnFocusChangeListener((View view, boolean hasFocus) -> {
            if (hasFocus && mPhoneEditText.getText().toString().isEmpty()) {
                mPhoneEditText.setText("+");
            } else if (!hasFocus && mPhoneEditText.getText().length() == 1) {
                mPhoneEditText.setText("");
                mPhoneEditText.setHint(hasFocus ? "" : getString(R.string.phone));
            }
        });

        // Keeps the "+" prefix while the phone field is focused. If the user deletes everything,
        // "+" is put back and the cursor is placed after it at index 1. Setting the text re-enters
        // afterTextChanged, but the field is then non-empty, so it does not loop.
        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mPhoneEditText.getText().toString().isEmpty() &&
                        mPhoneEditText.isFocused()) {
                    mPhoneEditText.setText("+");
                    mPhoneEditText.setSelection(1);
                }
            }
        });


        mSurnameEditText.setOnFocusChangeListener((View view, boolean hasFocus) -> mSurnameEditText.setHint(hasFocus ? ("") : this.getString(R.string.surname)));
        mPasswordEditText.setOnFocusChangeListener((View view, boolean hasFocus) -> mPasswordEditText.setHint(hasFocus ? ("") : this.getString(R.string.password)));
        mPasswordRepeatEditText.setOnFocusChangeListener((View view, boolean hasFocus) -> mPasswordRepeatEditText.setHint(hasFocus ? ("") : this.getString(R.string.repeat_password)));
    }

    /**
     * Reads the five fields as they are; the click only arrives while the combined check has
     * enabled the button. The photo is the add-photo drawable decoded to a Bitmap and turned into
     * Base64 by Utils.encodeTobase64.
     */
    @OnClick(R.id.view_action_button_button)
    void onClickSignUp() {
        PersonResponse model = new PersonResponse();
        String photoBase64 = Utils.encodeTobase64(BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_add_photo));
        model.setUser_photo(photoBase64);
        model.setName(mNameEditText.getText().toString());
        model.setSurname(mSurnameEditText.getText().toString());
        model.setTelephone(mPhoneEditText.getText().toString());
        model.setPassword(mPasswordEditText.getText().toString());
        model.setPasswordConfirm(mPasswordRepeatEditText.getText().toString());
        // When offline, no request is made. A one-button dialog with an empty title shows the
        // network-error text instead.
        if(Utils.isNetworkConnected()){
            getPresenter().callSignUp(model);
        }else{
            mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, "", getString(R.string.network_error));
            mDialog.show();
        }

    }

    /**
     * Forwards the how-it-works link to the presenter. No field values are read.
     */
    @OnClick(R.id.fragment_reg_how_it_work_text)
    void onClickHowItWork(){
        getPresenter().callHowItWork();
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        getActivityComponent().inject(this);
    }

    /**
     * Bus events reach this fragment only between this register and the unregister in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        getPresenter().getBus().register(this);
    }

    @Override
    public void onStop() {
        // Dialogs are dismissed before super.onStop so none stay up once the fragment stops. The
        // bus registration of onStart ends here.
        getPresenter().getBus().unregister(this);
        Utils.dismissAllDialogs(getFragmentManager());
        super.onStop();
    }

    /**
     * true creates and shows a new progress dialog in mDialog. false dismisses whatever mDialog
     * holds, which is the progress dialog only if no other dialog was created in between.
     */
    @Override
    public void showLoading(boolean show) {
        if (show) {
            mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.PROGRESS_MODE);
            mDialog.show();
        } else {
            mDialog.dismiss();
        }
    }

    /**
     * Reports whether the most recent dialog is on screen, whatever its mode. It returns false
     * when no dialog has been made yet.
     */
    @Override
    public boolean getShowLoading() {
        return mDialog != null ? mDialog.isShowing() : false;
    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showSuccessDialog(String errorMessage) {
        // The title is formatted with the name currently in the name field, and the body is a
        // fixed resource text.
        mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, getString(R.string.registration_dialog_title, mNameEditText.getText().toString()), getString(R.string.registration_text));
        mDialog.show();
    }

    /**
     * Offers retry or cancel after a failed exchange. Repeat tells the presenter to repeat and
     * then resends the same request object; Cancel only calls cancelRequest. It uses a plain
     * AlertDialog, so mDialog is left as it was.
     */
    @Override
    public void showCommunicationResult(PersonResponse request) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.information_dialog_exception_title_authorization));
        builder.setMessage(getString(R.string.bad_authorization_communication_message));
        builder.setPositiveButton(getString(R.string.bad_authorization_communication_repeat), (DialogInterface dialog, int which) -> {
            getPresenter().repeatRequest();
            getPresenter().callSignUp(request);
        });
        builder.setNegativeButton(getString(R.string.bad_authorization_communication_cancel), (DialogInterface dialog, int which) -> getPresenter().cancelRequest());
        builder.show();
    }

    @Override
    public void showDialogSMS(PersonResponse request) {
        mDialog = new InformationDialog(getActivity(),Constants.DialogEnum.ONE_BUTTON_MODE_SMS, getString(R.string.enter_code_sms), "");
        // On OK, args[0] carries the entered code. It is stored in the request's otp and the same
        // request is sent again, once this dialog is closed.
        mDialog.setOnDialogResult((Constants.DialogResult result, Object... args) -> {
            // Runs for every result, not only OK. It dismisses whatever mDialog holds, normally
            // this SMS dialog.
            showLoading(false);
            if (result == Constants.DialogResult.OK) {
                String code = (String) args[0];
                // The request is changed in place, so any later callback handed this same object
                // sees the code in otp.
                request.otp = code;
                getPresenter().callSignUp(request);
            }
        });
        mDialog.show();
    }

    @Override
    public void showDialogSMS_Error(PersonResponse person) {
        // Same flow as showDialogSMS, but the person passed in still carries the otp that was
        // refused, and the delayed step below shows that otp as the error.
        mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE_SMS, getString(R.string.enter_code_sms), "");
        mDialog.setOnDialogResult((Constants.DialogResult result, Object... args) -> {
            showLoading(false);
            if (result == Constants.DialogResult.OK) {
                String code = (String) args[0];
                person.otp = code;
                getPresenter().callSignUp(person);
            }
        });
        mDialog.show();

        // After 50 ms, if the dialog is still showing, the rejected code is passed to
        // showErrorSmsCode.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.showErrorSmsCode(person.otp);
                }
            }
        }, 50);
    }

    /**
     * Enabled shows the button at full opacity. Disabled dims it to 0.2 alpha, sets white text and
     * blocks clicks.
     */
    private void setEnabledSignIn(boolean isEnabled) {
        if (isEnabled) {
            view_action_button_button.setEnabled(true);
            view_action_button_button.setAlpha(1f);
        } else {
            view_action_button_button.setAlpha(0.2f);
            view_action_button_button.setTextColor(getResources().getColor(R.color.color_white));
            view_action_button_button.setEnabled(false);
        }
    }
}
