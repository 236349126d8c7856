package com.dralavo.elektroservice.circle_indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dralavo.elektroservice.R;

/**
 * Row of dots under a ViewPager, one per page of its adapter. The dot of the current page is
 * opaque, the others are faded, and the marked dot follows the pager as pages change.
 */
public class CircleIndicator extends LinearLayout {

    private static final float UNSELECTED_ALPHA = 0.4f;

    private int mDrawableRes = R.drawable.circle_indicator_dot;

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectDot(position);
        }
    };

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Takes effect for the dots made by the next setViewPager call.
     */
    public void setDrawableCircle(int drawableRes) {
        mDrawableRes = drawableRes;
    }

    /**
     * The pager must already have its adapter: one dot is made per page it holds now.
     */
    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        int margin = getResources().getDimensionPixelSize(R.dimen.circle_indicator_margin);
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(mDrawableRes);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            addView(dot, params);
        }
        selectDot(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(mPageChangeListener);
    }

    private void selectDot(int position) {
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setAlpha(i == position ? 1f : UNSELECTED_ALPHA);
    }
}
