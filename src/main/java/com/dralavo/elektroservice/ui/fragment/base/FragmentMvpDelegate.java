package com.dralavo.elektroservice.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpPresenter;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

/**
 * The interface Fragment mvp delegate.
 *
 * @param <V> the type parameter
 * @param <P> the type parameter
 */
public interface FragmentMvpDelegate<V extends MvpView, P extends MvpPresenter<V>> {
    /**
     * On attach.
     *
     * @param activity the activity
     */
    void onAttach(Activity activity);

    /**
     * On create.
     *
     * @param bundle the bundle
     */
    void onCreate(Bundle bundle);

    /**
     * On activity created.
     *
     * @param bundle the bundle
     */
    void onActivityCreated(Bundle bundle);

    /**
     * On view created.
     *
     * @param view   the view
     * @param bundle the bundle
     */
    void onViewCreated(View view, Bundle bundle);

    /**
     * On resume.
     */
    void onResume();

    /**
     * On pause.
     */
    void onPause();

    /**
     * On destroy view.
     */
    void onDestroyView();

    /**
     * On destroy.
     */
    void onDestroy();

    /**
     * On detach.
     */
    void onDetach();

    /**
     * On save instance state.
     *
     * @param outState the out state
     */
    void onSaveInstanceState(Bundle outState);

    /**
     * On start.
     */
    void onStart();

    /**
     * On stop.
     */
    void onStop();

}
