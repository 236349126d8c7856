/*
 * Binds ForgetPasswordFragment's five view fields and four click handlers from its layout. The
 * send button is both a field and a click target, while the remove-phone, sign-up and
 * remembered-password views are bound only for their clicks, so only their listener views are kept
 * here. unbind may run only once; it nulls the fragment's fields, then removes each listener
 * through the kept references.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ForgetPasswordFragment target;

  private View sendButtonClickView;
  private View removePhoneClickView;
  private View signUpClickView;
  private View rememberedClickView;

  public ForgetPasswordFragment_ViewBinding(ForgetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one step and fails if the id is
    // missing or the view is not an EditText.
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.fragment_login_phone_text, "field 'mPhoneEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_forget_send_button, "field 'mSendButton' and method 'onClickSend'");
    target.mSendButton = Utils.castView(view, R.id.fragment_forget_send_button, "field 'mSendButton'", Button.class);
    sendButtonClickView = view;
    // Clicks are debounced by ButterKnife before onClickSend runs, so a fast double tap sends the
    // phone only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSend();
      }
    });
    target.mPhoneEditTextPref = Utils.findRequiredViewAsType(source, R.id.fragment_login_phone_text_view, "field 'mPhoneEditTextPref'", EditText.class);
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_transparent_title_text_view, "field 'mTitleToolbar'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_transparent, "field 'mToolbar'", Toolbar.class);
    // The remove-phone icon has no fragment field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_remove_phone, "method 'removePhone'");
    removePhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removePhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_forget_signup_text, "method 'onClickSignUp'");
    signUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_forget_remembered_password_text, "method 'onClickRemembered'");
    rememberedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRemembered();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the guard above trips on any later call.
    this.target = null;

    target.mPhoneEditText = null;
    target.mSendButton = null;
    target.mPhoneEditTextPref = null;
    target.mTitleToolbar = null;
    target.mToolbar = null;

    // Detaching the listeners drops the views' references to the captured fragment.
    sendButtonClickView.setOnClickListener(null);
    sendButtonClickView = null;
    removePhoneClickView.setOnClickListener(null);
    removePhoneClickView = null;
    signUpClickView.setOnClickListener(null);
    signUpClickView = null;
    rememberedClickView.setOnClickListener(null);
    rememberedClickView = null;
  }
}
