/*
 * Wraps a row built from the base layout. The constructor inflates the subclass's content into the
 * row's content layout. bindView sets click and long-click listeners on the whole row, and these
 * look up the adapter's callbacks at the moment of the tap.
 */
package com.cloud.im.ui.widget.livemsg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.ui.R;

/**
 * Row of the audio-room message list: the subclass's content goes into contentLayout; taps and
 * long presses on the row go to the adapter's callbacks.
 */
public abstract class IMLiveMsgVHBase extends RecyclerView.ViewHolder {

    protected IMLiveMsgAdapter adapter;
    protected ViewGroup contentLayout;

    public IMLiveMsgVHBase(@NonNull View itemView, @NonNull IMLiveMsgAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        contentLayout = itemView.findViewById(R.id.im_msg_content_layout);
        // contentResourceId runs inside the base constructor, before any subclass fields are
        // assigned, so it must return a value that does not depend on subclass state.
        View content = LayoutInflater.from(itemView.getContext()).inflate(contentResourceId(), contentLayout, false);
        contentLayout.addView(content);
    }

    public void bindView(LiveMessage msg, int position) {
        // The listeners are replaced on each bind, so they always carry the message and position
        // from the latest bind.
        itemView.setOnClickListener(v -> {
            if (adapter.getItemClickCallback() != null) {
                adapter.getItemClickCallback().onItemClick(v, "ACTION_CLICK_ITEM", msg, position);
            }
        });
        itemView.setOnLongClickListener(v -> {
            // Returning false with no callback leaves the long press unconsumed; returning true
            // otherwise stops further handling.
            if (adapter.getItemLongClickCallback() == null) {
                return false;
            }
            adapter.getItemLongClickCallback().onItemLongClick(v, "ACTION_CLICK_ITEM", msg, position);
            return true;
        });
    }

    protected abstract int contentResourceId();
}
