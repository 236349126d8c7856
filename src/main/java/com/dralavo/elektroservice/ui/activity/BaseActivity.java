package com.dralavo.elektroservice.ui.activity;

import com.dralavo.elektroservice.App;
import com.dralavo.elektroservice.injection.components.ActivityComponent;
import com.dralavo.elektroservice.injection.components.DaggerActivityComponent;
import com.dralavo.elektroservice.injection.modules.ActivityModule;
import com.dralavo.elektroservice.injection.modules.NetworkModule;
import com.dralavo.elektroservice.ui.activity.mosby.MvpViewStateActivity;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpPresenter;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

/**
 * The Class BaseActivity need for base dependency injection in Activity.
 *
 * @param <V> the view type
 * @param <P> the presenter type
 */
public abstract class BaseActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpViewStateActivity<V, P> {


    /**
     * Null until injectDependencies has run.
     */
    private ActivityComponent mActivityComponent;

    /**
     * Gets the application.
     *
     * @return the application
     */
    public App getCustomerApplication() {
        // Requires the application class to be App, or the cast throws ClassCastException.
        return (App) getApplication();
    }

    /**
     * Gets the Activity component.
     *
     * @return the Activity component
     */
    public ActivityComponent getActivityComponent() {
        return mActivityComponent;
    }

    @Override
    public void injectDependencies() {
        // Each activity gets its own component, built on the application-wide component with fresh
        // activity and network modules.
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .networkModule(new NetworkModule())
                .applicationComponent(getCustomerApplication().getApplicationComponent())
                .build();

    }
}
