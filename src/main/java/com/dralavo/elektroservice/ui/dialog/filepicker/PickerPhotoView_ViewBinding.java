/*
 * Connects PickerPhotoView's annotated fields and click handlers to views found by id in its
 * inflated layout, and undoes that in unbind. The constructor fails with an exception through
 * Utils.findRequiredView when an id is missing. The two click views are kept in fields so unbind
 * can remove their listeners, and a second unbind throws IllegalStateException.
 */
package com.dralavo.elektroservice.ui.dialog.filepicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

public class PickerPhotoView_ViewBinding implements Unbinder {
    private PickerPhotoView target;

    /**
     * Kept so unbind can detach the cancel button's click listener.
     */
    private View view7f080072;

    private View view7f080088;

    /**
     * Uses the view itself as the search root, since the layout is inflated into it.
     */
    public PickerPhotoView_ViewBinding(PickerPhotoView target) {
        this(target, target);
    }

    public PickerPhotoView_ViewBinding(final PickerPhotoView target, View source) {
        this.target = target;

        View view;
        target.rv_list_photo = Utils.findRequiredViewAsType(source, R.id.rv_list_photo, "field 'rv_list_photo'", RecyclerView.class);
        target.layout_coordinator = Utils.findRequiredView(source, R.id.layout_coordinator, "field 'layout_coordinator'");
        view = Utils.findRequiredView(source, R.id.cancel, "method 'clickCancelPhoto'");
        view7f080072 = view;
        // DebouncingOnClickListener filters rapid repeat taps, so a double tap calls the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancelPhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.collapsing_toolbar, "method 'clickCollapsingToolbarLayout'");
        view7f080088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCollapsingToolbarLayout();
            }
        });
    }

    @Override
    public void unbind() {
        PickerPhotoView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw instead of clearing twice.
        this.target = null;

        target.rv_list_photo = null;
        target.layout_coordinator = null;

        view7f080072.setOnClickListener(null);
        view7f080072 = null;
        view7f080088.setOnClickListener(null);
        view7f080088 = null;
    }
}
