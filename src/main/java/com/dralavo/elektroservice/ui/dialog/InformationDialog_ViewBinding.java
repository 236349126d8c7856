/*
 * Connects InformationDialog to its layout. The constructor looks up each annotated view into the
 * dialog's fields and points both buttons and both photo cards at onClickOk, and unbind() clears
 * the fields and listeners. Each required lookup fails if its id is missing from the source. The
 * dialog's own constructor passes its inflated layout as the source, while the one-argument form
 * searches the window's decor view.
 */
package com.dralavo.elektroservice.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

public class InformationDialog_ViewBinding implements Unbinder {
  private InformationDialog target;

  /**
   * These four views are kept only so unbind() can detach their listeners, because the photo cards
   * have no field in the dialog.
   */
  private View view2131230825;

  private View view2131230826;

  private View view2131230873;

  private View view2131230872;

  /**
   * Searches the dialog window's decor view rather than a given layout root.
   */
  public InformationDialog_ViewBinding(InformationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public InformationDialog_ViewBinding(final InformationDialog target, View source) {
    this.target = target;

    View view;
    // Each button is both a field and a click source, so one lookup serves both uses and is then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.bt_cancel_dialog, "field 'bt_cancel_dialog' and method 'onClickOk'");
    target.bt_cancel_dialog = Utils.castView(view, R.id.bt_cancel_dialog, "field 'bt_cancel_dialog'", TextView.class);
    view2131230825 = view;
    // Passes the clicked view on so that onClickOk can branch on its id. The debouncing listener
    // drops clicks that arrive before it re-enables itself after a previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok_dialog, "field 'bt_ok_dialog' and method 'onClickOk'");
    target.bt_ok_dialog = Utils.castView(view, R.id.bt_ok_dialog, "field 'bt_ok_dialog'", TextView.class);
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk(p0);
      }
    });
    // Plain View lookups, since the dialog only changes the visibility of these sections.
    target.rl_progress = Utils.findRequiredView(source, R.id.rl_progress, "field 'rl_progress'");
    target.rl_photo_mode = Utils.findRequiredView(source, R.id.rl_photo_mode, "field 'rl_photo_mode'");
    target.main_layout_dialog = Utils.findRequiredView(source, R.id.main_layout_dialog, "field 'main_layout_dialog'");
    target.rl_dialog_close_chat = Utils.findRequiredView(source, R.id.rl_dialog_close_chat, "field 'rl_dialog_close_chat'");
    target.view_dialog_active_card = Utils.findRequiredView(source, R.id.view_dialog_active_card, "field 'view_dialog_active_card'");
    target.mActivateDialogCodEditText = Utils.findRequiredViewAsType(source, R.id.dialog_active_card_cod_edit_text, "field 'mActivateDialogCodEditText'", EditText.class);
    target.mGoodButton = Utils.findRequiredViewAsType(source, R.id.dialog_close_chat_good_radio, "field 'mGoodButton'", RadioButton.class);
    target.mBadButton = Utils.findRequiredViewAsType(source, R.id.dialog_close_chat_bad_radio, "field 'mBadButton'", RadioButton.class);
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.dialog_close_chat_comment_text, "field 'mCommentText'", EditText.class);
    // The photo cards bind only a click handler, with no field.
    view = Utils.findRequiredView(source, R.id.cv_dialog_take_foto, "method 'onClickOk'");
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_dialog_load_foto, "method 'onClickOk'");
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformationDialog target = this.target;
    // A second unbind() fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_cancel_dialog = null;
    target.bt_ok_dialog = null;
    target.rl_progress = null;
    target.rl_photo_mode = null;
    target.main_layout_dialog = null;
    target.rl_dialog_close_chat = null;
    target.view_dialog_active_card = null;
    target.mActivateDialogCodEditText = null;
    target.mGoodButton = null;
    target.mBadButton = null;
    target.mCommentText = null;

    // Removing the listeners stops these views from calling into the dialog after unbinding.
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
  }
}
