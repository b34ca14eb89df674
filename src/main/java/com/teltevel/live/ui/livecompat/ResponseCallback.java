/*
 * Result callback that ApiHelper invokes on the main thread: onSuccess with the response, or
 * onError without details.
 */
package com.teltevel.live.ui.livecompat;

import com.teltevel.live.api.model.ApiResponse;

public abstract class ResponseCallback<T> {

  protected abstract void onSuccess(ApiResponse<T> response);

  protected abstract void onError();
}
