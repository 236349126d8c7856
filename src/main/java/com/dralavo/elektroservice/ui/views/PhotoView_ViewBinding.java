/*
 * Binds a PhotoView's image, which is both its mImage field and the view whose taps call
 * onClickPhoto. unbind clears the field and the listener and works once per binding.
 */
package com.dralavo.elektroservice.ui.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

/**
 * Binds the thumbnail of PhotoView, which is also its click target.
 */
public class PhotoView_ViewBinding implements Unbinder {
    private PhotoView target;

    private View view2131231485;

    @UiThread
    public PhotoView_ViewBinding(PhotoView target) {
        this(target, target);
    }

    @UiThread
    public PhotoView_ViewBinding(final PhotoView target, View source) {
        this.target = target;

        View view;
        // Found once and then cast because one view serves as field and click target; castView
        // throws IllegalStateException if it is not an ImageView.
        view = Utils.findRequiredView(source, R.id.view_photo_image, "field 'mImage' and method 'onClickPhoto'");
        target.mImage = Utils.castView(view, R.id.view_photo_image, "field 'mImage'", ImageView.class);
        view2131231485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view p0 is not passed on, since onClickPhoto takes no argument.
                target.onClickPhoto();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;

        // This stored reference stays valid after mImage is nulled, so the listener can still be
        // removed.
        view2131231485.setOnClickListener(null);
        view2131231485 = null;
    }
}
