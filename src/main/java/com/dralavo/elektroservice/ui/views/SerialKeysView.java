package com.dralavo.elektroservice.ui.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.dralavo.elektroservice.model.api.SerialKeys;

// SKELETON (compile placeholder, to be written)
public class SerialKeysView extends LinearLayout {

    public SerialKeysView(Context context) {
        super(context);
    }

    public void setData(SerialKeys data) {
    }
}
