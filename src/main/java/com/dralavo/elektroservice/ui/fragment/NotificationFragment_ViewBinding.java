/*
 * Binds a NotificationFragment's views from the given root: the toolbar and its title, plus the
 * notification's title, date and description text views. unbind nulls them again. Each lookup
 * throws if its id is missing or the view has another type, and the quoted field text goes into
 * that error message. Because target is cleared first, a second unbind throws.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text_view, "field 'mTitleToolbar'", TextView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.fragment_notification_title_text, "field 'mTitleText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.fragment_notification_date_text, "field 'mDateText'", TextView.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.fragment_notification_description_text, "field 'mDescriptionText'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitleToolbar = null;
    target.mTitleText = null;
    target.mDateText = null;
    target.mDescriptionText = null;
  }
}
