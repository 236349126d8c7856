/*
 * Fills the four views of a ProgramsView and wires taps: the select-all label and the foreground
 * layout both call onClick with the tapped view, while the selection mark calls onClickSelected.
 * unbind empties the fields and removes the listeners, and the stored target doubles as the guard
 * against a second call.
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
 * Binds the texts and selection mark of ProgramsView and its three click targets; each clicked
 * view is kept for unbind.
 */
public class ProgramsView_ViewBinding implements Unbinder {
    private ProgramsView target;

    /**
     * Hold the select-all label, the selection mark and the foreground layout in that order; the
     * layout has no field on the target, so only view2131231487 reaches it.
     */
    private View view2131231490;
    private View view2131231491;
    private View view2131231487;

    @UiThread
    public ProgramsView_ViewBinding(ProgramsView target) {
        this(target, target);
    }

    @UiThread
    public ProgramsView_ViewBinding(final ProgramsView target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException if the row layout lacks the id, so a broken
        // layout fails at construction, not later as a null field.
        target.mCategoryText = Utils.findRequiredViewAsType(source, R.id.view_program_category_text, "field 'mCategoryText'", TextView.class);
        // The select-all label is both a field and a click source, so it is found once and cast.
        view = Utils.findRequiredView(source, R.id.view_program_select_all_text, "field 'mSelectAllText' and method 'onClick'");
        target.mSelectAllText = Utils.castView(view, R.id.view_program_select_all_text, "field 'mSelectAllText'", TextView.class);
        view2131231490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.view_program_name_text, "field 'mNameText'", TextView.class);
        // The same find-then-cast step as the label, since the mark too is both a field and a
        // click source.
        view = Utils.findRequiredView(source, R.id.view_program_selected_image, "field 'mSelectedImage' and method 'onClickSelected'");
        target.mSelectedImage = Utils.castView(view, R.id.view_program_selected_image, "field 'mSelectedImage'", ImageView.class);
        view2131231491 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The mark gets its own handler because onClickSelected redraws the mark from the
                // program after the listener toggles it.
                target.onClickSelected(p0);
            }
        });
        // The foreground layout has a handler only and no field.
        view = Utils.findRequiredView(source, R.id.view_program_foreground_layout, "method 'onClick'");
        view2131231487 = view;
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
        ProgramsView target = this.target;
        // Because this.target is nulled next, a second unbind throws here before anything is
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCategoryText = null;
        target.mSelectAllText = null;
        target.mNameText = null;
        target.mSelectedImage = null;

        // Each stored view drops its listener, so later taps cannot call onClick or
        // onClickSelected on a row whose fields are null.
        view2131231490.setOnClickListener(null);
        view2131231490 = null;
        view2131231491.setOnClickListener(null);
        view2131231491 = null;
        view2131231487.setOnClickListener(null);
        view2131231487 = null;
    }
}
