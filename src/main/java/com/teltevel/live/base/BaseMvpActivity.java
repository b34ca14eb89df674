package com.teltevel.live.base;

import androidx.databinding.ViewDataBinding;

/**
 * BaseActivity with a presenter: initPresenter() makes it, and it is attached to this activity
 * from before initView() until onDestroy().
 */
public abstract class BaseMvpActivity<DB extends ViewDataBinding, P extends MvpPresenter<V>, V>
        extends BaseActivity<DB> {

    protected P mPresenter;

    protected abstract P initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    void beforeInit() {
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }

    /** Nothing to load by default: the presenter loads what the screen asks for. */
    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
