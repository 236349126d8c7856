/*
 * Lists Program items through ProgramsView rows, each built new per view holder. A bind sets the
 * row position and the shared click listener first, then BaseAdapter gives the view its Program
 * model.
 */
package com.dralavo.elektroservice.ui.adapter;

import android.view.ViewGroup;

import com.dralavo.elektroservice.interfaces.OnClickViewListener;
import com.dralavo.elektroservice.model.Program;
import com.dralavo.elektroservice.ui.viewholder.BaseViewHolder;
import com.dralavo.elektroservice.ui.views.ProgramsView;

public class ProgramsAdapter extends BaseAdapter<Program, ProgramsView, BaseViewHolder<ProgramsView>> {

    /**
     * One listener for all rows; rows already on screen keep the old one until rebound.
     */
    private OnClickViewListener mClickListener;

    public void setClickListener(OnClickViewListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ProgramsView> viewHolder, int position) {
        viewHolder.getView().setPosition(position);
        viewHolder.getView().setClickListener(mClickListener);
        super.onBindViewHolder(viewHolder, position);
    }

    @Override
    public BaseViewHolder<ProgramsView> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(new ProgramsView(parent.getContext()));
    }
}
