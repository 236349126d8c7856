/*
 * Adds shared behaviour on top of MvpFragment for fragments hosted by HomeActivity. Messages,
 * errors and the dependency component are all reached by casting getActivity to HomeActivity, so
 * another host or a detached fragment fails at those calls. Every resume calls setBottomToolbar,
 * an empty hook that subclasses may override.
 */
package com.dralavo.elektroservice.ui.fragment.base;

import com.dralavo.elektroservice.injection.components.ActivityComponent;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpPresenter;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

/**
 * The type Base fragment.
 */
public abstract class BaseFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {

    @Override
    protected abstract void initViews();

    protected abstract void initToolbar();

    public void showMessage(String message) {
        ((HomeActivity)getActivity()).showMessage(message);
    }

    /**
     * Gets activity component.
     *
     * @return the activity component
     */
    protected ActivityComponent getActivityComponent() {
        return ((HomeActivity)getActivity()).getActivityComponent();
    }

    protected void setBottomToolbar() {
    }

    @Override
    public void showError(Throwable throwable) {
        ((HomeActivity)getActivity()).showError(throwable);
    }

    @Override
    public void onResume() {
        super.onResume();
        setBottomToolbar();
    }
}
