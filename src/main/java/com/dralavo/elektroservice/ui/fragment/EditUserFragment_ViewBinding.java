/*
 * Binds the views of an EditUserFragment's layout to its fields and sends taps on the photo to
 * onClickPhoto. The constructor looks up each required view in the given root and writes it into
 * the fragment. unbind reverses this by nulling those fields and removing the photo listener, and
 * it may run only once per binding.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

public class EditUserFragment_ViewBinding implements Unbinder {
  private EditUserFragment target;

  /**
   * Kept only so unbind can remove the click listener that the constructor installed.
   */
  private View viewPhotoImage;

  public EditUserFragment_ViewBinding(final EditUserFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text_view, "field 'mTitleToolbar'", TextView.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.fragment_edit_user_layout, "field 'mEditLayout'", RelativeLayout.class);
    // The photo view is looked up once and then cast, because it serves both as a field and as the
    // source of the click handler.
    view = Utils.findRequiredView(source, R.id.fragment_edit_user_photo_image, "field 'mPhotoImage' and method 'onClickPhoto'");
    target.mPhotoImage = Utils.castView(view, R.id.fragment_edit_user_photo_image, "field 'mPhotoImage'", ImageView.class);
    viewPhotoImage = view;
    // The debouncing listener ignores further taps until the main thread has run once after the
    // first tap, so a quick double tap calls onClickPhoto only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.fragment_edit_user_name_text, "field 'mNameText'", EditText.class);
    target.mSurnameText = Utils.findRequiredViewAsType(source, R.id.fragment_edit_user_surname_text, "field 'mSurnameText'", EditText.class);
    target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.fragment_edit_user_phone_text, "field 'mPhoneText'", EditText.class);
    target.mPasswordText = Utils.findRequiredViewAsType(source, R.id.fragment_edit_user_password_text, "field 'mPasswordText'", EditText.class);
    target.mCardText = Utils.findRequiredViewAsType(source, R.id.fragment_edit_user_card_text, "field 'mCardText'", EditText.class);
  }

  @Override
  public void unbind() {
    EditUserFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitleToolbar = null;
    target.mEditLayout = null;
    target.mPhotoImage = null;
    target.mNameText = null;
    target.mSurnameText = null;
    target.mPhoneText = null;
    target.mPasswordText = null;
    target.mCardText = null;

    // The listener refers to the fragment, so removing it lets the fragment be released along with
    // its view.
    viewPhotoImage.setOnClickListener(null);
    viewPhotoImage = null;
  }
}
