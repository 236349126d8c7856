/*
 * Contract for a view that loads, shows and reports errors on data of type M, where
 * pull-to-refresh is passed as a flag.
 */
package com.dralavo.elektroservice.ui.presenter.view.base_view;

public interface MvpLceView<M> extends MvpView {
    void setData(M data);

    void loadData(boolean pullToRefresh);

    void showContent();

    void showError(Throwable e, boolean pullToRefresh);

    void showLoading(boolean pullToRefresh);
}
