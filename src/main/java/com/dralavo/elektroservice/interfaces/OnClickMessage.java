/*
 * Click callback carrying the tapped view and its associated Message.
 */
package com.dralavo.elektroservice.interfaces;

import android.view.View;

import com.dralavo.elektroservice.model.api.Message;

public interface OnClickMessage {

    void onClickListener(View view, Message message);

}
