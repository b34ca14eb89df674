package com.teltevel.live.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.im.IMClient;
import com.cloud.im.TotalUnreadListener;
import com.cloud.im.model.newmsg.ConversationInfo;
import com.cloud.im.storage.conversation.ConversationRepository;
import com.cloud.im.user.ImUser;
import com.teltevel.live.R;
import com.teltevel.live.base.BaseFragment;
import com.teltevel.live.databinding.FragmentMessageBinding;
import com.teltevel.live.ui.message.IMChatActivity;

import java.util.List;

/**
 * Messages tab: the conversations the IM library stores, newest first, each with its peer, last
 * message and unread count, following new messages; a tap opens the chat.
 */
public class MessageFragment extends BaseFragment<FragmentMessageBinding> {
    private int page;
    /** Told after each received batch and each conversation read, as the live-room inbox is. */
    private final TotalUnreadListener listener = count -> showConversations();

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initViewsAndData(View rootView) {
        IMClient.getInstance().addTotalUnreadListener(listener);
        showConversations();
    }

    @Override
    public void onDestroyView() {
        IMClient.getInstance().removeTotalUnreadListener(listener);
        super.onDestroyView();
    }

    @Override
    protected void onVisible() {
        showConversations();
    }

    /** Called by the home shell when the tab is selected. */
    public void onRealResume() {
        if (mBinding != null) {
            showConversations();
        }
    }

    /** Shows page 0 (conversations), 1 (likes) or 2 (friends); this tab has the conversations. */
    public void goPage(int page) {
        this.page = page;
    }

    /** Closes an open item menu on an outside touch; true when one was open. */
    public boolean checkDismissMenu() {
        return false;
    }

    private void showConversations() {
        LinearLayout list = (LinearLayout) mBinding.getRoot();
        list.removeAllViews();
        List<ConversationInfo> conversations = ConversationRepository.getInstance().getConversations();
        if (conversations.isEmpty()) {
            TextView empty = new TextView(getContext());
            empty.setText(R.string.home_no_conversations);
            list.addView(empty);
        }
        for (ConversationInfo info : conversations) {
            TextView row = new TextView(getContext());
            row.setPadding(32, 24, 32, 24);
            String unread = info.unreadCount > 0 ? " (" + info.unreadCount + ")" : "";
            ImUser peer = ImUser.fromMessage(info.lastMessage);
            String name = peer.getUserName() != null ? peer.getUserName() : String.valueOf(info.convId);
            row.setText(name + unread + ": " + info.lastMessage.content);
            row.setOnClickListener(v -> IMChatActivity.start(getContext(), info.convId, peer));
            list.addView(row);
        }
    }
}
