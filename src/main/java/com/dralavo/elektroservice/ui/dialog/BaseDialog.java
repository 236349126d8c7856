/*
 * Abstract AlertDialog base that only passes its two constructors through, so subclasses can build
 * either a plain dialog or one with cancel settings.
 */
package com.dralavo.elektroservice.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public abstract class BaseDialog extends AlertDialog {
    protected BaseDialog(Context context) {
        super(context);
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
