/*
 * ButterKnife binder that fills ActiveServiceView's annotated fields from its layout and routes
 * clicks on the root layout to onClickForeground; unbind undoes both. Every lookup is required, so
 * a missing id or a view of the wrong type throws at bind time instead of leaving a null field.
 * The one-argument constructor searches the target view itself. DebouncingOnClickListener ignores
 * further clicks until the first has been handled on the main thread, so a fast double tap calls
 * the handler once.
 */
package com.dralavo.elektroservice.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

public class ActiveServiceView_ViewBinding implements Unbinder {
    private ActiveServiceView target;

    private View view2131231455;

    @UiThread
    public ActiveServiceView_ViewBinding(ActiveServiceView target) {
        this(target, target);
    }

    @UiThread
    public ActiveServiceView_ViewBinding(final ActiveServiceView target, View source) {
        this.target = target;

        View view;
        target.mNameServiceTextView = Utils.findRequiredViewAsType(source, R.id.view_active_service_name, "field 'mNameServiceTextView'", TextView.class);
        target.mDescriptionServiceTextView = Utils.findRequiredViewAsType(source, R.id.view_active_service_description, "field 'mDescriptionServiceTextView'", TextView.class);
        target.mArrowRightImage = Utils.findRequiredViewAsType(source, R.id.view_active_service_arrow_right, "field 'mArrowRightImage'", ImageView.class);
        target.mKeysLayout = Utils.findRequiredViewAsType(source, R.id.view_active_service_serial_keys, "field 'mKeysLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.view_active_service_layout, "method 'onClickForeground'");
        // Kept so unbind can remove the listener from the same view.
        view2131231455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForeground(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActiveServiceView target = this.target;
        // target doubles as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameServiceTextView = null;
        target.mDescriptionServiceTextView = null;
        target.mArrowRightImage = null;
        target.mKeysLayout = null;

        // Removing the listener drops the anonymous class's reference to target.
        view2131231455.setOnClickListener(null);
        view2131231455 = null;
    }
}
