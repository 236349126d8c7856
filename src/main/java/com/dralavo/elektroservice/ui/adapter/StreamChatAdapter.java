/*
 * Binds Message items to MessageView rows in the same way ChatAdapter does. The photo string from
 * the constructor, the row position and the message click listener are all set on the view before
 * BaseAdapter passes the message model.
 */
package com.dralavo.elektroservice.ui.adapter;

import android.view.ViewGroup;

import com.dralavo.elektroservice.interfaces.OnClickMessage;
import com.dralavo.elektroservice.model.api.Message;
import com.dralavo.elektroservice.ui.viewholder.BaseViewHolder;
import com.dralavo.elektroservice.ui.views.MessageView;

public class StreamChatAdapter extends BaseAdapter<Message, MessageView, BaseViewHolder<MessageView>> {
    private OnClickMessage mClickListener;

    /**
     * Set once in the constructor and given unchanged to every bound row; there is no way to
     * change it afterwards.
     */
    private String mUserPhoto;

    public StreamChatAdapter(String userPhoto) {
        mUserPhoto = userPhoto;
    }

    public void setClickListener(OnClickMessage listener) {
        this.mClickListener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<MessageView> viewHolder, int position) {
        viewHolder.getView().setPosition(position);
        viewHolder.getView().setUserPhoto(mUserPhoto);
        viewHolder.getView().setClickMessage(mClickListener);
        super.onBindViewHolder(viewHolder, position);
    }

    @Override
    public BaseViewHolder<MessageView> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(new MessageView(parent.getContext()));
    }
}
