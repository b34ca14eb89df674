package com.teltevel.live.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * BaseFragment with a presenter attached from before initViewsAndData() until the view goes,
 * receiving String events from the EventBus meanwhile.
 */
public abstract class BaseMvpFragment<DB extends ViewDataBinding, P extends MvpPresenter<V>, V>
        extends BaseFragment<DB> {

    protected P mPresenter;
    /** True from the view's destruction until a new view is made. */
    protected boolean isViewDestroyed;

    protected abstract P initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        EventBus.getDefault().register(this);
        isViewDestroyed = false;
        initData();
        super.onViewCreated(view, savedInstanceState);
    }

    /** Runs once the presenter is attached, before initViewsAndData(). */
    protected void initData() {
    }

    /** Loads the screen's data; subclasses call it when they want it fresh. */
    protected void loadData() {
    }

    @Override
    public void onDestroyView() {
        isViewDestroyed = true;
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    /** String events posted on the EventBus; subclasses handle the ones they know. */
    @Subscribe
    public void onMessageEvent(String event) {
    }

    /** Returns true when the fragment handled Back itself. */
    public boolean onBackPressedSupport() {
        return false;
    }
}
