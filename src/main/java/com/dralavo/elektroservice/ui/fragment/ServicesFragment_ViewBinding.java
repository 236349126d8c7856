/*
 * Binds the views of a ServicesFragment's inflated layout into its fields and clears them again.
 * The constructor looks up each id in the source view, checks its type and assigns it to the
 * matching target field. unbind releases the fragment and nulls the same six fields. It may run
 * only once, since a second call finds target null and throws.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.dralavo.elektroservice.R;

public class ServicesFragment_ViewBinding implements Unbinder {
    private ServicesFragment target;

    public ServicesFragment_ViewBinding(ServicesFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is absent or the view
        // has another type, so a layout mismatch surfaces at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_services_content_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mProgressLayout'", CircularProgressView.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text_view, "field 'mTitleToolbar'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ServicesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mProgressLayout = null;
        target.mErrorView = null;
        target.mToolbar = null;
        target.mTitleToolbar = null;
        target.mSwipeRefreshLayout = null;
    }
}
