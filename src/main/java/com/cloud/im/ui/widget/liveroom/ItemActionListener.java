/*
 * Callback for an action on a live-room message row at a position.
 */
package com.cloud.im.ui.widget.liveroom;

import android.view.View;

import com.cloud.im.model.liveroom.LiveMessage;

public interface ItemActionListener {
	void onItemAction(View view, LiveMessage message, int position);
}
