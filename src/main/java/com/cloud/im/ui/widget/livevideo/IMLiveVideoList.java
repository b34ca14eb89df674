/*
 * Custom view that shows one conversation's live-video messages in a vertical RecyclerView backed
 * by IMLiveVideoAdapter. On construction it registers two listeners with the IMClient singleton:
 * single messages are appended whatever their type, while batched messages are appended only if
 * they are gift requests. Both listeners keep only messages whose sender or conversation id equals
 * convId, and both scroll to the newest row. The listeners are removed when the view leaves the
 * window, and click callbacks are passed through to the adapter.
 */
package com.cloud.im.ui.widget.livevideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.ChatMessageListener;
import com.cloud.im.IMClient;
import com.cloud.im.MessageListener;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.R;

import java.util.List;

public class IMLiveVideoList extends RelativeLayout {

	private IMLiveVideoAdapter adapter;
	private RecyclerView recyclerView;

	/**
	 * Conversation filter for incoming messages; it stays 0 until setConvId is called, so before
	 * that only ids equal to 0 match.
	 */
	private long convId;

	public IMLiveVideoList(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	@SuppressLint("HandlerLeak")
	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.im_message_list, this);

		recyclerView = findViewById(R.id.recycleView);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		adapter = new IMLiveVideoAdapter(getContext());
		recyclerView.setAdapter(adapter);

		messageListener = new MessageListener() {
			@Override
			public void onMessage(ChatMessage message) {
				// A message matches when either its sender id or its conversation id equals
				// convId.
				if (message.fromId == convId || message.convId == convId) {
					adapter.addLast(message);
					scrollToBottom();
				}
			}
		};

		chatListener = new ChatMessageListener() {
			@Override
			public void onMessages(List<ChatMessage> messages) {
				for (ChatMessage message : messages) {
					if (message.fromId == convId || message.convId == convId) {
						// Only gift requests are shown from batched messages
						if (message.msgType == ChatType.GIFT_REQUEST) {
							adapter.addLast(message);
							scrollToBottom();
						}
					}
				}
			}

			@Override
			public void onStatusChanged(String id, ChatStatus status, boolean isReceiveMode) {

			}
		};

		IMClient.getInstance().addMessageListener(messageListener);
		IMClient.getInstance().addChatMessageListener(chatListener);
	}

	public void notifyItemChanged(int position) {
		adapter.notifyItemChanged(position);
	}

	public void scrollToBottom() {
		recyclerView.scrollToPosition(adapter.getItemCount() - 1);
	}

	public RecyclerView getRecyclerView() {
		return recyclerView;
	}

	/**
	 * Declared here but created in initView; kept so onDetachedFromWindow can remove the same
	 * instances it registered.
	 */
	private MessageListener messageListener;
	private ChatMessageListener chatListener;

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		IMClient.getInstance().removeMessageListener(messageListener);
		IMClient.getInstance().removeChatMessageListener(chatListener);
	}

	public void setConvId(long id) {
		convId = id;
	}

	public void setItemClickCallback(LiveVideoItemClickListener listener) {
		adapter.setItemClickCallback(listener);
	}

	public void setItemLongClickCallback(LiveVideoItemLongClickListener longClickCallback) {
		this.adapter.setItemLongClickCallback(longClickCallback);
	}

}
