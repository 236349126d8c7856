/*
 * Binds AllServicesView's six fields from its layout and wires three clicks: buy label to
 * onClickBuy, how-it-works label to onClickHowItWork, foreground layout to onClick. The two labels
 * are both fields and click sources, so each is looked up once with findRequiredView and then
 * type-checked with castView. Every lookup is required and fails at bind time on a missing id.
 * unbind nulls the fields and detaches each listener, and throws if called twice.
 */
package com.dralavo.elektroservice.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

public class AllServicesView_ViewBinding implements Unbinder {
    private AllServicesView target;

    /**
     * Views that carry click listeners, kept so unbind can detach them.
     */
    private View view2131231506;
    private View view2131231509;
    private View view2131231459;

    @UiThread
    public AllServicesView_ViewBinding(AllServicesView target) {
        this(target, target);
    }

    @UiThread
    public AllServicesView_ViewBinding(final AllServicesView target, View source) {
        this.target = target;

        View view;
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.view_service_name_text, "field 'mNameText'", TextView.class);
        // Looked up untyped first because the same view serves the mBuyText field and the
        // onClickBuy handler; the quoted text names both for the error message.
        view = Utils.findRequiredView(source, R.id.view_service_buy_service_text, "field 'mBuyText' and method 'onClickBuy'");
        target.mBuyText = Utils.castView(view, R.id.view_service_buy_service_text, "field 'mBuyText'", TextView.class);
        view2131231506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBuy(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_service_how_this_work_text, "field 'mTestText' and method 'onClickHowItWork'");
        target.mTestText = Utils.castView(view, R.id.view_service_how_this_work_text, "field 'mTestText'", TextView.class);
        view2131231509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHowItWork(p0);
            }
        });
        target.mNoveltyImage = Utils.findRequiredViewAsType(source, R.id.view_allservices_is_novelty, "field 'mNoveltyImage'", ImageView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.view_service_abonent_layout, "field 'mLayout'", RelativeLayout.class);
        target.mHeaderImage = Utils.findRequiredViewAsType(source, R.id.view_service_header_image, "field 'mHeaderImage'", ImageView.class);
        // The foreground layout has no field; it is only a click source.
        view = Utils.findRequiredView(source, R.id.view_allservice_foreground_layout, "method 'onClick'");
        view2131231459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllServicesView target = this.target;
        // target is cleared first, so it also marks the binder as unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameText = null;
        target.mBuyText = null;
        target.mTestText = null;
        target.mNoveltyImage = null;
        target.mLayout = null;
        target.mHeaderImage = null;

        // Each listener holds target through its closure, so all three are detached along with the
        // field references.
        view2131231506.setOnClickListener(null);
        view2131231506 = null;
        view2131231509.setOnClickListener(null);
        view2131231509 = null;
        view2131231459.setOnClickListener(null);
        view2131231459 = null;
    }
}
