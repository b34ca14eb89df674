/*
 * Keeps an append-only list of room messages and binds each one to a row. Every row uses the same
 * base layout and the text holder, whatever the view type. The two click callbacks are stored here
 * and looked up by the holders at the moment of each tap, so they can be replaced while rows are
 * on screen.
 */
package com.cloud.im.ui.widget.livemsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio room's messages, oldest first, each shown as one text line.
 */
public class IMLiveMsgAdapter extends RecyclerView.Adapter<IMLiveMsgVHBase> {

    private final Context context;
    private final List<LiveMessage> messages = new ArrayList<>();
    private LiveMsgItemClickCallback itemClickCallback;
    private LiveMsgItemLongClickCallback itemLongClickCallback;

    public IMLiveMsgAdapter(Context context) {
        this.context = context;
    }

    public void addLast(LiveMessage msg) {
        // Only ever appends. The new message's index is the last one, so the third message is
        // announced at position 2 and only that row is bound.
        messages.add(msg);
        notifyItemInserted(messages.size() - 1);
    }

    @NonNull
    @Override
    public IMLiveMsgVHBase onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and false takes layout params from the parent without
        // attaching the view, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.im_live_msg_item_base, parent, false);
        return new IMLiveMsgVHText(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull IMLiveMsgVHBase holder, int position) {
        // The holder keeps this position in its click listeners until the row is bound again.
        holder.bindView(messages.get(position), position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Holders call this on every tap, so the callback in place at that moment is the one used.
     */
    public LiveMsgItemClickCallback getItemClickCallback() {
        return itemClickCallback;
    }

    public void setItemClickCallback(LiveMsgItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public LiveMsgItemLongClickCallback getItemLongClickCallback() {
        return itemLongClickCallback;
    }

    public void setItemLongClickCallback(LiveMsgItemLongClickCallback itemLongClickCallback) {
        this.itemLongClickCallback = itemLongClickCallback;
    }
}
