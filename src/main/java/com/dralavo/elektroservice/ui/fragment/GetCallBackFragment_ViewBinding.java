/*
 * Binds GetCallBackFragment to its inflated layout for ButterKnife. The constructor looks up each
 * annotated view by id in the source view, casts it and stores it in the fragment's field. It
 * wires the start-time, end-time and submit clicks through DebouncingOnClickListener. The three
 * clickable views are also kept here so unbind can detach their listeners, and unbind then nulls
 * every bound field and can run only once.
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

public class GetCallBackFragment_ViewBinding implements Unbinder {
  private GetCallBackFragment target;

  /**
   * Held only so unbind can remove the start-time click listener.
   */
  private View view2131231082;

  private View view2131231083;

  private View view2131231087;

  public GetCallBackFragment_ViewBinding(final GetCallBackFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // quoted field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text_view, "field 'mTitleToolbar'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.get_call_back_title, "field 'mTitleTextView'", TextView.class);
    // One lookup serves both the field and the click target; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.get_call_back_textView_time_from, "field 'mTimeTextFrom' and method 'changeTimeFrom'");
    target.mTimeTextFrom = Utils.castView(view, R.id.get_call_back_textView_time_from, "field 'mTimeTextFrom'", TextView.class);
    view2131231082 = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, which keeps a
    // double tap from running changeTimeFrom twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeTimeFrom();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_call_back_textView_time_to, "field 'mTimeTextTo' and method 'changeTextTo'");
    target.mTimeTextTo = Utils.castView(view, R.id.get_call_back_textView_time_to, "field 'mTimeTextTo'", TextView.class);
    view2131231083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeTextTo();
      }
    });
    target.mUserNameEditText = Utils.findRequiredViewAsType(source, R.id.get_call_back_user_name, "field 'mUserNameEditText'", EditText.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.get_call_back_editText_phone, "field 'mPhoneEditText'", EditText.class);
    target.mCommentEditText = Utils.findRequiredViewAsType(source, R.id.get_call_back__editText_comment, "field 'mCommentEditText'", EditText.class);
    // The submit button has no field, so its view is kept only for unbinding.
    view = Utils.findRequiredView(source, R.id.get_call_button_call, "method 'sendApplication'");
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendApplication();
      }
    });
  }

  @Override
  public void unbind() {
    GetCallBackFragment target = this.target;
    // Target is cleared before the fields, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitleToolbar = null;
    target.mTitleTextView = null;
    target.mTimeTextFrom = null;
    target.mTimeTextTo = null;
    target.mUserNameEditText = null;
    target.mPhoneEditText = null;
    target.mCommentEditText = null;

    // Listeners are detached so the views no longer reference the fragment after unbinding.
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
  }
}
