/*
 * Connects the fragment's layout to its fields and handlers. The constructor looks up each
 * required view in the inflated source, casts it into the matching field and attaches listeners
 * that call the fragment's handler methods. Every view that gets a listener is also kept in its
 * own field so unbind can detach that listener later. Nine views, the image and the text of each
 * expert option plus the back image, share expertDialog, which tells them apart by the clicked
 * view. unbind may run only once; it clears the fragment's fields and listeners so the views no
 * longer call into it.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

public class ClientServiceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private ClientServiceFragment target;

  /**
   * Each view field like this one keeps a view that got a listener, so unbind can remove it. Views
   * bound only through findRequiredViewAsType have no listener and need no such reference.
   */
  private View view7f080104;

  private View view7f080103;

  private View view7f080107;

  private View view7f08010a;

  private View view7f0800b0;

  private View view7f0800b6;

  private View view7f0800af;

  private View view7f0800b5;

  private View view7f0800b8;

  private View view7f0800b1;

  private View view7f0800ae;

  private View view7f0800b7;

  private View view7f0800b2;

  public ClientServiceFragment_ViewBinding(final ClientServiceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view has another type, so layout mismatches show up at bind time rather
    // than as a later null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mRecyclerView'", RecyclerView.class);
    target.mActiveLayout = Utils.findRequiredViewAsType(source, R.id.fragment_client_service_active_serveces, "field 'mActiveLayout'", RelativeLayout.class);
    View view;
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast, so one lookup serves both. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.fragment_clientService_button, "field 'mButton' and method 'onClickProlongButton'");
    target.mButton = Utils.castView(view, R.id.fragment_clientService_button, "field 'mButton'", Button.class);
    view7f080104 = view;
    // DebouncingOnClickListener ignores clicks that arrive before a re-enable message posted by
    // the previous click has run, so near-simultaneous taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProlongButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_clien_service_new_chat_image, "field 'mNewChat' and method 'onClickNewChat'");
    target.mNewChat = Utils.castView(view, R.id.fragment_clien_service_new_chat_image, "field 'mNewChat'", ImageView.class);
    view7f080103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The delayed performClick in onClickNewChat comes back to the fragment through this
        // listener.
        target.onClickNewChat();
      }
    });
    target.mServiceLayout = Utils.findRequiredViewAsType(source, R.id.fragment_client_service_active_service_layout, "field 'mServiceLayout'", RelativeLayout.class);
    target.mLoadingService = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingService'", RelativeLayout.class);
    target.mErrorServiceLayout = Utils.findRequiredViewAsType(source, R.id.fragment_client_service_error_layout, "field 'mErrorServiceLayout'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text_view, "field 'mTitleToolbar'", TextView.class);

    view = Utils.findRequiredView(source, R.id.fragment_client_service_auto_checkbox, "field 'mProlongCheckbox' and method 'onClickAutoProlong'");
    target.mProlongCheckbox = Utils.castView(view, R.id.fragment_client_service_auto_checkbox, "field 'mProlongCheckbox'", CheckBox.class);
    view7f080107 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onClickAutoProlong();
      }
    });
    target.mDialogExpertTypeLayout = Utils.findRequiredViewAsType(source, R.id.dialog_expert_type_layout_main, "field 'mDialogExpertTypeLayout'", RelativeLayout.class);
    target.mBlackCover = Utils.findRequiredViewAsType(source, R.id.black_cover, "field 'mBlackCover'", ImageView.class);

    view = Utils.findRequiredView(source, R.id.fragment_client_service_how_work_text, "method 'onClickHowItWork'");
    view7f08010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHowItWork();
      }
    });
    // From here on, nine views call expertDialog with the clicked view p0, whose id selects the
    // action.
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_imageView_chat, "method 'expertDialog'");
    view7f0800b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expertDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_textView_chat, "method 'expertDialog'");
    view7f0800b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expertDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_imageView_sip, "method 'expertDialog'");
    view7f0800b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expertDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_textView_sip, "method 'expertDialog'");
    view7f0800b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expertDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_imageView_call, "method 'expertDialog'");
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expertDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_textView_call, "method 'expertDialog'");
    view7f0800b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expertDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_imageView_stream, "method 'expertDialog'");
    view7f0800b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expertDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_textView_stream, "method 'expertDialog'");
    view7f0800b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expertDialog(p0);
      }
    });
    // The back image shares the same handler; expertDialog takes no action for it but still closes
    // the overlay.
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_imageView_back, "method 'expertDialog'");
    view7f0800ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expertDialog(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target is cleared before anything else.
   * It nulls the fragment's view fields and removes every listener it attached, so the released
   * views no longer hold handlers that reach the fragment.
   */
  @Override
  public void unbind() {
    ClientServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mActiveLayout = null;
    target.mButton = null;
    target.mNewChat = null;
    target.mServiceLayout = null;
    target.mLoadingService = null;
    target.mErrorServiceLayout = null;
    target.mToolbar = null;
    target.mTitleToolbar = null;
    target.mProlongCheckbox = null;
    target.mDialogExpertTypeLayout = null;
    target.mBlackCover = null;

    // Listener removal must use the stored references, because the fragment's own fields were
    // already nulled above.
    view7f080104.setOnClickListener(null);
    view7f080104 = null;
    view7f080103.setOnClickListener(null);
    view7f080103 = null;
    ((CompoundButton) view7f080107).setOnCheckedChangeListener(null);
    view7f080107 = null;
    view7f08010a.setOnClickListener(null);
    view7f08010a = null;
    view7f0800b0.setOnClickListener(null);
    view7f0800b0 = null;
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
    view7f0800b7.setOnClickListener(null);
    view7f0800b7 = null;
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
    view7f0800b5.setOnClickListener(null);
    view7f0800b5 = null;
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    view7f0800b8.setOnClickListener(null);
    view7f0800b8 = null;
    view7f0800ae.setOnClickListener(null);
    view7f0800ae = null;
  }
}
