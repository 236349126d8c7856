/*
 * Base activity that wires a presenter and a view state into the Android lifecycle. onCreate
 * injects dependencies, creates and attaches the presenter, then either restores a saved view
 * state and applies it or creates a new one. onSaveInstanceState writes the view state to the
 * bundle when it can be saved, and onDestroy detaches the presenter.
 */
package com.dralavo.elektroservice.ui.activity.mosby;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpPresenter;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

/**
 * An activity with a presenter and a view state. Dependencies are injected before the presenter
 * is created, the presenter is attached once in onCreate and detached once in onDestroy.
 */
public abstract class MvpViewStateActivity<V extends MvpView, P extends MvpPresenter<V>>
    extends AppCompatActivity implements MvpViewStateDelegateCallback<V, P> {

  protected P presenter;

  protected ViewState<V> viewState;

  /**
   * True only while a restored view state is applied, so view methods can tell replayed state from
   * fresh user action.
   */
  private boolean restoringViewState;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Before super: restored fragments inject themselves through this activity's component.
    injectDependencies();
    super.onCreate(savedInstanceState);
    presenter = createPresenter();
    // createPresenter must not return null; a null presenter fails here with a message instead of
    // failing later on attachView.
    if (presenter == null) {
      throw new NullPointerException("Presenter is null! Do you return null in createPresenter()?");
    }
    // The view is attached before any view state is applied, so presenter calls made during the
    // replay reach this activity.
    presenter.attachView(getMvpView());

    ViewState<V> restored = null;
    if (savedInstanceState != null) {
      // With a saved bundle, createViewState must return a RestoreableViewState; if restoring
      // gives null, the branch below builds a fresh state.
      restored = ((RestoreableViewState<V>) createViewState()).restoreInstanceState(savedInstanceState);
    }
    if (restored != null) {
      viewState = restored;
      // The flag is set only around apply, so the restore hook below already sees it as false.
      setRestoringViewState(true);
      viewState.apply(getMvpView(), false);
      setRestoringViewState(false);
      onViewStateInstanceRestored(false);
    } else {
      viewState = createViewState();
      onNewViewStateInstance();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Only restoreable states are written; any other state is lost on recreation and rebuilt
    // through onNewViewStateInstance.
    if (viewState instanceof RestoreableViewState) {
      ((RestoreableViewState<V>) viewState).saveInstanceState(outState);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.detachView(false);
  }

  public void injectDependencies() {
  }

  protected abstract int getLayoutActivity();

  @Override
  public abstract P createPresenter();

  @Override
  public P getPresenter() {
    return presenter;
  }

  public V getMvpView() {
    // Unchecked cast: each subclass must itself implement V, or a view method call fails at run
    // time.
    return (V) this;
  }

  @Override
  public void setViewState(ViewState<V> viewState) {
    this.viewState = viewState;
  }

  @Override
  public ViewState<V> getViewState() {
    return viewState;
  }

  @Override
  public void onViewStateInstanceRestored(boolean instanceStateRetained) {
  }

  @Override
  public void setRestoringViewState(boolean restoring) {
    this.restoringViewState = restoring;
  }

  @Override
  public boolean isRestoringViewState() {
    return restoringViewState;
  }
}
