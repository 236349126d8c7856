/*
 * Declares the activity lifecycle callbacks that an activity forwards to a delegate, one method
 * per callback. The view and presenter types are tied together so the presenter accepts that view
 * type.
 */
package com.dralavo.elektroservice.ui.activity.mosby;

import android.os.Bundle;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpPresenter;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface ActivityMvpDelegate<V extends MvpView, P extends MvpPresenter<V>> {
  void onCreate(Bundle bundle);
  void onPostCreate(Bundle savedInstanceState);
  void onContentChanged();
  void onStart();
  void onResume();
  void onPause();
  void onSaveInstanceState(Bundle outState);
  void onStop();
  void onRestart();
  void onDestroy();
}
