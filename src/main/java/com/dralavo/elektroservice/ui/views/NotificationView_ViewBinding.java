/*
 * Looks up a NotificationView's title and date views and gives the row layout and the delete image
 * each its own click listener. Both listeners pass the tapped view to the same onClick, so only
 * the view's id tells a delete from an open. unbind clears the two fields and both listeners, and
 * throws if called again.
 */
package com.dralavo.elektroservice.ui.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

/**
 * Binds the title and date of NotificationView; the row and the delete image both go to onClick.
 */
public class NotificationView_ViewBinding implements Unbinder {
    private NotificationView target;

    /**
     * Kept only so unbind can remove the listeners, since the notification view has no fields for
     * the row layout or the delete image.
     */
    private View view2131231482;
    private View view2131231481;

    @UiThread
    public NotificationView_ViewBinding(NotificationView target) {
        this(target, target);
    }

    @UiThread
    public NotificationView_ViewBinding(final NotificationView target, View source) {
        this.target = target;

        View view;
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.view_notification_title_text, "field 'mTitleText'", TextView.class);
        target.mDateText = Utils.findRequiredViewAsType(source, R.id.view_notification_date_text, "field 'mDateText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_notification_layout, "method 'onClick'");
        view2131231482 = view;
        // DebouncingOnClickListener keeps its on/off flag shared across instances, so a tap on the
        // delete image just after a row tap, before the re-enable step runs, is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_notification_delete_image, "method 'onClick'");
        view2131231481 = view;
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
        NotificationView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mDateText = null;

        // Both listeners are removed so later taps no longer reach onClick on a view whose text
        // fields are null.
        view2131231482.setOnClickListener(null);
        view2131231482 = null;
        view2131231481.setOnClickListener(null);
        view2131231481 = null;
    }
}
