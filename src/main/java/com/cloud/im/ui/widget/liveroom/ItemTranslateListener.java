/*
 * Callback for a translate action on a live-room message row, with an action string.
 */
package com.cloud.im.ui.widget.liveroom;

import android.view.View;

import com.cloud.im.model.liveroom.LiveMessage;

public interface ItemTranslateListener {
	void onTranslate(View view, String action, LiveMessage message, int position);
}
