/*
 * Shows one SerialKeys entry as a name with its key. The constructor inflates view_serial_keys
 * into this layout and binds the two texts. setData then only fills them, so it relies on that
 * binding and on a non-null data.
 */
package com.dralavo.elektroservice.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.model.api.SerialKeys;

/**
 * One serial key of a program, its name above the key; added straight into a LinearLayout.
 */
public class SerialKeysView extends LinearLayout {

    @BindView(R.id.view_serial_keys_name_text)
    TextView mNameText;
    @BindView(R.id.view_serial_keys_key_text)
    TextView mKeyText;

    public SerialKeysView(Context context) {
        super(context);
        // Passing this as root attaches the layout to the view, so the two texts are found inside
        // it.
        View v = inflate(getContext(), R.layout.view_serial_keys, this);
        ButterKnife.bind(this, v);
    }

    public void setData(SerialKeys data) {
        mNameText.setText(data.getName());
        mKeyText.setText(data.getKey());
    }
}
