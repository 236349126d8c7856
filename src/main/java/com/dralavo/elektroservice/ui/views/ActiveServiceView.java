/*
 * Renders one service row and passes taps on its root layout to the item-click listener with the
 * row's position. setData picks one of two modes: a service that carries a program shows the
 * program name with one SerialKeysView per key, and any other service shows its own name and, when
 * set, its expiry date. Both modes set the visibility of the arrow, the key list and the
 * description, so a recycled row that switches mode shows only the current mode's views.
 */
package com.dralavo.elektroservice.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.model.Program;
import com.dralavo.elektroservice.model.api.SerialKeys;
import com.dralavo.elektroservice.model.api.Service;

import java.util.Date;

public class ActiveServiceView extends BaseItemView<Service> {

    @BindView(R.id.view_active_service_name)
    TextView mNameServiceTextView;
    @BindView(R.id.view_active_service_description)
    TextView mDescriptionServiceTextView;
    @BindView(R.id.view_active_service_arrow_right)
    ImageView mArrowRightImage;
    @BindView(R.id.view_active_service_serial_keys)
    LinearLayout mKeysLayout;

    public ActiveServiceView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        View v = inflate(getContext(), R.layout.view_active_service, this);
        ButterKnife.bind(this, v);
    }

    @OnClick(R.id.view_active_service_layout)
    void onClickForeground(View view) {
        mClickListener.onClickListener(view, mPosition);
    }

    @Override
    public void setData(Service data) {
        if (data == null)
            return;
        if (data.getProgramService() != null)
            setProgramService(data);
        else
            setService(data);
    }

    public void setProgramService(Service data) {
        Program programService = data.getProgramService();
        mNameServiceTextView.setText(programService.getName());
        mArrowRightImage.setVisibility(VISIBLE);
        mKeysLayout.setVisibility(VISIBLE);
        mDescriptionServiceTextView.setVisibility(GONE);
        // Keys from an earlier bind are removed before adding, so reusing the row does not
        // duplicate them; a null key list leaves the layout empty but visible.
        mKeysLayout.removeAllViews();
        if (programService.getSerialKeys() != null) {
            for (SerialKeys serialKeys : programService.getSerialKeys()) {
                SerialKeysView serialKeysView = new SerialKeysView(getContext());
                serialKeysView.setData(serialKeys);
                mKeysLayout.addView(serialKeysView);
            }
        }
    }

    public void setService(Service data) {
        mDescriptionServiceTextView.setVisibility(VISIBLE);
        mKeysLayout.setVisibility(GONE);
        mNameServiceTextView.setText(data.getName());
        // The arrow shows only when the service has a program list.
        mArrowRightImage.setVisibility(data.getPrograms() != null ? VISIBLE : GONE);
        // An expiry of 0 means no date is written, and the description text is left as it is.
        if (data.getExpiredTime() == 0)
            return;
        // Expiry is in seconds, so multiplying by 1000L gives the milliseconds Date expects as a
        // long, e.g. 90 becomes 90000.
        mDescriptionServiceTextView.setText(getResources().getString(R.string.service_is_valid_until, Constants.FULL_DATE_FORMAT.format(new Date(data.getExpiredTime() * 1000L))));
    }
}
