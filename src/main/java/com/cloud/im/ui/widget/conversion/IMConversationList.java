/*
 * Lists the conversations stored in ConversationRepository as one text row each. While attached,
 * it listens for changes in the total unread count and reloads the whole list on each one; the
 * count itself is not used. A reload replaces the rows with a fresh snapshot, redraws them all and
 * reports how many there are. Taps go to the item callback.
 */
package com.cloud.im.ui.widget.conversion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.IMClient;
import com.cloud.im.TotalUnreadListener;
import com.cloud.im.model.newmsg.ConversationInfo;
import com.cloud.im.storage.conversation.ConversationRepository;
import com.cloud.im.user.ImUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversations, newest first, each with its last message and unread count. A tap reports
 * "ACTION_CLICK_ITEM".
 */
public class IMConversationList extends FrameLayout {

    /** An action on a conversation row. */
    public interface ItemCallback {
        void onItemAction(View view, String action, ConversationInfo conversation, int position);
    }

    /** Told how many conversations the list holds after each load. */
    public interface DataLoadedCallback {
        void onDataLoaded(int count);
    }

    private final RecyclerView recyclerView;
    private final List<ConversationInfo> conversations = new ArrayList<>();
    /** Told after each received batch and each conversation read. */
    private final TotalUnreadListener listener = count -> post(this::reload);
    private ItemCallback itemClickCallback;
    private DataLoadedCallback dataLoadedCallback;
    private boolean inLiveRoom;
    private boolean refreshEnabled = true;
    private long selectedConvId;

    public IMConversationList(Context context) {
        this(context, null);
    }

    public IMConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new Adapter());
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribing before the first reload means a change that comes during attach still
        // triggers another reload.
        IMClient.getInstance().addTotalUnreadListener(listener);
        reload();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unsubscribing here stops reloads while the list is detached.
        IMClient.getInstance().removeTotalUnreadListener(listener);
        super.onDetachedFromWindow();
    }

    /** Shows the stored conversations again. */
    public void reload() {
        conversations.clear();
        // The repository returns a new list each time, but the ConversationInfo objects in it are
        // shared. An unread count changed elsewhere therefore shows at the next bind, even before
        // a reload.
        conversations.addAll(ConversationRepository.getInstance().getConversations());
        recyclerView.getAdapter().notifyDataSetChanged();
        if (dataLoadedCallback != null) {
            dataLoadedCallback.onDataLoaded(conversations.size());
        }
    }

    public void setItemClickCallback(ItemCallback callback) {
        itemClickCallback = callback;
    }

    public void setDataLoadedCallback(DataLoadedCallback callback) {
        dataLoadedCallback = callback;
    }

    public void setInLiveRoom(boolean inLiveRoom) {
        this.inLiveRoom = inLiveRoom;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** Marks the conversation as the one open elsewhere. */
    public void selectConversation(long convId) {
        // Before any call the selection is 0, so only a conversation with id 0 would show as
        // selected. Every row is rebound so the old selection clears.
        selectedConvId = convId;
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ConversationInfo c = conversations.get(position);
            TextView row = (TextView) holder.itemView;
            // The name comes from the last message through ImUser.fromMessage; when it is null,
            // the conversation id is shown instead.
            String name = ImUser.fromMessage(c.lastMessage).getUserName();
            name = name != null ? name : String.valueOf(c.convId);
            // Unread counts above zero are appended: 3 unread after the text hello gives name:
            // hello (3).
            row.setText(name + ": " + c.lastMessage.getContent() + (c.unreadCount > 0 ? " (" + c.unreadCount + ")" : ""));
            row.setSelected(c.convId == selectedConvId);
            row.setOnClickListener(v -> {
                if (itemClickCallback != null) {
                    // The position is read at tap time, so it stays right after rows move without
                    // a rebind.
                    itemClickCallback.onItemAction(v, "ACTION_CLICK_ITEM", c, holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }
    }
}
