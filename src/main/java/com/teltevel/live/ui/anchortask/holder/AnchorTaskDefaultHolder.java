/*
 * Fills a task row from an AnchorTaskItem on each bind. It formats the reward amount into a string
 * and lets the type choose the button's label and whether it can be pressed.
 */
package com.teltevel.live.ui.anchortask.holder;

import com.teltevel.live.R;
import com.teltevel.live.api.model.AnchorTaskItem;
import com.teltevel.live.base.recyclerview.BaseQuickViewHolder;
import com.teltevel.live.databinding.ItemAnchorTaskDefaultBinding;

/**
 * A task: its name, its reward and a button telling its state. The button reports to the
 * adapter's child click listener.
 */
public class AnchorTaskDefaultHolder extends BaseQuickViewHolder<AnchorTaskItem, ItemAnchorTaskDefaultBinding> {

    public AnchorTaskDefaultHolder(ItemAnchorTaskDefaultBinding binding) {
        super(binding);
    }

    @Override
    public void convert(AnchorTaskItem data) {
        super.convert(data);
        mBinding.tvTitle.setText(data.getTitle());
        mBinding.tvReward.setText(mContext.getString(R.string.anchor_task_reward, data.getRewardAmount()));
        // Type 2 shows claim and 3 shows claimed; any other value, unknown ones included, shows
        // go.
        switch (data.getType()) {
            case 2:
                mBinding.tvAction.setText(R.string.anchor_task_claim);
                break;
            case 3:
                mBinding.tvAction.setText(R.string.anchor_task_claimed);
                break;
            default:
                mBinding.tvAction.setText(R.string.anchor_task_go);
                break;
        }
        // Only type 3 is disabled, so a claimed task cannot be pressed again.
        mBinding.tvAction.setEnabled(data.getType() != 3);
        // Added on every bind by view id, so taps reach the adapter's child listener from any
        // recycled row.
        addOnClickListener(mBinding.tvAction.getId());
    }
}
