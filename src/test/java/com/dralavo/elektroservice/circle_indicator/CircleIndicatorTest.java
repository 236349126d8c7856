/*
 * Checks with Robolectric how CircleIndicator works with a three-page ViewPager. It should make
 * one ImageView dot per page with the chosen drawable. The current page's dot should have alpha 1
 * and the others 0.4, and this mark should move when the pager changes page.
 */
package com.dralavo.elektroservice.circle_indicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dralavo.elektroservice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleIndicatorTest {

    @Test
    public void oneDotPerPageAndTheMarkFollowsThePager() {
        Context context = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(context);
        // The pages are bare Views; the test only looks at the indicator's children.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        CircleIndicator indicator = new CircleIndicator(context, null);
        // As AboutProgramFragment does for the how-it-works slides.
        indicator.setDrawableCircle(R.drawable.black_indicator);
        indicator.setViewPager(pager);

        // getCount returns 3, so there should be 3 dots, with page 0 marked at the start.
        assertEquals(3, indicator.getChildCount());
        // A delta of 0 requires the exact alpha values.
        assertEquals(1f, indicator.getChildAt(0).getAlpha(), 0f);
        assertEquals(0.4f, indicator.getChildAt(2).getAlpha(), 0f);
        // Drawables loaded from the same resource share a constant state, so this checks that the
        // dot shows black_indicator without comparing pixels.
        assertSame(context.getDrawable(R.drawable.black_indicator).getConstantState(),
                ((ImageView) indicator.getChildAt(0)).getDrawable().getConstantState());

        // The change must reach the indicator through the pager's page-change callback: page 0
        // loses the mark and page 2 gets it.
        pager.setCurrentItem(2);
        assertEquals(0.4f, indicator.getChildAt(0).getAlpha(), 0f);
        assertEquals(1f, indicator.getChildAt(2).getAlpha(), 0f);
    }
}
