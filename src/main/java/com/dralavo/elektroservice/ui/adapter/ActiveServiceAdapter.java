/*
 * Lists Service items in a RecyclerView, each drawn by a newly built ActiveServiceView wrapped in
 * a BaseViewHolder. On every bind, the view receives its adapter position and the shared click
 * listener before BaseAdapter hands it the model through setData.
 */
package com.dralavo.elektroservice.ui.adapter;

import android.view.ViewGroup;

import com.dralavo.elektroservice.interfaces.OnClickViewListener;
import com.dralavo.elektroservice.model.api.Service;
import com.dralavo.elektroservice.ui.viewholder.BaseViewHolder;
import com.dralavo.elektroservice.ui.views.ActiveServiceView;

public class ActiveServiceAdapter extends BaseAdapter<Service, ActiveServiceView, BaseViewHolder<ActiveServiceView>> {

    /**
     * Shared by all rows. A listener set later reaches only the rows bound after that, since it is
     * applied at bind time.
     */
    private OnClickViewListener mClickListener;

    public void setClickListener(OnClickViewListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ActiveServiceView> viewHolder, int position) {
        viewHolder.getView().setPosition(position);
        viewHolder.getView().setClickListener(mClickListener);
        super.onBindViewHolder(viewHolder, position);
    }

    @Override
    public BaseViewHolder<ActiveServiceView> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(new ActiveServiceView(parent.getContext()));
    }
}
