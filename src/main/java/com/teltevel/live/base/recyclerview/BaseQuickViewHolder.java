package com.teltevel.live.base.recyclerview;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Holder of a data-bound row: the row's binding, its context and the item it shows. Subclasses
 * fill the binding in convert after calling super.
 */
public class BaseQuickViewHolder<T, B extends ViewDataBinding> extends BaseViewHolder {

    protected final B mBinding;
    protected final Context mContext;
    protected T mData;

    public BaseQuickViewHolder(B binding) {
        super(binding.getRoot());
        mBinding = binding;
        mContext = binding.getRoot().getContext();
    }

    public void convert(T data) {
        mData = data;
    }
}
