/*
 * Callback for a click on a live-room message row, tagged with an action string.
 */
package com.cloud.im.ui.widget.liveroom;

import android.view.View;

import com.cloud.im.model.liveroom.LiveMessage;

public interface ItemClickListener {
	void onItemClick(View view, String action, LiveMessage message, int position);
}
