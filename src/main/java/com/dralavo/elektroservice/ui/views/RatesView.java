package com.dralavo.elektroservice.ui.views;

import android.content.Context;

import com.dralavo.elektroservice.model.api.Service;

// SKELETON (compile placeholder, to be written)
public class RatesView extends BaseItemView<Service> {

    public RatesView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
    }

    @Override
    public void setData(Service data) {
    }
}
