package com.teltevel.live.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: binds getContentViewID() into mBinding and runs
 * initViewsAndData() on the new view. onVisible() and onInVisible() follow what the user sees.
 */
public abstract class BaseFragment<DB extends ViewDataBinding> extends Fragment {

    protected DB mBinding;
    protected Activity mActivity;

    protected abstract int getContentViewID();

    protected abstract void initViewsAndData(View rootView);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getContentViewID(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewsAndData(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden() && getUserVisibleHint()) {
            onInVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            if (hidden) {
                onInVisible();
            } else {
                onVisible();
            }
        }
    }

    /** A pager keeps its pages resumed and tells the shown one through this hint. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (changed && isResumed() && !isHidden()) {
            if (isVisibleToUser) {
                onVisible();
            } else {
                onInVisible();
            }
        }
    }

    protected Context getApplicationContext() {
        return requireContext().getApplicationContext();
    }

    /** The fragment came into view. */
    protected void onVisible() {
    }

    /** The fragment went out of view. */
    protected void onInVisible() {
    }
}
