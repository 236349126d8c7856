/*
 * Connects a NewsView to its image, title and date views and sends taps on its abonent layout to
 * onClickLayout. A binding serves one view, and unbind must be called only once.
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
 * Binds the image, title and date of NewsView and its row click; unbind releases them.
 */
public class NewsView_ViewBinding implements Unbinder {
    private NewsView target;

    private View view2131231478;

    /**
     * With no separate root the view searches its own children, which fits a view that has already
     * inflated its layout into itself.
     */
    @UiThread
    public NewsView_ViewBinding(NewsView target) {
        this(target, target);
    }

    @UiThread
    public NewsView_ViewBinding(final NewsView target, View source) {
        this.target = target;

        View view;
        target.mImage = Utils.findRequiredViewAsType(source, R.id.view_news_image, "field 'mImage'", ImageView.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.view_news_title_text, "field 'mNameText'", TextView.class);
        target.mDateText = Utils.findRequiredViewAsType(source, R.id.view_news_date_text, "field 'mDateText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_news_abonent_layout, "method 'onClickLayout'");
        view2131231478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, so onClickLayout receives the abonent layout itself.
                target.onClickLayout(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsView target = this.target;
        // Clearing this.target before the fields makes a repeated unbind throw instead of working
        // on views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
        target.mNameText = null;
        target.mDateText = null;

        view2131231478.setOnClickListener(null);
        view2131231478 = null;
    }
}
