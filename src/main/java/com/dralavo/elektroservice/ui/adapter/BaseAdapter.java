/*
 * Generic RecyclerView adapter, built on the swipe library's RecyclerSwipeAdapter, that keeps a
 * list of models and hands one to each row's view through the ViewModel setData method. Subclasses
 * only create the view holder and, before calling the base bind, set per-row extras such as
 * position and listener. Each mutator changes mContent and then sends a change notification.
 */
package com.dralavo.elektroservice.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.dralavo.elektroservice.interfaces.ViewModel;
import com.dralavo.elektroservice.ui.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T1, T2 extends View & ViewModel, T3 extends BaseViewHolder<T2>>
        extends RecyclerSwipeAdapter<T3> {

    /**
     * The live list. setData and setNewData adopt the caller's list object itself and getData
     * returns it, so outside edits change the rows without any notification.
     */
    protected List<T1> mContent = new ArrayList<>();

    public abstract T3 onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(T3 viewHolder, int position) {
        viewHolder.getView().setData(mContent.get(position));
    }

    public T1 getModel(int position) {
        return mContent.get(position);
    }

    public void addData(T1 data) {
        mContent.add(data);
        notifyItemInserted(mContent.size() - 1);
    }

    public void addData(T1 data, int position) {
        mContent.add(position, data);
        notifyItemInserted(position);
    }

    public List<T1> getData() {
        return mContent;
    }

    public void setData(List<T1> data) {
        // A null list is ignored, and the current rows stay as they are.
        if (data != null) {
            this.mContent = data;
            notifyDataSetChanged();
        }
    }

    public void setNewData(List<T1> data) {
        // Empties the previous list object in place, so a list handed in earlier through setData
        // is cleared too, unless it is the very list handed in now.
        if (data != mContent) clearData();
        if (data != null) {
            this.mContent = data;
            notifyDataSetChanged();
            if (mContent.size() > 1) {
                notifyItemInserted(mContent.size() - 1);
            }
        }
    }

    public void setNewDataMore(List<T1> data) {
        if (data != null) {
            // New items come first and the old ones follow. For example, with rows [a, b] and data
            // [c], data becomes [c, a, b]. The passed list is modified, and setNewData then
            // empties the old list.
            data.addAll(mContent);
            setNewData(data);
        }
    }

    public void updateData(int position, T1 data) {
        if (data != null) {
            // Replaces the model in place. position must be within 0 to size - 1, or List.remove
            // throws IndexOutOfBoundsException.
            mContent.remove(position);
            mContent.add(position, data);
            notifyDataSetChanged();
        }
    }

    public void insertDataToStart(T1 data) {
        mContent.add(0, data);
        notifyItemInserted(0);
    }

    public void removeData(int position) {
        mContent.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public void clearData() {
        mContent.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mContent == null ? 0 : mContent.size();
    }

    public T1 getItem(int position) {
        return mContent.get(position);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }
}
