/*
 * Binds ProgramListFragment's recycler, setup button and toolbar views from a layout and routes
 * setup button clicks to onClickSetup. The constructor throws when a required id is missing or of
 * another type. unbind clears the fields and the listener, and a second call throws.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

public class ProgramListFragment_ViewBinding implements Unbinder {
  private ProgramListFragment target;

  private View view2131231055;

  @UiThread
  public ProgramListFragment_ViewBinding(final ProgramListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_program_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the mSetupButton field and the click target; castView then checks
    // that the view is a Button.
    view = Utils.findRequiredView(source, R.id.fragment_program_list_setup_button, "field 'mSetupButton' and method 'onClickSetup'");
    target.mSetupButton = Utils.castView(view, R.id.fragment_program_list_setup_button, "field 'mSetupButton'", Button.class);
    // Kept so that unbind can detach the click listener.
    view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetup();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text_view, "field 'mTitleToolbar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramListFragment target = this.target;
    // A repeated unbind fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSetupButton = null;
    target.mToolbar = null;
    target.mTitleToolbar = null;

    view2131231055.setOnClickListener(null);
    view2131231055 = null;
  }
}
