/*
 * Ties a ProfileFragment to the views of its inflated layout and to the activate button's click.
 * The constructor looks up each view by id in the given root, stores it in the fragment's field
 * and wires the button to onClickActivate; unbind later drops those references and the listener.
 * One binding serves one fragment, and a second unbind throws.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it first, which is how a repeated call
   * is caught.
   */
  private ProfileFragment target;

  /**
   * The button has no field on the fragment, so this reference is the only way unbind can reach it
   * to clear its listener.
   */
  private View viewActivateButton;

  /**
   * source is the root view to search, passed apart from target because the fragment is not itself
   * a view. Each lookup throws IllegalStateException if the id is missing or, for the typed
   * lookups, if the view has another class (mCodeText must be an EditText), so a layout mismatch
   * fails here, not later as a null.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text_view, "field 'mTitleToolbar'", TextView.class);
    target.mPhotoImage = Utils.findRequiredViewAsType(source, R.id.fragment_profile_photo_image, "field 'mPhotoImage'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.fragment_profile_name_text, "field 'mNameText'", TextView.class);
    target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.fragment_profile_phone_text, "field 'mPhoneText'", TextView.class);
    target.mCodeText = Utils.findRequiredViewAsType(source, R.id.fragment_profile_code_text, "field 'mCodeText'", EditText.class);
    target.mServicesLoading = Utils.findRequiredViewAsType(source, R.id.fragment_profile_services_loading, "field 'mServicesLoading'", ProgressBar.class);
    target.mServicesRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_profile_services_recycler_view, "field 'mServicesRecyclerView'", RecyclerView.class);
    target.mNotificationsLoading = Utils.findRequiredViewAsType(source, R.id.fragment_profile_notifications_loading, "field 'mNotificationsLoading'", ProgressBar.class);
    target.mNotificationsErrorText = Utils.findRequiredViewAsType(source, R.id.fragment_profile_notifications_error_text, "field 'mNotificationsErrorText'", TextView.class);
    target.mNotificationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_profile_notifications_recycler_view, "field 'mNotificationsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_profile_activate_button, "method 'onClickActivate'");
    viewActivateButton = view;
    // DebouncingOnClickListener drops clicks that come before its re-enable step runs on a later
    // main-thread pass, so a quick double tap calls onClickActivate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActivate();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitleToolbar = null;
    target.mPhotoImage = null;
    target.mNameText = null;
    target.mPhoneText = null;
    target.mCodeText = null;
    target.mServicesLoading = null;
    target.mServicesRecyclerView = null;
    target.mNotificationsLoading = null;
    target.mNotificationsErrorText = null;
    target.mNotificationsRecyclerView = null;

    // Removing the listener stops taps on a view that is still alive from reaching a fragment
    // whose fields are now null.
    viewActivateButton.setOnClickListener(null);
    viewActivateButton = null;
  }
}
