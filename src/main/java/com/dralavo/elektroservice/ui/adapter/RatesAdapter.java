/*
 * Shows Service items as RatesView rows in a RecyclerView. Every bind passes the row position and
 * the shared click listener to the view before BaseAdapter delivers the Service model through
 * setData.
 */
package com.dralavo.elektroservice.ui.adapter;

import android.view.ViewGroup;

import com.dralavo.elektroservice.interfaces.OnClickViewListener;
import com.dralavo.elektroservice.model.api.Service;
import com.dralavo.elektroservice.ui.viewholder.BaseViewHolder;
import com.dralavo.elektroservice.ui.views.RatesView;

public class RatesAdapter extends BaseAdapter<Service, RatesView, BaseViewHolder<RatesView>> {

    /**
     * Applied on each bind, so rows pick up a replaced listener only when rebound.
     */
    private OnClickViewListener mClickListener;

    public void setClickListener(OnClickViewListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<RatesView> viewHolder, int position) {
        viewHolder.getView().setPosition(position);
        viewHolder.getView().setClickListener(mClickListener);
        super.onBindViewHolder(viewHolder, position);
    }

    @Override
    public BaseViewHolder<RatesView> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(new RatesView(parent.getContext()));
    }
}
