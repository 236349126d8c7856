/*
 * Looks up the four views of the slide layout by id and assigns them to
 * AboutProgramSlideFragment's fields, failing with an exception if any id is missing or has the
 * wrong type. No click handlers are bound. unbind nulls the fields and refuses a second call with
 * IllegalStateException.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

public class AboutProgramSlideFragment_ViewBinding implements Unbinder {
    private AboutProgramSlideFragment target;

    public AboutProgramSlideFragment_ViewBinding(AboutProgramSlideFragment target, View source) {
        this.target = target;

        target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.fragment_about_slide_header_text, "field 'mHeaderText'", TextView.class);
        target.mHeaderImage = Utils.findRequiredViewAsType(source, R.id.fragment_about_slide_header_image, "field 'mHeaderImage'", ImageView.class);
        target.mSecondaryText = Utils.findRequiredViewAsType(source, R.id.fragment_about_slide_secondary_text, "field 'mSecondaryText'", TextView.class);
        target.mBackgroundImage = Utils.findRequiredViewAsType(source, R.id.fragment_about_slide_image, "field 'mBackgroundImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        AboutProgramSlideFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw rather than run again.
        this.target = null;

        target.mHeaderText = null;
        target.mHeaderImage = null;
        target.mSecondaryText = null;
        target.mBackgroundImage = null;
    }
}
