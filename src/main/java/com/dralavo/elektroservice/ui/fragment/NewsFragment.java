package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.NewsPresenter;
import com.dralavo.elektroservice.ui.presenter.view.NewsView;
import javax.inject.Inject;

// SKELETON (compile placeholder, to be written)
public class NewsFragment extends BaseFragment<NewsView, NewsPresenter> {

    @Inject
    NewsPresenter mNewsPresenter;

    @Inject
    PrefManager mPrefManager;

    @Inject
    Utils mUtils;

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    public NewsPresenter createPresenter() {
        return mNewsPresenter;
    }

    @Override
    public void showError(String message) {
    }
}
