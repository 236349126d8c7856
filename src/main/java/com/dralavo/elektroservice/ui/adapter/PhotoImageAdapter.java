/*
 * Shows PhotoFile items as PhotoView rows. On each bind, the view gets its position and the photo
 * click listener, through the view's setClickMessage method, before BaseAdapter hands it the
 * PhotoFile model.
 */
package com.dralavo.elektroservice.ui.adapter;

import android.view.ViewGroup;

import com.dralavo.elektroservice.interfaces.OnClickPhoto;
import com.dralavo.elektroservice.model.PhotoFile;
import com.dralavo.elektroservice.ui.viewholder.BaseViewHolder;
import com.dralavo.elektroservice.ui.views.PhotoView;

public class PhotoImageAdapter extends BaseAdapter<PhotoFile, PhotoView, BaseViewHolder<PhotoView>> {

    /**
     * Shared by every row and reapplied whenever a row is bound.
     */
    private OnClickPhoto mClickListener;

    public void setClickListener(OnClickPhoto listener) {
        this.mClickListener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<PhotoView> viewHolder, int position) {
        viewHolder.getView().setPosition(position);
        viewHolder.getView().setClickMessage(mClickListener);
        super.onBindViewHolder(viewHolder, position);
    }

    @Override
    public BaseViewHolder<PhotoView> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(new PhotoView(parent.getContext()));
    }
}
