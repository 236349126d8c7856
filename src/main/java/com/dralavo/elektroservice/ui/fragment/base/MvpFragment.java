package com.dralavo.elektroservice.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dralavo.elektroservice.ui.activity.mosby.MvpDelegateCallback;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpPresenter;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment with a presenter: injected and given its presenter in onCreate, its layout bound
 * with ButterKnife, the presenter attached before initViews and detached with the view.
 */
public abstract class MvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends Fragment
    implements MvpView, MvpDelegateCallback<V, P> {

  protected P presenter;

  private Unbinder unbinder;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectDependencies();
    presenter = createPresenter();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutRes(), container, false);
    unbind();
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter.attachView((V) this);
    initViews();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    presenter.detachView(getRetainInstance());
  }

  /**
   * The views stay bound until the fragment is bound anew or destroyed: a view taken off screen
   * after onDestroyView (losing its focus) still calls the fragment's listeners.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    unbind();
  }

  private void unbind() {
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  protected void injectDependencies() {
  }

  protected abstract int getLayoutRes();

  protected abstract void initViews();

  @Override
  public abstract P createPresenter();

  @Override
  public P getPresenter() {
    return presenter;
  }
}
