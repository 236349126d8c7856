/*
 * Callback contract through which an API request, identified by an integer id, reports plain
 * completion, completion with an ApiRequestException and optional data, or completion with extra
 * results.
 */
package com.dralavo.elektroservice.interfaces;

import com.dralavo.elektroservice.exception.ApiRequestException;

public interface ApiRequestEvents {

	public void requestFinished(int requestId);

	public void requestFinishedWithException(int requestId, ApiRequestException ex);

	public void requestFinishedWithException(int requestId, ApiRequestException ex, Object data);

	public void requestCompleted(int requestId, Object... extraData);

}
