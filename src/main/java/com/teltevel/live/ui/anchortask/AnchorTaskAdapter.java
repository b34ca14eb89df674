/*
 * List adapter that binds every row by passing the item to its view holder's convert method and
 * picks the holder class from the view type.
 */
package com.teltevel.live.ui.anchortask;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.teltevel.live.api.model.AnchorTaskItem;
import com.teltevel.live.base.recyclerview.BaseQuickViewHolder;
import com.teltevel.live.databinding.ItemAnchorTaskDefaultBinding;
import com.teltevel.live.databinding.ItemAnchorTaskTitleBinding;
import com.teltevel.live.ui.anchortask.holder.AnchorTaskDefaultHolder;
import com.teltevel.live.ui.anchortask.holder.AnchorTaskTitleHolder;

import java.util.List;

public class AnchorTaskAdapter extends BaseMultiItemQuickAdapter<AnchorTaskItem, BaseQuickViewHolder> {

	public AnchorTaskAdapter(List<AnchorTaskItem> data) {
		super(data);
	}

	@Override
	protected void convert(BaseQuickViewHolder helper, AnchorTaskItem item) {
		// Each holder fills its own views from the item.
		helper.convert(item);
	}

	@Override
	protected BaseQuickViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
		// View type 1 inflates the title layout. Every other view type, not just 2, gets the
		// default task layout.
		if (viewType == 1) {
			return new AnchorTaskTitleHolder(
					ItemAnchorTaskTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
		} else {
			return new AnchorTaskDefaultHolder(
					ItemAnchorTaskDefaultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
		}
	}
}
