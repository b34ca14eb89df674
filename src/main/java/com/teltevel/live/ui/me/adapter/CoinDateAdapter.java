/*
 * Lists WalletList entries through BaseQuickAdapter. Each RecordHolder binds the sender's name and
 * avatar, the formatted time and the diamond count. The adapter keeps no state of its own: it
 * starts with a null list, and data arrives through the base adapter.
 */
package com.teltevel.live.ui.me.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.teltevel.live.base.recyclerview.BaseQuickViewHolder;
import com.teltevel.live.databinding.CoinListItemBinding;
import com.teltevel.live.ui.me.bean.WalletList;
import com.teltevel.live.ui.me.dialog.DateFormatUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Gift records of the live report: sender, time and the diamonds received.
 */
public class CoinDateAdapter extends BaseQuickAdapter<WalletList, CoinDateAdapter.RecordHolder> {

    public CoinDateAdapter() {
        super(null);
    }

    @Override
    protected RecordHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(CoinListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void convert(RecordHolder helper, WalletList item) {
        helper.convert(item);
    }

    static class RecordHolder extends BaseQuickViewHolder<WalletList, CoinListItemBinding> {

        RecordHolder(CoinListItemBinding binding) {
            super(binding);
        }

        @Override
        public void convert(WalletList data) {
            super.convert(data);
            mBinding.tvName.setText(data.getUserName());
            // The pattern gives the day with dots between its parts, a space, then hours and
            // minutes on a 24-hour clock.
            mBinding.tvTime.setText(DateFormatUtil.formatTimestampWithPattern(data.getCtime(), "yyyy.MM.dd HH:mm"));
            // The plus sign is always added, so a value of 5 reads "+5".
            mBinding.tvCoinItem.setText("+" + data.getDiamond());
            // Glide is tied to the image view, so the load follows that view's lifecycle and a
            // recycled row starts a fresh load for its new item.
            Glide.with(mBinding.imgHead).load(data.getHeadPic()).into(mBinding.imgHead);
        }
    }
}
