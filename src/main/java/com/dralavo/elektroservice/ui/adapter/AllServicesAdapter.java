/*
 * Shows Program items as AllServicesView rows, each created new per view holder. Binding first
 * gives the view its position and the common click listener, then lets BaseAdapter pass the
 * Program model to it.
 */
package com.dralavo.elektroservice.ui.adapter;

import android.view.ViewGroup;

import com.dralavo.elektroservice.interfaces.OnClickViewListener;
import com.dralavo.elektroservice.model.Program;
import com.dralavo.elektroservice.ui.viewholder.BaseViewHolder;
import com.dralavo.elektroservice.ui.views.AllServicesView;

public class AllServicesAdapter extends BaseAdapter<Program, AllServicesView,
        BaseViewHolder<AllServicesView>> {

    /**
     * One listener for every row, reapplied on each bind, so replacing it affects rows only as
     * they are rebound.
     */
    private OnClickViewListener mClickListener;

    public void setClickListener(OnClickViewListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AllServicesView> viewHolder, int position) {
        viewHolder.getView().setPosition(position);
        viewHolder.getView().setClickListener(mClickListener);
        super.onBindViewHolder(viewHolder, position);
    }

    @Override
    public BaseViewHolder<AllServicesView> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(new AllServicesView(parent.getContext()));
    }
}
