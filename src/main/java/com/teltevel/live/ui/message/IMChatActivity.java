/*
 * Builds the chat screen in code, binds the message list to the peer's uid and user, and routes
 * every send through ImManager, reloading the list after each one. Text goes out from the send
 * button, voice from the recorder view, and pictures come back through onActivityResult by request
 * code. imageUri is the state shared between the camera launch and its result, so it is saved in
 * onSaveInstanceState and read back in onCreate.
 */
package com.teltevel.live.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cloud.im.ChatMessageBuilder;
import com.cloud.im.liveroom.ImManager;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.voice.IMVoiceRecorderView;
import com.cloud.im.ui.voice.VoicePlayer;
import com.cloud.im.ui.widget.input.IMInputView;
import com.cloud.im.ui.widget.message.IMMessageList;
import com.cloud.im.user.UserInfo;
import com.cloud.im.util.FileUtils;
import com.teltevel.live.R;

/**
 * The chat with one user: the conversation's messages (read while they show) and a text box to
 * send more; a picture from the camera or the album and a voice clip go too. A tap on a voice
 * clip plays it.
 */
public class IMChatActivity extends AppCompatActivity {
    private static final String EXTRA_UID = "uid";
    private static final String EXTRA_USER = "user";

    /**
     * The peer's id from the intent; 0 when the extra is missing.
     */
    private long uid;
    private UserInfo user;
    private IMMessageList messages;
    private IMVoiceRecorderView recorder;
    /** Where the camera writes the picture it takes. */
    private Uri imageUri;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, such as an application or
     * service context, because Android needs a task to start an activity from one.
     */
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
        // Restores the camera target so a result that arrives after the activity was recreated
        // still points to the written file.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        uid = getIntent().getLongExtra(EXTRA_UID, 0);
        user = (UserInfo) getIntent().getSerializableExtra(EXTRA_USER);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        // Without a user extra the title falls back to the uid's digits.
        title.setText(user == null ? String.valueOf(uid) : user.getUserName());
        messages = new IMMessageList(this);
        // Only the action and the message reach onItemAction; the view and position are dropped.
        messages.setItemClickCallback((view, action, message, position) -> onItemAction(action, message));
        recorder = new IMVoiceRecorderView(this);
        LinearLayout menu = new LinearLayout(this);
        menuButton(menu, "Camera", v -> {
            // Created before launch so the same URI can be read back once the camera returns.
            imageUri = FileUtils.createImageUri(this);
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, imageUri), 1000);
        });
        menuButton(menu, "Album", v -> startActivityForResult(new Intent(Intent.ACTION_PICK)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), 1001));
        menuButton(menu, "Voice", this::onVoiceClick);
        EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText(R.string.chat_send_anchor);
        send.setOnClickListener(v -> {
            // Trimmed, so whitespace-only input sends nothing and leaves the box as it was.
            String text = input.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                ImManager.getInstance().sendTextMessage(ChatMessageBuilder.create(uid).text(text).toMessage(), user);
                input.setText("");
                showMessages();
            }
        });
        root.addView(title);
        // A height of 0 with weight 1 lets the list take all the height the other rows leave.
        root.addView(messages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(recorder);
        root.addView(menu);
        root.addView(input);
        root.addView(send);
        setContentView(root);
        messages.bind(uid, user, null, false);
    }

    private void showMessages() {
        messages.reload();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onDestroy() {
        // A recording still running when the screen closes is stopped, and nothing is sent for it.
        if (recorder.isRecording()) {
            recorder.stop();
        }
        super.onDestroy();
    }

    private void menuButton(LinearLayout menu, String word, View.OnClickListener click) {
        Button button = new Button(this);
        button.setText(word);
        button.setOnClickListener(click);
        menu.addView(button);
    }

    /** The first tap records a voice clip, the second stops it and sends it. */
    private void onVoiceClick(View button) {
        // If start fails the button keeps its label, so the next tap tries to start again.
        if (!recorder.isRecording()) {
            if (recorder.start()) {
                ((Button) button).setText("Stop");
            }
            return;
        }
        int duration = recorder.stop();
        ((Button) button).setText("Voice");
        // A duration of 0 or less sends nothing; only a clip with a positive length goes out as a
        // voice message.
        if (duration > 0) {
            ImManager.getInstance().sendMessage(ChatMessageBuilder.create(uid).voice(recorder.getPath(), duration).toMessage(), user, false);
            showMessages();
        }
    }

    /** The album (1001) hands back the picked picture; the camera (1000) wrote to imageUri. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any code other than 1000 takes the returned intent's data, and a missing intent gives
        // null instead of throwing.
        Uri picture = requestCode == 1000 ? imageUri : data == null ? null : data.getData();
        // A cancelled pick or shot gives a null path, so nothing is sent; backing out of the
        // camera, for example, returns RESULT_CANCELED and skips the send.
        String path = resultCode == RESULT_OK && picture != null ? FileUtils.getFilePath(this, picture) : null;
        if (!TextUtils.isEmpty(path)) {
            ImManager.getInstance().sendMessage(ChatMessageBuilder.create(uid).image(path).toMessage(), user, false);
            showMessages();
        }
    }

    private void onItemAction(String action, ChatMessage message) {
        // A tap is ignored while the input view's voice is playing, so it does not start a second
        // clip over that playback.
        if ("ACTION_CLICK_VOICE".equals(action) && !IMInputView.voicePlaying) {
            new VoicePlayer(this, message, null).play();
            // Only received clips are marked read on play; the user's own sent clips keep their
            // status.
            if (message.direction == ChatDirection.RECV) {
                messages.updateStatus(message.msgId, ChatStatus.RECV_READED, true);
            }
        }
    }
}
