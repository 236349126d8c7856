/*
 * Binds ProgramDetailedFragment's annotated view fields to the views in a given layout and wires
 * the download button to onClickDownload. The constructor looks up each view by id and throws if
 * any is missing or of the wrong type. unbind clears every field and the click listener and may be
 * called only once per binding.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

public class ProgramDetailedFragment_ViewBinding implements Unbinder {
  private ProgramDetailedFragment target;

  /**
   * Holds the download button view so that unbind can remove its click listener.
   */
  private View view2131230990;

  @UiThread
  public ProgramDetailedFragment_ViewBinding(final ProgramDetailedFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from source or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mLogoImage = Utils.findRequiredViewAsType(source, R.id.fragment_detailed_icon_image, "field 'mLogoImage'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.fragment_detailed_name_text, "field 'mNameText'", TextView.class);
    target.mVersionText = Utils.findRequiredViewAsType(source, R.id.fragment_detailed_version_text, "field 'mVersionText'", TextView.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.fragment_detailed_description_text, "field 'mDescriptionText'", TextView.class);
    target.mSiteText = Utils.findRequiredViewAsType(source, R.id.fragment_detailed_site_text, "field 'mSiteText'", TextView.class);
    target.mRecommendedText = Utils.findRequiredViewAsType(source, R.id.fragment_detailed_recomented_text, "field 'mRecommendedText'", TextView.class);
    target.mSerialKeysLayout = Utils.findRequiredViewAsType(source, R.id.fragment_program_detailed_serial_keys, "field 'mSerialKeysLayout'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text_view, "field 'mTitleToolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_detailed_download_button, "method 'onClickDownload'");
    view2131230990 = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onClickDownload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDownload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramDetailedFragment target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoImage = null;
    target.mNameText = null;
    target.mVersionText = null;
    target.mDescriptionText = null;
    target.mSiteText = null;
    target.mRecommendedText = null;
    target.mSerialKeysLayout = null;
    target.mToolbar = null;
    target.mTitleToolbar = null;

    // Detaching the listener stops the button from keeping a reference to the fragment.
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
  }
}
