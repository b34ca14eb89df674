/*
 * Row holder for live-room messages that have no specific layout. It inflates the unknown-message
 * content and, after the base binding, hides that content's layout, so only what the base class
 * binds stays visible.
 */
package com.cloud.im.ui.widget.liveroom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cloud.im.model.liveroom.LiveMessage;
import com.cloud.im.ui.R;

public class IMLiveRoomVHUnknown extends IMLiveRoomVHBase {

	public TextView unknown;

	public ViewGroup unknownLayout;

	public IMLiveRoomVHUnknown(@NonNull View itemView, @NonNull IMLiveRoomAdapter adapter) {
		super(itemView, adapter);
		unknown = contentLayout.findViewById(R.id.im_msg_unknown);
		unknownLayout = contentLayout.findViewById(R.id.im_msg_unknown_layout);
	}

	@Override
	public void bindView(LiveMessage message, int position) {
		super.bindView(message, position);
		unknownLayout.setVisibility(View.GONE);
	}

	@Override
	protected int contentResourceId() {
		return R.layout.im_live_msg_item_unknown;
	}
}
