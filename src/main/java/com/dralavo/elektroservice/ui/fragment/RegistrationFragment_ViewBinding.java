/*
 * Binds RegistrationFragment's views by id from a root view, attaches its click handlers, and
 * clears both in unbind. The constructor looks up each required view, writes it into the
 * fragment's field, and wraps the sign-up and how-it-works clicks in DebouncingOnClickListener. If
 * an id is missing or has the wrong type, the lookup throws with the quoted field description. The
 * two clickable views are kept here so that unbind can detach their listeners.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

public class RegistrationFragment_ViewBinding implements Unbinder {
  private RegistrationFragment target;

  private View viewActionButton;

  private View viewHowItWork;

  public RegistrationFragment_ViewBinding(final RegistrationFragment target, View source) {
    this.target = target;

    View view;
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.fragment_reg_name_text, "field 'mNameEditText'", EditText.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.fragment_reg_phone_text, "field 'mPhoneEditText'", EditText.class);
    target.mSurnameEditText = Utils.findRequiredViewAsType(source, R.id.fragment_reg_surname_text, "field 'mSurnameEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.fragment_reg_password_text, "field 'mPasswordEditText'", EditText.class);
    target.mPasswordRepeatEditText = Utils.findRequiredViewAsType(source, R.id.fragment_reg_password_repeat_text, "field 'mPasswordRepeatEditText'", EditText.class);
    // The action button is both a field and a click target. It is found once as a View, cast to
    // TextView for the field, and kept in viewActionButton.
    view = Utils.findRequiredView(source, R.id.view_action_button_button, "field 'view_action_button_button' and method 'onClickSignUp'");
    target.view_action_button_button = Utils.castView(view, R.id.view_action_button_button, "field 'view_action_button_button'", TextView.class);
    viewActionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignUp();
      }
    });
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_transparent_title_text_view, "field 'mTitleToolbar'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_transparent, "field 'mToolbar'", Toolbar.class);
    // This view has no field in the fragment. It is kept here only so its click listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.fragment_reg_how_it_work_text, "method 'onClickHowItWork'");
    viewHowItWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHowItWork();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationFragment target = this.target;
    // A second unbind throws because target was already cleared. The field is set to null before
    // the views are released, so any later call fails the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEditText = null;
    target.mPhoneEditText = null;
    target.mSurnameEditText = null;
    target.mPasswordEditText = null;
    target.mPasswordRepeatEditText = null;
    target.view_action_button_button = null;
    target.mTitleToolbar = null;
    target.mToolbar = null;

    viewActionButton.setOnClickListener(null);
    viewActionButton = null;
    viewHowItWork.setOnClickListener(null);
    viewHowItWork = null;
  }
}
