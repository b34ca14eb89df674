/*
 * Backs a RecyclerView of live-room messages held in one in-memory list. Messages enter by single
 * append, bulk append or refresh, or are removed by clear, and each change is followed by the
 * matching notify call. getItemViewType maps each message type to a view-type constant, and
 * onCreateViewHolder turns that constant into a holder class over one shared base layout. Holders
 * reach the callbacks and getAnchorName through the adapter passed to them. Binding also records
 * each message id's latest position in posMap.
 */
package com.cloud.im.ui.widget.liveroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.IMClient;
import com.cloud.im.model.liveroom.IMLiveRoomMsgType;
import com.cloud.im.model.liveroom.LiveMessage;
import com.cloud.im.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMLiveRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LiveMessage> messageList;
    private Context context;
    /**
     * Maps a message id to the position it was last bound at. Each bind overwrites the entry, and
     * clear and refresh leave the map as it is.
     */
    private Map<String, Integer> posMap;
    private ItemClickListener itemClickCallback;
    private ItemTranslateListener itemLongClickCallback;
    private ItemActionListener translateCallback;

    private static final int MESSAGE_TYPE_UNKNOWN = 0;
    private static final int MESSAGE_TYPE_TXT = 1;
    private static final int MESSAGE_TYPE_GIFT = 2;
    private static final int MESSAGE_TYPE_SENT_GIFT_REQUEST = 3;
    private static final int MESSAGE_TYPE_RECV_GIFT_REQUEST = 4;
    private static final int MESSAGE_TYPE_FOLLOW = 5;
    private static final int MESSAGE_TYPE_FLIP = 6;

    private static final int MESSAGE_TYPE_TIPS = 100;

    public IMLiveRoomAdapter(Context context) {
        this.context = context;
        messageList = new ArrayList<>();
        posMap = new HashMap<>();

    }

    public void addLast(LiveMessage message) {
        // A trailing enter-room message acts as a placeholder: the next message of any type
        // replaces it in place instead of being appended. Example: [text, enter] plus a gift gives
        // [text, gift], with a change notice at index 1. Only the last entry is checked.
        if (messageList.size() > 0 && messageList.get(messageList.size() - 1).msgType == IMLiveRoomMsgType.LIVE_ENTER_ROOM) {
            messageList.set(messageList.size() - 1, message);
            notifyItemChanged(getItemCount() - 1);
        } else {
            messageList.add(message);
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Bulk appends skip the enter-room replacement. The inserted range starts at the old size: 5
     * items plus 3 gives a count of 8 and a range starting at 5 with length 3.
     */
    public void addLast(List<LiveMessage> msg) {
        messageList.addAll(msg);
        notifyItemRangeInserted(getItemCount() - msg.size(), msg.size());
    }

    public void clear() {
        messageList.clear();
        notifyDataSetChanged();
    }

    public String getAnchorName() {
        // Reads the client's current user, and returns an empty string when there is no user or
        // the user has no name.
        if ((IMClient.getInstance().getUser() != null) && (IMClient.getInstance().getUser().getUserName() != null)) {
            return IMClient.getInstance().getUser().getUserName();
        }
        return "";
    }

    public LiveMessage getItem(int pos) {
        // Positions at or past the end yield null instead of throwing.
        if (messageList == null || pos >= messageList.size()) {
            return null;
        }
        return messageList.get(pos);
    }

    public ItemClickListener getItemClickCallback() {
        return itemClickCallback;
    }

    public ItemTranslateListener getItemLongClickCallback() {
        return itemLongClickCallback;
    }

    public ItemActionListener getTranslateCallback() {
        return translateCallback;
    }

    public void refresh(List<LiveMessage> msgList) {
        messageList.clear();
        if (msgList != null && msgList.size() > 0) {
            messageList.addAll(msgList);
        }
        notifyDataSetChanged();
    }

    public void setItemClickCallback(ItemClickListener itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public void setItemLongClickCallback(ItemTranslateListener itemLongClickCallback) {
        this.itemLongClickCallback = itemLongClickCallback;
    }

    public void setTranslateCallback(ItemActionListener translateCallback) {
        this.translateCallback = translateCallback;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same base layout; only the holder class differs. Unmatched
        // types, including 0, get the unknown holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_live_room_item_base, parent, false);
        switch (viewType) {
            case MESSAGE_TYPE_TXT:
                return new IMLiveRoomVHText(view, this);
            case MESSAGE_TYPE_GIFT:
                return new IMLiveRoomVHGift(view, this);
            case MESSAGE_TYPE_SENT_GIFT_REQUEST:
                return new IMLiveRoomVHGiftRequestSent(view, this);
            case MESSAGE_TYPE_RECV_GIFT_REQUEST:
                return new IMLiveRoomVHGiftRequestRecv(view, this);
            case MESSAGE_TYPE_FOLLOW:
                return new IMLiveRoomVHFollow(view, this);
            case MESSAGE_TYPE_FLIP:
                return new IMLiveRoomVHFlip(view, this);
            default:
                return new IMLiveRoomVHUnknown(view, this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof IMLiveRoomVHBase) {
            IMLiveRoomVHBase holder1 = (IMLiveRoomVHBase) holder;
            LiveMessage msg = getItem(position);
            holder1.bindView(msg, position);
            posMap.put(msg.msgId, position);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof IMLiveRoomVHBase) {
            ((IMLiveRoomVHBase) holder).release();
        }
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return messageList == null ? 0 : messageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        LiveMessage msg = getItem(position);
        if (msg == null) {
            return MESSAGE_TYPE_UNKNOWN;
        }
        switch (msg.msgType) {
            case TIPS:
            case SYS:
            case WELCOME:
            case TEXT:
            case FOLLOW_NOTIFY:
                return MESSAGE_TYPE_TXT;
            case GIFT:
                return MESSAGE_TYPE_GIFT;
            case GIFT_REQUEST:
                // A gift request counts as sent only when the sender type is 5 and the sender is
                // the local user. Any other sender type or uin makes it a received request.
                if (msg.fromUserType == 5 && msg.fromUin == IMClient.getInstance().getUin()) {
                    return MESSAGE_TYPE_SENT_GIFT_REQUEST;
                } else {
                    return MESSAGE_TYPE_RECV_GIFT_REQUEST;
                }
            case FOLLOW:
                return MESSAGE_TYPE_FOLLOW;
            case LIVE_ENTER_ROOM:
                return MESSAGE_TYPE_FLIP;
        }

        // Types with no case above fall back to the unknown view type.
        return MESSAGE_TYPE_UNKNOWN;
    }
}
