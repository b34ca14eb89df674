/*
 * Sends a stream-prepare request for a room and stream to the server, then hands the room status
 * or an error code to the caller's callback on the main thread. One shared instance keeps the
 * latest subscription and disposes it once a result or an error arrives.
 */
package com.teltevel.live.zego.helper;

import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.RoomStatus;
import com.teltevel.live.utils.DisposableUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * 调用服务端 streamPrepare 接口，并通过回调返回结果
 */
public class StreamPrepareHelper {
    /**
     * Holds the latest request. Before a handler runs it is pointed at that handler's own
     * request, so each handler disposes only its own subscription.
     */
    private Disposable disposable;

    public interface PrepareCallback {
        void onSuccess(RoomStatus roomStatus);
        void onFailed(int errCode);
    }

    private final static StreamPrepareHelper instance = new StreamPrepareHelper();

    private StreamPrepareHelper() {

    }

    public static StreamPrepareHelper getInstance() {
        return instance;
    }

    public void startPrepare(PrepareCallback prepareCallback,long roomId, String streamId, String streamKey, String rtmpUrl) {
        // A one-element array lets the handlers reach the subscription that this same statement
        // assigns, which a lambda cannot capture directly.
        final Disposable[] request = new Disposable[1];
        request[0] = disposable = ApiClient.getService().streamPrepare(UUID.randomUUID().toString(),
                System.currentTimeMillis(), roomId, streamId,
                streamKey, 2, rtmpUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                ($) -> { disposable = request[0]; handleResult(prepareCallback, $); },
                ($) -> { disposable = request[0]; handleError(prepareCallback, $); });
    }

    /**
     * A response with null data counts as a failure and passes the server's code on. With a null
     * callback, the request is only disposed.
     */
    private void handleResult(PrepareCallback prepareCallback, ApiResponse res) throws Exception{
        if(prepareCallback != null){
            if(res.getData() != null){
                prepareCallback.onSuccess((RoomStatus) res.getData());
            }else{
                prepareCallback.onFailed(res.getCode());
            }
        }
        DisposableUtils.dispose(disposable);
    }

    /**
     * Any error from the request reaches the callback as code -1, with no further detail.
     */
    private void handleError(PrepareCallback prepareCallback, Throwable e) throws Exception{
        if(prepareCallback != null){
            prepareCallback.onFailed(-1);
        }
        DisposableUtils.dispose(disposable);
    }
}
