package com.cloud.im.ui.widget.liveroom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.IMClient;
import com.cloud.im.RoomMsgListener;
import com.cloud.im.model.liveroom.LiveMessage;

/**
 * The live room's message list. While attached it listens to the current room's messages and
 * shows each one at the end, scrolled into view.
 */
public class IMLiveRoomList extends RecyclerView implements RoomMsgListener {

    private final IMLiveRoomAdapter adapter;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public IMLiveRoomList(Context context) {
        this(context, null);
    }

    public IMLiveRoomList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new IMLiveRoomAdapter(context);
        setAdapter(adapter);
    }

    public IMLiveRoomAdapter getRoomAdapter() {
        return adapter;
    }

    public void setItemClickCallback(ItemClickListener callback) {
        adapter.setItemClickCallback(callback);
    }

    public void setTranslateCallback(ItemActionListener callback) {
        adapter.setTranslateCallback(callback);
    }

    /** Drops the translate callback, so pending translations no longer report back. */
    public void cancelTranslate() {
        adapter.setTranslateCallback(null);
    }

    @Override
    public void onRoomMsg(LiveMessage message) {
        // Commands such as the anchor's leave and back are not chat rows.
        if (!message.needAddToList) {
            return;
        }
        handler.post(() -> {
            adapter.addLast(message);
            scrollToPosition(adapter.getItemCount() - 1);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IMClient.getInstance().addRoomMsgListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        IMClient.getInstance().removeRoomMsgListener(this);
        super.onDetachedFromWindow();
    }
}
