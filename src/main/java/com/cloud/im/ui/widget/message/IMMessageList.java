/*
 * Shows one conversation's stored messages in a RecyclerView built in code, each row a vertical
 * LinearLayout holding the text, a translate label, a picture and a red dot. bind sets the
 * conversation id, marks it read and registers two IMClient listeners, and onDetachedFromWindow
 * removes them again. A new message in the conversation, a status change of one of its messages or
 * the input view's sent listener calls reload, which on the UI thread replaces the list with the
 * repository's messages and scrolls to the last one. Row taps reach the item callbacks with an
 * action string chosen from the message's extension type.
 */
package com.cloud.im.ui.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cloud.im.ChatMessageListener;
import com.cloud.im.IMClient;
import com.cloud.im.MessageListener;
import com.cloud.im.liveroom.ImManager;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.GiftRequestEntity;
import com.cloud.im.model.newmsg.MediaCallEntity;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.model.newmsg.MsgVoiceEntity;
import com.cloud.im.model.newmsg.PrivacyPicEntity;
import com.cloud.im.storage.conversation.ConversationRepository;
import com.cloud.im.ui.R;
import com.cloud.im.ui.widget.input.GiftCallback;
import com.cloud.im.ui.widget.input.IMInputView;
import com.cloud.im.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one chat, oldest first. A tap on a row reports an action by the message's kind
 * ("ACTION_CLICK_GIFT", "ACTION_CLICK_PRIVACY_PIC", ...); received texts carry a translate button,
 * pictures show, a received voice clip not yet played shows a red dot.
 */
public class IMMessageList extends FrameLayout {

    /** An action on a message row. */
    public interface ItemCallback {
        /**
         * position comes from getAdapterPosition at the moment of the tap, so it can be
         * RecyclerView.NO_POSITION while the row is being removed.
         */
        void onItemAction(View view, String action, ChatMessage message, int position);
    }

    /**
     * Set by bind and read by both listeners and by reload, which use it to skip messages of other
     * conversations; it is 0 until bind runs.
     */
    private long convId;
    private final RecyclerView recyclerView;
    /**
     * The adapter's data: reload replaces it as a whole, and updateStatus changes entries in
     * place.
     */
    private final List<ChatMessage> messages = new ArrayList<>();
    private final MessageListener listener = message -> {
        // Every incoming message reaches this listener, and only those of the bound conversation
        // count; the conversation is marked read only while this view is shown, so messages that
        // arrive while it is hidden stay unread.
        if (message.convId == convId) {
            if (isShown()) {
                ImManager.getInstance().markRead(convId);
            }
            reload();
        }
    };
    /** A message this side sent shows once the server took it (or it failed). */
    private final ChatMessageListener sentListener = new ChatMessageListener() {
        @Override
        public void onStatusChanged(String clientId, ChatStatus chatStatus, boolean showTips) {
            // The status change carries only the client id, so the message is looked up to learn
            // its conversation; an id the repository does not know gives null and is ignored.
            ChatMessage message = ConversationRepository.getInstance().getMessage(clientId);
            if (message != null && message.convId == convId) {
                reload();
            }
        }

        // Batches are not handled here; new messages come in through listener.
        @Override
        public void onMessages(List<ChatMessage> list) {
        }
    };
    /**
     * Gets row taps, with the action from clickAction, and taps on the translate label; while it
     * is null, taps do nothing.
     */
    private ItemCallback itemClickCallback;
    /**
     * Gets long presses as ACTION_LONG_CLICK_CONTENT; the press is consumed even while this is
     * null.
     */
    private ItemCallback itemLongClickCallback;
    private GiftCallback giftCallback;

    public IMMessageList(Context context) {
        this(context, null);
    }

    public IMMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter reads messages directly, so each change to that list has to be followed by a
        // notify call.
        recyclerView.setAdapter(new Adapter());
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the chat with convId, read; new messages in it show as they come, read while it shows. */
    public void bind(long convId, UserInfo user, IMInputView inputView, boolean vip) {
        // Set first, because markRead, both listeners and reload all use it.
        this.convId = convId;
        ImManager.getInstance().markRead(convId);
        // Removing before adding means a second bind does not leave the same listener registered
        // twice.
        IMClient.getInstance().removeMessageListener(listener);
        IMClient.getInstance().addMessageListener(listener);
        IMClient.getInstance().removeChatMessageListener(sentListener);
        IMClient.getInstance().addChatMessageListener(sentListener);
        // With no input view, the rows of this side's sends appear only through sentListener's
        // status changes.
        if (inputView != null) {
            inputView.setOnSentListener(this::reload);
        }
        reload();
    }

    /** Shows the chat's stored messages again. */
    public void reload() {
        // Posting runs the swap on the view's UI thread whatever thread calls reload, so the list
        // change and notifyDataSetChanged happen together there.
        post(() -> {
            messages.clear();
            // The stored copies replace the list, so a status set only by updateStatus is
            // overwritten by the repository's value.
            messages.addAll(ConversationRepository.getInstance().getMessages(convId));
            recyclerView.getAdapter().notifyDataSetChanged();
            scrollToBottom();
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Once detached, the view stops getting IMClient callbacks; showing it again needs another
        // bind to register them.
        IMClient.getInstance().removeMessageListener(listener);
        IMClient.getInstance().removeChatMessageListener(sentListener);
        super.onDetachedFromWindow();
    }

    public void setItemClickCallback(ItemCallback callback) {
        itemClickCallback = callback;
    }

    public void setItemLongClickCallback(ItemCallback callback) {
        itemLongClickCallback = callback;
    }

    public void setGiftCallback(GiftCallback callback) {
        giftCallback = callback;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void refreshItem(int position) {
        recyclerView.getAdapter().notifyItemChanged(position);
    }

    /**
     * Every listed message with msgId changes, in memory only; with refresh false its row keeps
     * the old status until it is bound again.
     */
    public void updateStatus(String msgId, ChatStatus status, boolean refresh) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).msgId.equals(msgId)) {
                messages.get(i).status = status;
                if (refresh) {
                    refreshItem(i);
                }
            }
        }
    }

    public void scrollToBottom() {
        // An empty list would give position -1, so scrolling is skipped.
        if (!messages.isEmpty()) {
            recyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    /**
     * The first instanceof that matches wins, and a null or unlisted extension falls through to
     * ACTION_CLICK_ITEM.
     */
    private static String clickAction(ChatMessage m) {
        if (m.extensionData instanceof PrivacyPicEntity) {
            return "ACTION_CLICK_PRIVACY_PIC";
        } else if (m.extensionData instanceof MsgPictureEntity) {
            return "ACTION_CLICK_IMAGE";
        } else if (m.extensionData instanceof MsgVoiceEntity) {
            return "ACTION_CLICK_VOICE";
        } else if (m.extensionData instanceof MsgGiftEntity) {
            return "ACTION_CLICK_GIFT";
        } else if (m.extensionData instanceof GiftRequestEntity) {
            return "ACTION_CLICK_GIFT_REQUEST";
        } else if (m.extensionData instanceof MediaCallEntity) {
            return "ACTION_CLICK_MEDIA_CALL";
        }
        return "ACTION_CLICK_ITEM";
    }

    private class Holder extends RecyclerView.ViewHolder {
        final TextView content;
        final TextView translate;
        final ImageView picture;
        final View redPoint;

        /**
         * The children are taken by index in the order onCreateViewHolder adds them (0 text, 1
         * translate, 2 picture), and the red dot by its id.
         */
        Holder(LinearLayout row) {
            super(row);
            content = (TextView) row.getChildAt(0);
            translate = (TextView) row.getChildAt(1);
            picture = (ImageView) row.getChildAt(2);
            redPoint = row.findViewById(R.id.img_red_point);
        }
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            row.addView(new TextView(parent.getContext()), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            TextView translate = new TextView(parent.getContext());
            translate.setText("Translate");
            row.addView(translate, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // A 120 dp square in pixels: at density 2.0 the picture is 240 by 240.
            int size = (int) (120 * parent.getResources().getDisplayMetrics().density);
            row.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(size, size));
            TextView redPoint = new TextView(parent.getContext());
            redPoint.setId(R.id.img_red_point);
            redPoint.setText("\u25CF");
            redPoint.setTextColor(0xFFE53935);
            row.addView(redPoint, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            return new Holder(row);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            ChatMessage m = messages.get(position);
            ((LinearLayout) holder.itemView).setGravity(m.direction == ChatDirection.SEND ? Gravity.END : Gravity.START);
            String text = m.getContent();
            if (m.extensionData instanceof PrivacyPicEntity) {
                PrivacyPicEntity pic = (PrivacyPicEntity) m.extensionData;
                pic.hasLoaded = true;
                // A sent picture, or one with status 1, shows as unlocked; a received one with
                // status 0 and diamond 50 shows "[locked picture] 50".
                text = pic.status == 1 || m.direction == ChatDirection.SEND ? "[picture]" : "[locked picture] " + pic.diamond;
            } else if (m.extensionData instanceof MediaCallEntity) {
                text = text + " " + ((MediaCallEntity) m.extensionData).desc;
            }
            // State 2 with a translation appends it on a new line below the original text.
            if (m.tranlateState == 2 && m.tranlatedContent != null) {
                text = text + "\n" + m.tranlatedContent;
            }
            holder.content.setText(text);
            // The translate label shows only for received text messages still in state 0.
            boolean canTranslate = m.direction == ChatDirection.RECV && m.msgType == ChatType.TEXT;
            holder.translate.setVisibility(canTranslate && m.tranlateState == 0 ? VISIBLE : GONE);
            holder.picture.setVisibility(m.msgType == ChatType.IMAGE ? VISIBLE : GONE);
            if (m.msgType == ChatType.IMAGE) {
                // An IMAGE message's extension is cast to MsgPictureEntity; the local path is
                // preferred, and fileId is used only when it is null.
                MsgPictureEntity pic = (MsgPictureEntity) m.extensionData;
                Glide.with(getContext()).load(pic.localPath != null ? pic.localPath : pic.fileId).into(holder.picture);
            }
            // The dot shows for received voice clips until their status becomes RECV_READED.
            holder.redPoint.setVisibility(m.msgType == ChatType.VOICE && m.direction == ChatDirection.RECV
                    && m.status != ChatStatus.RECV_READED ? VISIBLE : GONE);
            holder.itemView.setOnClickListener(v -> {
                if (itemClickCallback != null) {
                    // The listeners are set again on each bind so they capture this row's message,
                    // while the position is read at tap time.
                    itemClickCallback.onItemAction(v, clickAction(m), m, holder.getAdapterPosition());
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (itemLongClickCallback != null) {
                    itemLongClickCallback.onItemAction(v, "ACTION_LONG_CLICK_CONTENT", m, holder.getAdapterPosition());
                }
                // Returning true consumes the press, so no click follows it.
                return true;
            });
            holder.translate.setOnClickListener(v -> {
                if (itemClickCallback != null) {
                    itemClickCallback.onItemAction(v, "ACTION_CLICK_TRANSLATE", m, holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
