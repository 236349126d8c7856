/*
 * Renders Notification items as NotificationView rows in a RecyclerView. Each bind stores the row
 * position and the shared click listener on the view, and only then calls BaseAdapter, which
 * passes the Notification model through setData.
 */
package com.dralavo.elektroservice.ui.adapter;

import android.view.ViewGroup;

import com.dralavo.elektroservice.interfaces.OnClickViewListener;
import com.dralavo.elektroservice.model.api.Notification;
import com.dralavo.elektroservice.ui.viewholder.BaseViewHolder;
import com.dralavo.elektroservice.ui.views.NotificationView;

public class NotificationAdapter extends BaseAdapter<Notification, NotificationView, BaseViewHolder<NotificationView>> {
    /**
     * Applied at bind time, so it should be set before the list first binds its rows.
     */
    private OnClickViewListener mClickListener;

    public void setClickListener(OnClickViewListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<NotificationView> viewHolder, int position) {
        viewHolder.getView().setPosition(position);
        viewHolder.getView().setClickListener(mClickListener);
        super.onBindViewHolder(viewHolder, position);
    }

    @Override
    public BaseViewHolder<NotificationView> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(new NotificationView(parent.getContext()));
    }
}
