/*
 * Keeps the attached view behind a WeakReference, so the presenter does not keep the view alive.
 * attachView replaces any earlier reference, getView and isViewAttached read it, and detachView
 * clears it.
 */
package com.dralavo.elektroservice.ui.presenter.base_presenter;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpPresenter;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

import java.lang.ref.WeakReference;

public class MvpBasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private WeakReference<V> viewRef;

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<V>(view);
    }


    protected V getView() {
        // Returns null before attachView, after detachView and once the view has been
        // garbage-collected, so callers should check isViewAttached first.
        return viewRef == null ? null : viewRef.get();
    }

    protected boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
