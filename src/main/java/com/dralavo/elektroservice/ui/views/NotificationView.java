package com.dralavo.elektroservice.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.model.api.Notification;

/**
 * Notification row: title (bold while unread) and date. The row and its delete image report to
 * the same listener; the clicked view's id tells them apart.
 */
public class NotificationView extends BaseItemView<Notification> {

    @BindView(R.id.view_notification_title_text)
    TextView mTitleText;
    @BindView(R.id.view_notification_date_text)
    TextView mDateText;

    public NotificationView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        View v = inflate(getContext(), R.layout.view_notification, this);
        ButterKnife.bind(this, v);
    }

    @OnClick({R.id.view_notification_layout, R.id.view_notification_delete_image})
    public void onClick(View view) {
        mClickListener.onClickListener(view, mPosition);
    }

    @Override
    public void setData(Notification data) {
        if (data == null)
            return;
        mTitleText.setText(data.getTitle());
        mTitleText.setTypeface(null, data.isRead() ? Typeface.NORMAL : Typeface.BOLD);
        // Publish date is in seconds; 1000L turns it into milliseconds.
        mDateText.setText(Constants.FULL_DATE_FORMAT.format(data.getPublish_date() * 1000L));
    }
}
