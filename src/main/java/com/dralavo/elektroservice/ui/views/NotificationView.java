package com.dralavo.elektroservice.ui.views;

import android.content.Context;

import com.dralavo.elektroservice.model.api.Notification;

// SKELETON (compile placeholder, to be written)
public class NotificationView extends BaseItemView<Notification> {

    public NotificationView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
    }

    @Override
    public void setData(Notification data) {
    }
}
