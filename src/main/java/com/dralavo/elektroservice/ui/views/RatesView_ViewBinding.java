/*
 * Connects a RatesView to its layout. The constructor finds the selection image and the two texts
 * in source and stores them in the view's fields. It also sets a debounced click on the row layout
 * that passes the tapped view to onClickLayout. unbind undoes all of this and may run only once:
 * the first call sets target to null, so a second call throws.
 */
package com.dralavo.elektroservice.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

/**
 * Binds the selection mark and texts of RatesView and its row click; unbind releases them.
 */
public class RatesView_ViewBinding implements Unbinder {
    private RatesView target;

    private View view2131231495;

    @UiThread
    public RatesView_ViewBinding(RatesView target) {
        // With no separate source the view itself is searched, so its layout must already be
        // inflated into it.
        this(target, target);
    }

    @UiThread
    public RatesView_ViewBinding(final RatesView target, View source) {
        this.target = target;

        View view;
        // Throws at once if the id is missing or holds another type; the message names the field.
        target.mSelectedImage = Utils.findRequiredViewAsType(source, R.id.view_rates_selected_image, "field 'mSelectedImage'", ImageView.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.view_rates_name_text, "field 'mNameText'", TextView.class);
        target.mPriceText = Utils.findRequiredViewAsType(source, R.id.view_rates_price_text, "field 'mPriceText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_rates_layout, "method 'onClickLayout'");
        // Kept so that unbind can remove the listener from the same view.
        view2131231495 = view;
        // DebouncingOnClickListener ignores a second tap that comes before the first has been
        // handled, so a double tap does not run onClickLayout twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLayout(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RatesView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectedImage = null;
        target.mNameText = null;
        target.mPriceText = null;

        view2131231495.setOnClickListener(null);
        view2131231495 = null;
    }
}
