/*
 * Shows News items in a RecyclerView through NewsView rows, each created new in
 * onCreateViewHolder. Binding sets the row position and the common click listener on the view
 * first, then lets BaseAdapter supply the News model.
 */
package com.dralavo.elektroservice.ui.adapter;

import android.view.ViewGroup;

import com.dralavo.elektroservice.interfaces.OnClickViewListener;
import com.dralavo.elektroservice.model.api.News;
import com.dralavo.elektroservice.ui.viewholder.BaseViewHolder;
import com.dralavo.elektroservice.ui.views.NewsView;

public class NewsAdapter extends BaseAdapter<News, NewsView, BaseViewHolder<NewsView>> {

    /**
     * One listener for all rows, reapplied at every bind.
     */
    private OnClickViewListener mClickListener;

    public void setClickListener(OnClickViewListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<NewsView> viewHolder, int position) {
        viewHolder.getView().setPosition(position);
        viewHolder.getView().setClickListener(mClickListener);
        super.onBindViewHolder(viewHolder, position);
    }

    @Override
    public BaseViewHolder<NewsView> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(new NewsView(parent.getContext()));
    }
}
