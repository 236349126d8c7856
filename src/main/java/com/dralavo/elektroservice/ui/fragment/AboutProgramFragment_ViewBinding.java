/*
 * Finds AboutProgramFragment's five bound views by id in the fragment's layout and wires the next
 * and back texts to onClickNext and onClickBefore. Each lookup throws if its id is absent or has
 * the wrong type. mNextText and mBeforeText are found once and then cast, since each view serves
 * as both a field and a click source. unbind clears all five fields and both listeners, and throws
 * on a second call.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.circle_indicator.CircleIndicator;

public class AboutProgramFragment_ViewBinding implements Unbinder {
    private AboutProgramFragment target;

    private View view7f0800eb;

    private View view7f0800e8;

    public AboutProgramFragment_ViewBinding(final AboutProgramFragment target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_about_pager, "field 'mViewPager'", ViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_about_indicator, "field 'mIndicator'", CircleIndicator.class);
        // The description names both uses, so a missing-view error mentions the field and the
        // method.
        view = Utils.findRequiredView(source, R.id.fragment_about_next_text, "field 'mNextText' and method 'onClickNext'");
        target.mNextText = Utils.castView(view, R.id.fragment_about_next_text, "field 'mNextText'", TextView.class);
        view7f0800eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through because onClickNext takes a View, matching the
                // method reference used in changeControlButton.
                target.onClickNext(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_about_before_text, "field 'mBeforeText' and method 'onClickBefore'");
        target.mBeforeText = Utils.castView(view, R.id.fragment_about_before_text, "field 'mBeforeText'", TextView.class);
        view7f0800e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBefore();
            }
        });
        target.mDividerLayout = Utils.findRequiredViewAsType(source, R.id.fragment_about_divider_layout, "field 'mDividerLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AboutProgramFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw instead of clearing twice.
        this.target = null;

        target.mViewPager = null;
        target.mIndicator = null;
        target.mNextText = null;
        target.mBeforeText = null;
        target.mDividerLayout = null;

        // The listeners capture the fragment through target, so they are detached here.
        view7f0800eb.setOnClickListener(null);
        view7f0800eb = null;
        view7f0800e8.setOnClickListener(null);
        view7f0800e8 = null;
    }
}
