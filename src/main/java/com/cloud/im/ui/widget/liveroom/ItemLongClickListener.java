/*
 * Callback for a long click, carrying no view, message or position.
 */
package com.cloud.im.ui.widget.liveroom;

public interface ItemLongClickListener {
	void onItemLongClick();
}
