package com.teltevel.live.base;

import android.content.Context;

/**
 * Holds the attached view; mView is null once the view is gone.
 */
public class BasePresenter<V> implements MvpPresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public Context getViewContext() {
        return mView instanceof MvpView ? ((MvpView) mView).getViewContext() : null;
    }
}
