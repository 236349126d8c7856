package com.dralavo.elektroservice.circle_indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

// SKELETON (compile placeholder, to be written)
public class CircleIndicator extends LinearLayout {

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableCircle(int drawableRes) {
    }

    public void setViewPager(ViewPager viewPager) {
    }
}
