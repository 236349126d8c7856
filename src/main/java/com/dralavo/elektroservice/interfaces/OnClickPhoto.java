/*
 * Click callback for a photo, passing its bitmap and URI string.
 */
package com.dralavo.elektroservice.interfaces;

import android.graphics.Bitmap;

public interface OnClickPhoto {

    void onClickListenerPhoto(Bitmap bitmap, String uri);

}
