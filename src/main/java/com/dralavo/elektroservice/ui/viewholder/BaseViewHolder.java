/*
 * RecyclerView holder that keeps its item view under its own concrete type T1, so callers get it
 * back without casting; setView replaces only this stored reference, not the holder's itemView.
 */
package com.dralavo.elektroservice.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T1 extends View> extends RecyclerView.ViewHolder{
    private T1 mItemView;

    public BaseViewHolder(T1 itemView) {
        super(itemView);
        mItemView = itemView;
    }

    public T1 getView() {
        return mItemView;
    }

    public void setView(T1 mItemView) {
        this.mItemView = mItemView;
    }
}
