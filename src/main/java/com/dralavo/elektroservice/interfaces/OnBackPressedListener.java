/*
 * Back-navigation callback given a fallback fragment and whether to remove the current one.
 */
package com.dralavo.elektroservice.interfaces;

import com.dralavo.elektroservice.common.Constants;

public interface OnBackPressedListener {

	public void doBack(Constants.FragmentsEnum goToOnFail, boolean removeCurrent);

}
