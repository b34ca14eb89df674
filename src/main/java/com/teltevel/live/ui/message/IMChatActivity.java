package com.teltevel.live.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cloud.im.ChatMessageBuilder;
import com.cloud.im.IMClient;
import com.cloud.im.MessageListener;
import com.cloud.im.liveroom.ImManager;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.storage.conversation.ConversationRepository;
import com.cloud.im.user.UserInfo;
import com.teltevel.live.R;
import com.teltevel.live.utils.activity.ActivityStack;

/**
 * The chat with one user: the conversation's messages and a text box to send more.
 */
public class IMChatActivity extends AppCompatActivity {
    private static final String EXTRA_UID = "uid";
    private static final String EXTRA_USER = "user";

    private long uid;
    private UserInfo user;
    private TextView messages;
    private final MessageListener listener = message -> {
        if (message.convId == uid) {
            // A message that comes while this chat is the screen in front is read.
            if (ActivityStack.getInstance().getTopActivity() == this) {
                ImManager.getInstance().markRead(uid);
            }
            runOnUiThread(this::showMessages);
        }
    };

    public static void start(Context context, long uid, UserInfo user) {
        Intent starter = new Intent(context, IMChatActivity.class)
                .putExtra(EXTRA_UID, uid)
                .putExtra(EXTRA_USER, user);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = getIntent().getLongExtra(EXTRA_UID, 0);
        user = (UserInfo) getIntent().getSerializableExtra(EXTRA_USER);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(user == null ? String.valueOf(uid) : user.getUserName());
        messages = new TextView(this);
        EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText(R.string.chat_send_anchor);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                ImManager.getInstance().sendTextMessage(ChatMessageBuilder.create(uid).text(text).toMessage(), user);
                input.setText("");
                showMessages();
            }
        });
        root.addView(title);
        root.addView(messages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(input);
        root.addView(send);
        setContentView(root);
        IMClient.getInstance().addMessageListener(listener);
        ImManager.getInstance().markRead(uid);
        showMessages();
    }

    private void showMessages() {
        StringBuilder text = new StringBuilder();
        for (ChatMessage message : ConversationRepository.getInstance().getMessages(uid)) {
            text.append(message.fromNick).append(": ").append(message.content).append('\n');
        }
        messages.setText(text);
    }

    @Override
    protected void onDestroy() {
        IMClient.getInstance().removeMessageListener(listener);
        super.onDestroy();
    }
}
