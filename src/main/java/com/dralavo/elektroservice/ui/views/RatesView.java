package com.dralavo.elektroservice.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.model.api.Service;

/**
 * Tariff row of the buy screen: the selection mark, the name and "price currency / duration".
 * A tap anywhere on the row reports it; the fragment decides the selection and rebinds.
 */
public class RatesView extends BaseItemView<Service> {

    @BindView(R.id.view_rates_selected_image)
    ImageView mSelectedImage;
    @BindView(R.id.view_rates_name_text)
    TextView mNameText;
    @BindView(R.id.view_rates_price_text)
    TextView mPriceText;

    public RatesView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        View v = inflate(getContext(), R.layout.view_rates, this);
        ButterKnife.bind(this, v);
    }

    @OnClick(R.id.view_rates_layout)
    public void onClickLayout(View view) {
        mClickListener.onClickListener(view, mPosition);
    }

    @Override
    public void setData(Service data) {
        if (data == null)
            return;
        mSelectedImage.setSelected(data.isSelected());
        mNameText.setText(data.getName());
        mPriceText.setText(getResources().getString(R.string.rates_price, data.getPrice(), data.getCurrency(), data.getDuration()));
    }
}
