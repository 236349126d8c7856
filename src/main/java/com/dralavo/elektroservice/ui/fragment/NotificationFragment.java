package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.model.api.Notification;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.NotificationPresenter;
import com.dralavo.elektroservice.ui.presenter.view.NotificationView;
import java.util.List;
import javax.inject.Inject;

// SKELETON (compile placeholder, to be written)
public class NotificationFragment extends BaseFragment<NotificationView, NotificationPresenter> {

    @Inject
    NotificationPresenter mNotificationPresenter;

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
    public NotificationPresenter createPresenter() {
        return mNotificationPresenter;
    }

    @Override
    public void showError(String message) {
    }

    public void setData(List<Notification> notifications, int position) {
    }
}
