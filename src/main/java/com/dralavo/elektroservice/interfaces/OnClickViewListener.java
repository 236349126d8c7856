/*
 * Click callback reporting the clicked view and its position index.
 */
package com.dralavo.elektroservice.interfaces;

import android.view.View;

public interface OnClickViewListener {

    void onClickListener(View view, int position);

}
