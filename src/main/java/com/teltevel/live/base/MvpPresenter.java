package com.teltevel.live.base;

/**
 * A presenter, attached to its view while the view lives.
 */
public interface MvpPresenter<V> {

    void attachView(V view);

    void detachView();
}
