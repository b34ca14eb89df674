/*
 * Binds a section header row, setting its text and background colour from the item.
 */
package com.teltevel.live.ui.anchortask.holder;

import android.graphics.Color;

import com.teltevel.live.api.model.AnchorTaskItem;
import com.teltevel.live.base.recyclerview.BaseQuickViewHolder;
import com.teltevel.live.databinding.ItemAnchorTaskTitleBinding;

/**
 * A section title of the task list on its section's colour.
 */
public class AnchorTaskTitleHolder extends BaseQuickViewHolder<AnchorTaskItem, ItemAnchorTaskTitleBinding> {

    public AnchorTaskTitleHolder(ItemAnchorTaskTitleBinding binding) {
        super(binding);
    }

    @Override
    public void convert(AnchorTaskItem data) {
        super.convert(data);
        mBinding.tvTitle.setText(data.getTitle());
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for an unknown colour string.
        mBinding.getRoot().setBackgroundColor(Color.parseColor(data.getColor()));
    }
}
