// Stand-in for com.daimajia.swipe.adapters.RecyclerSwipeAdapter: the served library is built for
// the old support RecyclerView. The app's rows have no swipe layout (getSwipeLayoutResourceId
// answers 0), so what is left is an AndroidX RecyclerView adapter naming that layout.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getSwipeLayoutResourceId(int position);
}
