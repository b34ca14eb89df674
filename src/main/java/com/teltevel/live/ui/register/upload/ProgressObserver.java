package com.teltevel.live.ui.register.upload;

/**
 * Follows an upload: its progress in percent, its result, its failure.
 */
public abstract class ProgressObserver<T> {

    public abstract void onProgress(int progress);

    public abstract void onNext(T value);

    public abstract void onError(Throwable e);
}
