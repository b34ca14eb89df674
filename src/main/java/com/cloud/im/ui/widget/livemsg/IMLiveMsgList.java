/*
 * Shows a scrolling list of live-room messages that arrive through the client's live-message
 * listener. Each accepted message is appended to the adapter. Shortly after, the view either jumps
 * to the newest row or shows a tips bar, which happens when another user's message arrives while
 * the reader has scrolled up. The scroll listener keeps userScrolledUp current and re-checks the
 * tips bar when a downward scroll settles. Tapping the bar hides it and jumps to the end. The
 * listener is registered on construction and on attach, and removed on detach.
 */
package com.cloud.im.ui.widget.livemsg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.IMClient;
import com.cloud.im.IMLiveMsgListener;
import com.cloud.im.model.live.AudioRoomActionEntity;
import com.cloud.im.model.live.IMLiveRoomAction;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.ui.R;

public class IMLiveMsgList extends RelativeLayout implements IMLiveMsgListener {

    private RecyclerView recyclerView;
    private IMLiveMsgAdapter adapter;
    private ViewGroup tipsLayout;
    /**
     * Set from the latest onScrolled delta. It is true only when that delta was negative, so it
     * tracks the direction of the last scroll step, not the current scroll position.
     */
    private boolean userScrolledUp;
    private Handler handler;

    public IMLiveMsgList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @SuppressLint("HandlerLeak")
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.im_live_message_list, this);
        recyclerView = findViewById(R.id.recycleView);
        tipsLayout = findViewById(R.id.tips_layout);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new IMLiveMsgAdapter(getContext());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastScrollDy;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only a scroll whose last step moved downward re-checks the bar. Reaching the
                    // end by scrolling therefore hides the bar and snaps to the last row.
                    if (lastScrollDy > 0) {
                        updateTipsVisibility();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                lastScrollDy = dy;
                userScrolledUp = dy < 0;
            }
        });
        // Registration runs from the constructor and again on each attach. onDetachedFromWindow removes it.
        IMClient.getInstance().addLiveMsgListener(this);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
            }
        };
        tipsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsLayout.setVisibility(View.GONE);
                scrollToBottom();
            }
        });
    }

    @Override
    public void onLiveMessage(LiveMessage msg) {
        // Messages not flagged for the list are dropped, and so are room-action entities of any
        // kind other than JOIN.
        if (!msg.needAddToList) {
            return;
        }
        if (msg.extData instanceof AudioRoomActionEntity && ((AudioRoomActionEntity) msg.extData).roomActionType != IMLiveRoomAction.JOIN) {
            return;
        }
        adapter.addLast(msg);
        // A message counts as the local user's own when its sender uin equals the client's uin.
        // Own messages always jump to the end, even if the reader has scrolled up.
        final boolean msgFromOther = msg.fromUin != IMClient.getInstance().getUin();
        // The decision runs 20 ms later on the UI thread, after the adapter has taken the new row,
        // rather than inside this callback.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (msgFromOther && userScrolledUp) {
                    updateTipsVisibility();
                } else {
                    scrollToBottom();
                }
            }
        }, 20);
    }

    public void updateTipsVisibility() {
        // True when a row is visible and it is not the last one, meaning the newest message is off
        // screen. Example: with 10 items and last visible position 7, 7 < 9, so the bar shows.
        // With position 9, or -1 when nothing is visible, the bar hides and the list scrolls to
        // the end.
        boolean isAllDisplay = findLastVisiblePosition() >= 0 && findLastVisiblePosition() < adapter.getItemCount() - 1;
        if (isAllDisplay) {
            tipsLayout.setVisibility(VISIBLE);
        } else {
            tipsLayout.setVisibility(View.GONE);
            this.scrollToBottom();
        }
    }

    /**
     * 获取最后一个可见view的位置
     */
    public int findLastVisiblePosition() {
        int position = -1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // Returns -1 unless the layout manager is a LinearLayoutManager, which initView sets.
            position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return position;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void scrollToBottom() {
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps the add that follows from stacking on the registration made
        // in the constructor.
        IMClient.getInstance().removeLiveMsgListener(this);
        IMClient.getInstance().addLiveMsgListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        IMClient.getInstance().removeLiveMsgListener(this);
        handler.removeCallbacksAndMessages(null);
    }

    public void setItemClickCallback(LiveMsgItemClickCallback itemClickCallback) {
        adapter.setItemClickCallback(itemClickCallback);
    }

    public void setItemLongClickCallback(LiveMsgItemLongClickCallback itemLongClickCallback) {
        adapter.setItemLongClickCallback(itemLongClickCallback);
    }
}
