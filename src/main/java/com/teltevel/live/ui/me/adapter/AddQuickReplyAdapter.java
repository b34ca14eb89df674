/*
 * Binds QuickReplyItem rows through BaseQuickAdapter, with each row held by a ReplyHolder over its
 * view binding. Whether the check marks show comes from setShowBoolean. Which rows are ticked
 * comes from the static set returned by AddQuickReplyActivity.getSelectCheck, which the screen
 * shares. Both are read only at bind time, so the screen must rebind the rows after changing the
 * mode or the selection.
 */
package com.teltevel.live.ui.me.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltevel.live.R;
import com.teltevel.live.api.model.QuickReplyItem;
import com.teltevel.live.base.recyclerview.BaseQuickViewHolder;
import com.teltevel.live.databinding.AddQuickReplyItemBinding;
import com.teltevel.live.ui.me.activity.AddQuickReplyActivity;

/**
 * The quick-reply rows. In edit mode each row shows whether its id is in the screen's selection;
 * the delete icon reports to the screen as a child click.
 */
public class AddQuickReplyAdapter extends BaseQuickAdapter<QuickReplyItem, AddQuickReplyAdapter.ReplyHolder> {
    /**
     * Read in convert for every row, so a change only shows once the rows are bound again, for
     * example after notifyDataSetChanged.
     */
    private boolean showCheck;

    public AddQuickReplyAdapter() {
        // Starts with a null list, meaning no rows until data is set through the base adapter.
        super(null);
    }

    public void setShowBoolean(boolean showCheck) {
        this.showCheck = showCheck;
    }

    @Override
    protected ReplyHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new ReplyHolder(AddQuickReplyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void convert(ReplyHolder helper, QuickReplyItem item) {
        helper.convert(item);
    }

    class ReplyHolder extends BaseQuickViewHolder<QuickReplyItem, AddQuickReplyItemBinding> {

        ReplyHolder(AddQuickReplyItemBinding binding) {
            super(binding);
            // Clicks on this view go to the adapter's child-click listener with the row position,
            // not to the item-click listener.
            addOnClickListener(R.id.iv_delete_li);
        }

        @Override
        public void convert(QuickReplyItem data) {
            super.convert(data);
            mBinding.tvContent.setText(data.content);
            mBinding.imgCheck.setVisibility(showCheck ? View.VISIBLE : View.GONE);
            // Rows are matched by id, so two rows with the same id always show the same tick.
            mBinding.imgCheck.setImageResource(AddQuickReplyActivity.getSelectCheck().contains(data.getId())
                    ? R.drawable.ic_quick_reply_checked : R.drawable.ic_quick_reply_unchecked);
        }
    }
}
