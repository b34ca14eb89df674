/*
 * Keeps an append-only list of chat messages and shows each one in a row built from the base room
 * item layout with the text holder. The click and long-click listeners are stored here and exposed
 * through getters, and each holder created here receives this adapter.
 */
package com.cloud.im.ui.widget.livevideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the call's chat, oldest first.
 */
public class IMLiveVideoAdapter extends RecyclerView.Adapter<IMLiveVideoVHBase> {
    private final Context context;
    private final List<ChatMessage> messages = new ArrayList<>();
    private LiveVideoItemClickListener itemClickCallback;
    private LiveVideoItemLongClickListener itemLongClickCallback;

    public IMLiveVideoAdapter(Context context) {
        this.context = context;
    }

    public void addLast(ChatMessage message) {
        // Only ever appends. The new row is announced at the last index, so the first message is
        // announced at position 0.
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Returns whatever was last set, or null when no listener has been set.
     */
    public LiveVideoItemClickListener getItemClickCallback() {
        return itemClickCallback;
    }

    public void setItemClickCallback(LiveVideoItemClickListener listener) {
        itemClickCallback = listener;
    }

    public LiveVideoItemLongClickListener getItemLongClickCallback() {
        return itemLongClickCallback;
    }

    public void setItemLongClickCallback(LiveVideoItemLongClickListener listener) {
        itemLongClickCallback = listener;
    }

    @NonNull
    @Override
    public IMLiveVideoVHBase onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with false gives the view the parent's layout params, and
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.im_live_room_item_base, parent, false);
        // Every view type gets a text holder.
        return new IMLiveVideoVHText(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull IMLiveVideoVHBase holder, int position) {
        // Binding hands the holder the message and its current position.
        holder.bindView(messages.get(position), position);
    }
}
