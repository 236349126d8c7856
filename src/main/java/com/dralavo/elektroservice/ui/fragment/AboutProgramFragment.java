/*
 * Shows a three-page about-program ViewPager whose colors and last-page behavior depend on
 * typeSlider. initViews builds the pager adapter, applies start-screen colors and links the circle
 * indicator. Page changes and the back and next taps go through changeControlButton, which decides
 * which buttons show and what Next does. On the last page Next asks the presenter to open the
 * login screen instead of paging. injectDependencies fills the presenter and PrefManager, and
 * createPresenter returns that injected presenter.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.circle_indicator.CircleIndicator;
import com.dralavo.elektroservice.common.Constants.AboutProgramTypeEnum;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.ui.adapter.AboutProgramAdapter;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.AboutProgramPresenter;
import com.dralavo.elektroservice.ui.presenter.view.AboutProgramView;

import javax.inject.Inject;

public class AboutProgramFragment
        extends BaseFragment<AboutProgramView, AboutProgramPresenter>
        implements AboutProgramView, ViewPager.OnPageChangeListener {

    /**
     * Page count passed to the adapter; the screen codes below run from 1 to COUNT_SCREENS.
     */
    private static final int COUNT_SCREENS = 3;

    /**
     * Codes are one-based page numbers: onPageSelected adds 1 to the zero-based position, so
     * position 2 maps to FEEDBACK_START_SCREEN.
     */
    private static final int HELLO_START_SCREEN = 1;
    private static final int SUPPORT_START_SCREEN = 2;
    private static final int FEEDBACK_START_SCREEN = 3;
    /**
     * Offsets for getItem: +1 for the following page, -1 for the previous one.
     */
    private static final int NEXT_SCREEN_CODE = 1;
    private static final int BACK_SCREEN_CODE = -1;

    @BindView(R.id.fragment_about_pager)
    ViewPager mViewPager;

    @BindView(R.id.fragment_about_indicator)
    CircleIndicator mIndicator;

    @BindView(R.id.fragment_about_next_text)
    TextView mNextText;

    @BindView(R.id.fragment_about_before_text)
    TextView mBeforeText;

    @BindView(R.id.fragment_about_divider_layout)
    RelativeLayout mDividerLayout;

    @Inject
    AboutProgramPresenter mAboutProgramPresenter;
    @Inject
    PrefManager mPrefManager;

    /**
     * Must be set before the view is created; initViews compares it by identity, so a null value
     * gets the non-start styling.
     */
    public AboutProgramTypeEnum typeSlider;

    @Override
    public void onStart() {
        super.onStart();
        /*Очистка всех нотификаций*/
        ((NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    @Override
    public AboutProgramPresenter createPresenter() {
        // Returns the field filled by injection, so it is null until injectDependencies has run.
        return mAboutProgramPresenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_about_program;
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViews() {

        // Start-screen pages use white back and next labels; other types keep the layout's colors.
        if (typeSlider == AboutProgramTypeEnum.START_SCREEN_TYPE) {
            mNextText.setTextColor(getResources().getColor(R.color.color_white));
            mBeforeText.setTextColor(getResources().getColor(R.color.color_white));
        }
        AboutProgramAdapter adapter =
                new AboutProgramAdapter(getChildFragmentManager(), COUNT_SCREENS, typeSlider);

        mViewPager.setAdapter(adapter);
        mViewPager.setHorizontalScrollBarEnabled(typeSlider == AboutProgramTypeEnum.START_SCREEN_TYPE);
        mViewPager.addOnPageChangeListener(this);
        // White indicator background and grey divider on the start screen, black for both
        // otherwise.
        mIndicator.setDrawingCacheBackgroundColor(typeSlider == AboutProgramTypeEnum.START_SCREEN_TYPE ?
                getResources().getColor(R.color.color_white) :
                getResources().getColor(R.color.color_black));
        mDividerLayout.setBackgroundColor(typeSlider == AboutProgramTypeEnum.START_SCREEN_TYPE ?
                getResources().getColor(R.color.background_grey) :
                getResources().getColor(R.color.color_black));

        if (typeSlider != AboutProgramTypeEnum.START_SCREEN_TYPE) {
            mIndicator.setDrawableCircle(R.drawable.black_indicator);
        }
        mIndicator.setViewPager(mViewPager);
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Converts the zero-based position into the one-based screen code, e.g. position 0 gives
        // HELLO_START_SCREEN.
        changeControlButton(position + 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Gives the current page index moved by offset. For example, on index 1 with NEXT_SCREEN_CODE it
     * returns 2.
     */
    private int getItem(int offset) {
        return mViewPager.getCurrentItem() + offset;
    }

    /**
     * First page hides Back; the middle page shows both and resets Next's label; the last page
     * shows Back and either relabels Next as start on the start screen or hides it. Codes outside
     * 1..3 change no visibility. The listener is replaced on every call, so Next opens login only
     * while the code is FEEDBACK_START_SCREEN.
     */
    private void changeControlButton(int code) {

        switch (code) {
            case HELLO_START_SCREEN:
                mBeforeText.setVisibility(View.GONE);
                mNextText.setVisibility(View.VISIBLE);
                break;
            case SUPPORT_START_SCREEN:
                mBeforeText.setVisibility(View.VISIBLE);
                mNextText.setVisibility(View.VISIBLE);
                mNextText.setText(R.string.next);
                break;
            case FEEDBACK_START_SCREEN:
                mBeforeText.setVisibility(View.VISIBLE);
                if (typeSlider == AboutProgramTypeEnum.START_SCREEN_TYPE) {
                    mNextText.setText(R.string.start);
                } else {
                    mNextText.setVisibility(View.GONE);
                }
                break;
        }
        mNextText.setOnClickListener(code == FEEDBACK_START_SCREEN ? this::startLoginScreen : this::onClickNext);
    }

    private void startLoginScreen(View view) {
        // Navigation to login is left to the presenter.
        getPresenter().callLoginFragment();
    }

    @OnClick(R.id.fragment_about_before_text)
    void onClickBefore() {
        // Animates one page back; the pager's change listener is this fragment, so onPageSelected
        // also fires for the move.
        mViewPager.setCurrentItem(getItem(BACK_SCREEN_CODE), true);
        changeControlButton(getItem(BACK_SCREEN_CODE));
    }

    @OnClick(R.id.fragment_about_next_text)
    void onClickNext(View v) {

        mViewPager.setCurrentItem(getItem(NEXT_SCREEN_CODE), true);
        changeControlButton(getItem(NEXT_SCREEN_CODE));
    }
}
