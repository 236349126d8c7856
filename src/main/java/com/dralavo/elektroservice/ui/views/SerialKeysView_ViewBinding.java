/*
 * Fills SerialKeysView's name and key fields from its layout and clears them on unbind. unbind may
 * run only once: after the first call target is null, so a second call throws
 * IllegalStateException.
 */
package com.dralavo.elektroservice.ui.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

/**
 * Binds the name and key texts of SerialKeysView; it has no click handlers.
 */
public class SerialKeysView_ViewBinding implements Unbinder {
    private SerialKeysView target;

    @UiThread
    public SerialKeysView_ViewBinding(SerialKeysView target) {
        // The view is also the source, so the texts must already be inflated into it, as
        // SerialKeysView's constructor does before it binds.
        this(target, target);
    }

    @UiThread
    public SerialKeysView_ViewBinding(SerialKeysView target, View source) {
        this.target = target;

        // Fails at once, with a message naming the field, if the id is absent or is not a
        // TextView.
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.view_serial_keys_name_text, "field 'mNameText'", TextView.class);
        target.mKeyText = Utils.findRequiredViewAsType(source, R.id.view_serial_keys_key_text, "field 'mKeyText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SerialKeysView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameText = null;
        target.mKeyText = null;
    }
}
