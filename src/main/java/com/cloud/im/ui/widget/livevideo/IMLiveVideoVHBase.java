package com.cloud.im.ui.widget.livevideo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.R;

/**
 * A row of the call's chat: the base layout with the row's own content inflated into it.
 */
public abstract class IMLiveVideoVHBase extends RecyclerView.ViewHolder {
    protected final IMLiveVideoAdapter adapter;
    protected final ViewGroup contentLayout;

    public IMLiveVideoVHBase(@NonNull View itemView, @NonNull IMLiveVideoAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        contentLayout = itemView.findViewById(R.id.im_msg_content_layout);
        LayoutInflater.from(itemView.getContext()).inflate(contentResourceId(), contentLayout, true);
    }

    public void bindView(ChatMessage message, int position) {
    }

    /** A tap on view reports action for this row to the adapter's click listener. */
    protected void registerItemAction(View view, String action, ChatMessage message, int position) {
        view.setOnClickListener(v -> {
            if (adapter.getItemClickCallback() != null) {
                adapter.getItemClickCallback().onItemClick(v, action, message, position);
            }
        });
        view.setOnLongClickListener(v -> {
            if (adapter.getItemLongClickCallback() == null) {
                return false;
            }
            adapter.getItemLongClickCallback().onItemLongClick(v, action, message, position);
            return true;
        });
    }

    protected abstract int contentResourceId();
}
