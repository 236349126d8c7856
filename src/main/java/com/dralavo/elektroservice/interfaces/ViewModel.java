package com.dralavo.elektroservice.interfaces;

public interface ViewModel<T> {

	/**
	 * Setup data in view
	 */
	void setData(final T data);

}
