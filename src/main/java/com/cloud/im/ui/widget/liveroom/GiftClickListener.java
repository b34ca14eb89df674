/*
 * Callback that reports a gift tap with its count, view, gift type, gift and position.
 */
package com.cloud.im.ui.widget.liveroom;

import android.view.View;

import com.cloud.im.http.model.IMLiveRoomGiftBean;

public interface GiftClickListener {
	void onGiftClick(int  count, View view, String giftType, IMLiveRoomGiftBean giftBean, int position);
}
