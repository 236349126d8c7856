/*
 * Lets the user sign in with a phone number and password. While the phone is typed, spaces are
 * inserted to form the pattern "NN NNN NN NN", and the sign-in button is enabled only when that
 * pattern matches and the password has at least six characters. On sign-in, the "375" prefix is
 * prepended and the result is checked before it goes to LoginPresenter, with a null code. The
 * presenter may call back to show progress, ask again after a communication failure, or request an
 * SMS code. Each of those paths resubmits through callSignIn. Every dialog shown is kept in the
 * one mDialog field.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.common.IsValidPhone;
import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.dialog.InformationDialog;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.LoginPresenter;
import com.dralavo.elektroservice.ui.presenter.view.LoginView;

import javax.inject.Inject;

import rx.Observable;

public class LoginFragment extends BaseFragment<LoginView, LoginPresenter>
    implements LoginView {

  /**
   * Holds whichever dialog was shown last, whether progress, network error or SMS code, so
   * showLoading(false) and getShowLoading act on that dialog whatever its kind.
   */
  private InformationDialog mDialog;
  public final String TAG = getClass().getName();


  @BindView(R.id.fragment_login_phone_text_view)
  EditText mPhoneEditTextPref;

  @BindView(R.id.fragment_login_phone_text)
  EditText mPhoneEditText;

  @BindView(R.id.fragment_login_password_text)
  EditText mPasswordEditText;

  @BindView(R.id.view_action_button_button)
  TextView mSignInButton;

  @Inject
  LoginPresenter mLoginPresenter;

  @Inject
  Utils mUtils;

  @Inject
  PrefManager mPrefManager;


  @Override
  public LoginPresenter createPresenter() {
    return mLoginPresenter;
  }


  @Override
  public void onDestroy() {
    Utils.dismissAllDialogs(getFragmentManager());
    Utils.hideSoftKeyboard(getActivity());
    super.onDestroy();
  }

  @Override
  public void onStart() {
    // The call after super.onStart cancels every notification this app has posted each time the
    // login screen starts.
    super.onStart();
    ((NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
  }

  @Override
  public void onStop() {
    // Dialogs are dismissed and the keyboard hidden before the superclass stop, so neither lingers
    // over the next screen.
    Utils.dismissAllDialogs(getFragmentManager());
    Utils.hideSoftKeyboard(getActivity());
    super.onStop();
  }

  @Override
  protected void initToolbar() {
  }

  @Override
  protected void injectDependencies() {
    super.injectDependencies();
    getActivityComponent().inject(this);
  }

  @OnClick(R.id.fragment_login_remove_text_image)
  void removePhone() {
    mPhoneEditText.setText("");
  }

  @OnClick(R.id.fragment_login_registration)
  void onClickRegistration() {
      getPresenter().callRegistration();
  }

  @OnClick(R.id.fragment_login_forget_password_btn)
  void onClickForgetPassword() {
    getPresenter().callForgetPassword();
  }

  @Override
  public void initViews() {
    // The presenter receives PrefManager before anything else in this method, ahead of any sign-in
    // it may run.
    mLoginPresenter.setPreference(mPrefManager);
    Utils.dismissAllDialogs(getFragmentManager());
    ((HomeActivity) getActivity()).enabledSlidingMenu(false);
    mPhoneEditText.clearFocus();
    // Subscribing before the fields are filled means the saved phone and password set below re-run
    // the validation, so the button state matches the restored values.
    loginAndPassword();
    mPhoneEditText.setText(Utils.getPhoneNormalShowPhoneNotPrefix(mPrefManager.getTelephone()));
    // The fixed prefix is only displayed here; onClickSignIn adds the same "375" to the typed
    // digits.
    mPhoneEditTextPref.setText(getString(R.string.phone_number, "375"));


    if (!mPrefManager.getPasswd().isEmpty()) {
      mPasswordEditText.setText(mPrefManager.getPasswd());
    }

    mPhoneEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Insert a space separator while typing the phone number
        String data = s.toString();
        StringBuilder phoneNumber = new StringBuilder(data);
        // Typing "29" gives length 2 and becomes "29 "; then "29 123" becomes "29 123 ", and "29
        // 123 45" becomes "29 123 45 ". before == 0 limits this to insertions, so deleting a
        // character never adds a space back. The appended lengths 3, 7 and 10 are not in the list,
        // so the nested callback from setText appends nothing more.
        if (!data.isEmpty()) {
          if (before == 0)
            if (data.length() == 2 || data.length() == 6 || data.length() == 9)
              mPhoneEditText.setText(phoneNumber.append(" ").toString());
        }

        // setText puts the cursor at the start, so it is moved back to the end to keep typing in
        // order.
        mPhoneEditText.setSelection(mPhoneEditText.getText().length());
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    mPasswordEditText.setOnFocusChangeListener((v, hasFocus) -> mPasswordEditText.setHint(""));
    mPhoneEditText.clearFocus();
    mPasswordEditText.requestFocus();
    mPasswordEditText.clearFocus();
    mSignInButton.setText(getString(R.string.sign_in));

    if (!mPrefManager.getPasswd().isEmpty()) {
      mPasswordEditText.setText(mPrefManager.getPasswd());
    }

    // The hint is empty while the field has focus and shows the password label otherwise; this
    // listener replaces the earlier one in this method.
    mPasswordEditText.setOnFocusChangeListener((v, hasFocus) -> {
      mPasswordEditText.setHint(hasFocus ? "" : getString(R.string.password));
    });
  }

  @OnClick(R.id.view_action_button_button)
  public void onClickSignIn() {

    if (Utils.isNetworkConnected()) {
      String phone = mPhoneEditText.getText().toString().trim();
      // For "29 123 45 67", fullPhone is "375" followed by the spaced number, and
      // IsValidPhone.parcePhone turns that into the form that is validated and sent.
      String fullPhone = "375" + phone;
      String parsedPhone = IsValidPhone.parcePhone(fullPhone);
      // If the number fails validation, nothing happens and no message is shown.
      if (IsValidPhone.isValidPhone(parsedPhone)) {
        getPresenter().callSignIn(parsedPhone, mPasswordEditText.getText().toString(), null);
      }
    } else {
      mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, "", getString(R.string.network_error));
      mDialog.show();
    }
  }


  private void loginAndPassword() {
    // combineLatest emits only after both fields have emitted; textChanges emits the current text
    // on subscription, so a first result arrives at once.
    Observable.combineLatest(
        RxTextView.textChanges(mPhoneEditText),
        RxTextView.textChanges(mPasswordEditText),
        (phone, password) -> {
          String phoneNumber = mPhoneEditText.getText().toString().trim();
          // Accepts exactly "NN NNN NN NN", e.g. "29 123 45 67"; the phone value is read from the
          // field itself rather than taken from the emitted value.
          boolean isValidPhone = phoneNumber.matches("^[0-9]{2}[ ][0-9]{3}[ ][0-9]{2}[ ][0-9]{2}$");
          // More than five characters, so "abcdef" (six) passes and "abcde" does not.
          boolean isValidPassword = password.length() > 5;
          return isValidPhone && isValidPassword;
        })
        .subscribe(this::setEnabledSignIn);
  }

  @Override
  public void showLoading(boolean show) {
    if (show) {
      mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.PROGRESS_MODE);
      mDialog.show();
    } else {
      // This dismisses whatever dialog mDialog holds at the time, not only a progress dialog.
      mDialog.dismiss();
    }
  }

  @Override
  public boolean getShowLoading() {
    // Reports false when no dialog has been created yet, and otherwise whether the last dialog is
    // still visible.
    return (mDialog != null) ? mDialog.isShowing() : false;
  }

  @Override
  public void showCommunicationResult(String phone, String password, String otp) {

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(getString(R.string.information_dialog_exception_title_authorization));
    builder.setMessage(getString(R.string.bad_authorization_communication_message));
    // Retry resubmits the same phone, password and code after telling the presenter that a repeat
    // is starting.
    builder.setPositiveButton(getString(R.string.bad_authorization_communication_repeat), (dialog, which) -> {
      getPresenter().repeatRequest();
      getPresenter().callSignIn(phone, password, otp);
    });
    builder.setNegativeButton(getString(R.string.bad_authorization_communication_cancel), (dialog, which) ->{
                getPresenter().cancelRequest();
    });
    builder.show();
  }

  @Override
  public void showDialogSMS(String phone, String password, String otp) {
    mDialog = new InformationDialog(getActivity(),
        Constants.DialogEnum.ONE_BUTTON_MODE_SMS,
         getString(R.string.enter_code_sms), "");
    // args[0] carries the entered code. The sign-in is resent with it only on OK, once this
    // dialog is closed, so that the presenter does not take it for a sign-in under way.
    mDialog.setOnDialogResult((result, args) -> {
      // showLoading(false) dismisses mDialog, which here is the SMS dialog itself, for both OK and
      // any other result.
      showLoading(false);
      if (result == Constants.DialogResult.OK) {
        String code = (String) args[0];
        getPresenter().callSignIn(phone, password, code);
      }
    });
    mDialog.show();
  }

  @Override
  public void showDialogSMS_Error(String phone, String password, String otp) {
    mDialog = new InformationDialog(getActivity(),
            Constants.DialogEnum.ONE_BUTTON_MODE_SMS,
            getString(R.string.enter_code_sms), "");
    mDialog.setOnDialogResult((result, args) -> {
      showLoading(false);
      if (result == Constants.DialogResult.OK) {
        String code = (String) args[0];
        getPresenter().callSignIn(phone, password, code);
      }
    });
    mDialog.show();
    // The error is shown 50 ms later on the main thread's queue; the check runs then because the
    // dialog may have been closed or replaced in the meantime.
    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mDialog != null && mDialog.isShowing())
          mDialog.showErrorSmsCode(otp);
      }
    }, 50);
  }

  private void setEnabledSignIn(boolean enabled) {
    if (enabled) {
      mSignInButton.setEnabled(true);
      mSignInButton.setAlpha(1);
      mSignInButton.setTextColor(getResources().getColor(R.color.color_white));
    } else {
      // The disabled look is 20 % opacity with a dimmer text color; the enabled branch restores
      // full opacity and white text.
      mSignInButton.setAlpha(0.2f);
      mSignInButton.setTextColor(getResources().getColor(R.color.color_finished_process));
      mSignInButton.setEnabled(false);
    }
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_login;
  }

  @Override
  public void showError(String message) {
  }
}
