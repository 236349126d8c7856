/*
 * Contract for a view that stores its list position and a click listener.
 */
package com.dralavo.elektroservice.interfaces;

public interface ItemClickView {

    void setClickListener(OnClickViewListener listener);

    void setPosition(int position);

}
