/*
 * Base view holder for live-room message rows. The constructor inflates each subclass's own layout
 * into the shared content container. bindView wires a row-wide click that reports
 * "ACTION_CLICK_ITEM" to the adapter's callback. Subclasses look up their views after super
 * returns, add more actions through registerItemAction, and extend release to stop any per-row
 * work.
 */
package com.cloud.im.ui.widget.liveroom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.model.liveroom.LiveMessage;
import com.cloud.im.ui.R;

/**
 * 直播间消息的ViewHolderBase
 *
 */

public abstract class IMLiveRoomVHBase extends RecyclerView.ViewHolder {

    protected IMLiveRoomAdapter adapter;
    protected ViewGroup contentLayout;
    protected ViewGroup extentLayout;
    protected int position;

    public IMLiveRoomVHBase(@NonNull View itemView, @NonNull IMLiveRoomAdapter imConversationListAdapter) {
        super(itemView);
        this.adapter = imConversationListAdapter;
        contentLayout = itemView.findViewById(R.id.im_msg_content_layout);
        extentLayout = itemView.findViewById(R.id.im_msg_extent_layout);

        // contentResourceId is called here, inside the superclass constructor, before subclass
        // fields are initialized, so overrides must return a constant id and not read instance
        // state. Inflating with a null parent drops the root's XML layout params, which the
        // WRAP_CONTENT params below replace.
        View contentItem = LayoutInflater.from(itemView.getContext()).inflate(contentResourceId(), null);
        contentLayout.addView(contentItem, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Subclasses call this first so the row keeps its item click alongside any specific action
     * they add.
     */
    public void bindView(LiveMessage imMsg,  int position) {
        registerItemAction(itemView, "ACTION_CLICK_ITEM", imMsg, position);
    }

    public void release() {

    }

    protected abstract int contentResourceId();

    /**
     * Each call replaces the view's earlier click listener, so rebinding a recycled row swaps in
     * the new message and position.
     */
    protected void registerItemAction(View view, String action, LiveMessage liveMessage, int position) {
        view.setOnClickListener(new ItemActionListener(view, action, position, liveMessage));
    }

    /**
     * Captures view, action, position and message at registration time. Both handlers report the
     * captured view rather than their argument, and do nothing when the adapter or its callback is
     * null.
     */
    protected class ItemActionListener implements View.OnClickListener, View.OnLongClickListener {

        private View view;
        private String action;
        private int position;
        private LiveMessage message;

        protected ItemActionListener(View view, String action, int position, LiveMessage message) {
            this.view = view;
            this.action = action;
            this.position = position;
            this.message = message;
        }

        @Override
        public void onClick(View v) {
            if (adapter != null && adapter.getItemClickCallback() != null) {
                adapter.getItemClickCallback().onItemClick(view, action, message, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (adapter != null && adapter.getItemLongClickCallback() != null) {
                adapter.getItemLongClickCallback().onTranslate(view, action, message, position);
            }
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }
}
