/*
 * Shows a screen with three tabs, each with its own icon, above a ViewPager whose pages come from
 * HowItWorkAdapter. Tab selection and page swipes are kept in step in both directions: the pager
 * updates the tab strip through a page change listener, and onTabSelected moves the pager.
 * initViews builds the tabs and pager, sets the toolbar title and tells the host HomeActivity
 * whether its sliding menu is enabled, based on showMenu. The presenter is supplied by injection.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.adapter.HowItWorkAdapter;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.HowItWorkPresenter;
import com.dralavo.elektroservice.ui.presenter.view.HowItWorkView;

import javax.inject.Inject;

public class HowItWorkFragment extends BaseFragment<HowItWorkView, HowItWorkPresenter>
    implements HowItWorkView, TabLayout.OnTabSelectedListener {


  /**
   * Must equal the number of tabs added in initTabLayout, because the adapter is given this count
   * as its page count.
   */
  public static final int COUNT_TAB = 3;

  @BindView(R.id.fragment_how_it_work_pager)
  ViewPager mViewPager;

  @BindView(R.id.fragment_how_it_work_tab_layout)
  TabLayout mTabLayout;

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  @BindView(R.id.toolbar_title_text_view)
  TextView mTitleToolbar;

  @Inject
  HowItWorkPresenter mHowItWorkPresenter;

  /**
   * Read in initViews, so a caller must set it before the views are initialised; it stays false if
   * never set.
   */
  public boolean showMenu;

  @Override
  public HowItWorkPresenter createPresenter() {
    // Returns the injected field, which is null until injectDependencies has run.
    return mHowItWorkPresenter;
  }

  @Override
  protected void initToolbar() {
    // The built-in title is cleared so that only the custom title TextView shows text.
    mToolbar.setTitle("");
    mTitleToolbar.setText(getString(R.string.how_it_work_title));
    ((HomeActivity) getActivity()).setNavigationToolbar(mToolbar, true);
  }


  @Override
  protected void injectDependencies() {
    super.injectDependencies();
    getActivityComponent().inject(this);
  }

  @Override
  public void initViews() {
    initTabLayout();
    // This and the next call cast the host to HomeActivity, so this fragment fails with a
    // ClassCastException in any other activity.
    initToolbar();
    ((HomeActivity) getActivity()).enabledSlidingMenu(showMenu);
  }

  private void initTabLayout() {
    mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.tab_pc)).setIcon(R.drawable.ic_tab_pc));
    mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.tab_mobile)).setIcon(R.drawable.ic_tab_phone));
    mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.tab_tablet)).setIcon(R.drawable.ic_tab_laptop));
    mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_primary_dark));
    // The pages are created through this fragment's child fragment manager.
    final HowItWorkAdapter adapter = new HowItWorkAdapter(getChildFragmentManager(), COUNT_TAB);
    mViewPager.setAdapter(adapter);
    // Swiping to page 2 selects tab 2 here, and tapping tab 2 calls onTabSelected, which moves the
    // pager to page 2.
    mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    mTabLayout.setOnTabSelectedListener(this);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_how_it_work;
  }

  @Override
  public void showError(String message) {

  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // Tab positions 0 to 2 map straight to pager pages 0 to 2.
    mViewPager.setCurrentItem(tab.getPosition());
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }
}
