/*
 * Binds UtilityFragment's four views and routes clicks on its button to onClickTeamViewer. The
 * button view is kept in its own field because unbind must still remove the click listener from it
 * after the fragment reference is cleared. unbind nulls the fragment fields, detaches the listener
 * and throws if called twice.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

/**
 * Bind view values
 */
public class UtilityFragment_ViewBinding implements Unbinder {
    private UtilityFragment target;

    private View mTeamViewerButtonView;

    public UtilityFragment_ViewBinding(UtilityFragment target, View source) {
        this.target = target;

        target.mInfoTextView = Utils.findRequiredViewAsType(source, R.id.fragment_utility_info_text, "field 'mInfoTextView'", TextView.class);
        // The button is fetched once as a plain View and then cast, so one lookup serves both the
        // field and the listener; the description names both, so a missing id reports each.
        View buttonView = Utils.findRequiredView(source, R.id.fragment_utility_button,
                "field 'mTeamViewerButton' and method 'onClickTeamViewer'");
        target.mTeamViewerButton = Utils.castView(buttonView, R.id.fragment_utility_button, "field 'mTeamViewerButton'", Button.class);
        mTeamViewerButtonView = buttonView;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so a double tap does not open two dialogs.
        mTeamViewerButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickTeamViewer();
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text_view, "field 'mTitleToolbar'", TextView.class);
    }

    @Override
    public void unbind() {
        UtilityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInfoTextView = null;
        target.mTeamViewerButton = null;
        target.mToolbar = null;
        target.mTitleToolbar = null;

        mTeamViewerButtonView.setOnClickListener(null);
        mTeamViewerButtonView = null;
    }
}
