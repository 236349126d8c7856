/*
 * Assigns the tab layout, pager, toolbar and title view of a HowItWorkFragment from its inflated
 * layout, and clears them again on unbind. Nothing in this binding sets a listener, so unbind only
 * nulls the four fields.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dralavo.elektroservice.R;

public class HowItWorkFragment_ViewBinding implements Unbinder {
  private HowItWorkFragment target;

  public HowItWorkFragment_ViewBinding(HowItWorkFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_how_it_work_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_how_it_work_pager, "field 'mViewPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text_view, "field 'mTitleToolbar'", TextView.class);
  }

  @Override
  public void unbind() {
    HowItWorkFragment target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mToolbar = null;
    target.mTitleToolbar = null;
  }
}
