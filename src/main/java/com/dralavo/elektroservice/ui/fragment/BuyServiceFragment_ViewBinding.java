/*
 * Connects BuyServiceFragment's annotated fields and handlers to the views in an inflated layout.
 * The constructor finds each required view by id, casts it into the target's field, and attaches
 * listeners that forward to the fragment's click and checked-change methods. unbind reverses all
 * of it once: it clears the fields and detaches the listeners held in the view references.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

public class BuyServiceFragment_ViewBinding implements Unbinder {
  private BuyServiceFragment target;

  /**
   * Each held view reference exists so unbind can remove the listener attached to it.
   */
  private View view7f0800f1;

  private View view7f0800f3;

  private View view7f0800f2;

  public BuyServiceFragment_ViewBinding(final BuyServiceFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_buy_service_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Missing required views make ButterKnife throw, with this description of the field and method
    // naming what failed.
    view = Utils.findRequiredView(source, R.id.fragment_buy_service_activate_button, "field 'mActivateButton' and method 'onClickActivate'");
    target.mActivateButton = Utils.castView(view, R.id.fragment_buy_service_activate_button, "field 'mActivateButton'", Button.class);
    view7f0800f1 = view;
    // The debouncing listener drops rapid repeated clicks before onClickActivate runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActivate();
      }
    });
    target.mCodeText = Utils.findRequiredViewAsType(source, R.id.fragment_buy_service_code_text, "field 'mCodeText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_buy_service_buy_button, "field 'mBuyButton' and method 'onClickBuy'");
    target.mBuyButton = Utils.castView(view, R.id.fragment_buy_service_buy_button, "field 'mBuyButton'", Button.class);
    view7f0800f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", androidx.appcompat.widget.Toolbar.class);
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text_view, "field 'mTitleToolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_buy_service_auto_ckeckbox, "field 'mAutoCheckbox' and method 'onClickAutoCheckbox'");
    target.mAutoCheckbox = Utils.castView(view, R.id.fragment_buy_service_auto_ckeckbox, "field 'mAutoCheckbox'", CheckBox.class);
    view7f0800f2 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onClickAutoCheckbox();
      }
    });
  }

  @Override
  public void unbind() {
    BuyServiceFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mActivateButton = null;
    target.mCodeText = null;
    target.mBuyButton = null;
    target.mToolbar = null;
    target.mTitleToolbar = null;
    target.mAutoCheckbox = null;

    // Detaches listeners so the views stop holding references to the fragment.
    view7f0800f1.setOnClickListener(null);
    view7f0800f1 = null;
    view7f0800f3.setOnClickListener(null);
    view7f0800f3 = null;
    ((CompoundButton) view7f0800f2).setOnCheckedChangeListener(null);
    view7f0800f2 = null;
  }
}
