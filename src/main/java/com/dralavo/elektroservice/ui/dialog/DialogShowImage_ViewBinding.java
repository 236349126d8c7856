/*
 * Connects DialogShowImage to its layout. The constructor looks up the image view into the
 * dialog's field and points the cancel icon's clicks at tiv_cancelClick, and unbind() undoes both.
 * The one-argument constructor searches the dialog window's decor view, while the two-argument one
 * searches the root it is given.
 */
package com.dralavo.elektroservice.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

public class DialogShowImage_ViewBinding implements Unbinder {
  private DialogShowImage target;

  /**
   * Kept only so unbind() can detach the click listener, because the cancel icon has no field in
   * the dialog.
   */
  private View view2131231119;

  public DialogShowImage_ViewBinding(DialogShowImage target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogShowImage_ViewBinding(final DialogShowImage target, View source) {
    this.target = target;

    View view;
    target.iv_icon_show = Utils.findRequiredViewAsType(source, R.id.iv_icon_show, "field 'iv_icon_show'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'tiv_cancelClick'");
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiv_cancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogShowImage target = this.target;
    // A second unbind() fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon_show = null;

    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}
