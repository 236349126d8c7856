/*
 * Shows the news list and starts its download when the view is set up. initViews builds the
 * adapter, shows the loading indicator, then asks the presenter for news using the stored uid and
 * the screen density. The presenter answers through setContent, hideLoading or showError. A row
 * tap hands the tapped item and its view to the presenter. The presenter is destroyed together
 * with the fragment.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.model.api.News;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.adapter.NewsAdapter;
import com.dralavo.elektroservice.ui.dialog.InformationDialog;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.NewsPresenter;
import com.dralavo.elektroservice.ui.presenter.view.NewsView;

import java.util.List;

import javax.inject.Inject;

/**
 * The news list. The loading indicator shows until the presenter hides it; a tap on a row opens
 * that news item.
 */
public class NewsFragment extends BaseFragment<NewsView, NewsPresenter> implements NewsView {

    @Inject
    NewsPresenter mNewsPresenter;

    @Inject
    PrefManager mPrefManager;

    @Inject
    Utils mUtils;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title_text_view)
    TextView mTitleToolbar;
    @BindView(R.id.fragment_news_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_news_loading)
    ProgressBar mLoadingView;

    /**
     * Created in initViews, so a setContent call before initViews would find it null.
     */
    private NewsAdapter mAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initViews() {
        initToolbar();
        mAdapter = new NewsAdapter();
        // The lambda looks up the item when the tap happens, so it follows any data set later
        // through setContent.
        mAdapter.setClickListener((view, position) -> getPresenter().callNewsDetailed(mAdapter.getItem(position), view));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // The indicator is shown before the request goes out, so a quick reply that calls
        // hideLoading is not overwritten by this line.
        mLoadingView.setVisibility(View.VISIBLE);
        getPresenter().downloadNews(mPrefManager.getUid(), mUtils.getDeviceDensity());
    }

    /**
     * The host must be a HomeActivity or the cast throws ClassCastException. The toolbar's own
     * title is blanked so that the separate text view carries the title.
     */
    @Override
    protected void initToolbar() {
        mToolbar.setTitle("");
        mTitleToolbar.setText(getString(R.string.news_title));
        ((HomeActivity) getActivity()).setNavigationToolbar(mToolbar, true);
    }

    @Override
    public NewsPresenter createPresenter() {
        return mNewsPresenter;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        getActivityComponent().inject(this);
    }

    @Override
    public void setContent(List<News> news) {
        mAdapter.setData(news);
    }

    @Override
    public void hideLoading() {
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        InformationDialog dialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, "", message);
        dialog.show();
    }

    @Override
    public void updateStatus(String status) {
        //not use
    }

    @Override
    public void cancelSipCall() {
        //not use
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before the base class runs its own teardown.
        getPresenter().destroy();
        super.onDestroy();
    }
}
