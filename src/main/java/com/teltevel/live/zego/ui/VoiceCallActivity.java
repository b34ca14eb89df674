/*
 * The room and the passive flag arrive as intent extras from start. A caller (passive false)
 * places the call over IM as soon as the screen is built, while a callee gets an accept button.
 * The connected flag is set on accept or when the IM listener reports onConnected, and it decides
 * what hang-up sends: end when connected, decline for an unanswered incoming call, cancel for an
 * unanswered outgoing one. The listener is registered in onCreate and removed in onDestroy.
 */
package com.teltevel.live.zego.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cloud.im.IMClient;
import com.cloud.im.MediaCallListener;
import com.cloud.im.calltimer.MediaCallEventAdapter;
import com.cloud.im.liveroom.ImManager;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.teltevel.live.R;
import com.teltevel.live.api.model.RoomInfo2;
import com.teltevel.live.ui.event.ChatOpenEvent;
import com.teltevel.live.ui.message.ChatIdHelper;

import java.util.UUID;

/**
 * The 1:1 voice call: the peer's name, accept (an incoming call) and hang up, signalled over IM;
 * the peer's hang-up closes it.
 */
public class VoiceCallActivity extends AppCompatActivity {
    private RoomInfo2 room;
    private String roomId;
    private boolean passive;
    private boolean connected;
    private MediaCallListener listener;

    public static void start(Context context, RoomInfo2 room, boolean passive, long duration) {
        Intent intent = new Intent(context, VoiceCallActivity.class).putExtra("room", room).putExtra("passive", passive);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs a new task, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        room = (RoomInfo2) getIntent().getSerializableExtra("room");
        passive = getIntent().getBooleanExtra("passive", false);
        // With no room id from the server a random UUID is used, so the IM signals and the
        // onFinish filter still have an id to match on.
        roomId = room.getRoomId() != null ? room.getRoomId() : UUID.randomUUID().toString();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(room.getNickname());
        Button accept = new Button(this);
        accept.setText(R.string.invite_accept);
        accept.setVisibility(passive ? View.VISIBLE : View.GONE);
        accept.setOnClickListener(v -> {
            ImManager.getInstance().acceptCall(room.getUid(), roomId, IMMediaCallType.VOICE);
            // Set here as well as in onConnected, so a hang-up after accepting sends endCall
            // rather than declineCall.
            connected = true;
            accept.setVisibility(View.GONE);
        });
        Button hangUp = new Button(this);
        hangUp.setText(R.string.call_hang_up);
        hangUp.setOnClickListener(v -> hangUp());
        root.addView(name);
        root.addView(accept);
        root.addView(hangUp);
        setContentView(root);
        listener = new MediaCallEventAdapter() {
            @Override
            public void onConnected(IMMediaCallConnectInfo info) {
                connected = true;
            }

            @Override
            public void onFinish(IMMediaCallFinishInfo info) {
                // Finish events that carry another room id are ignored; only this call's event
                // closes the screen.
                if (roomId.equals(info.roomId)) {
                    finish();
                }
            }
        };
        IMClient.getInstance().addMediaCallListener(listener);
        if (!passive) {
            ImManager.getInstance().startCall(room.getUid(), ChatIdHelper.toIMUser(room), roomId,
                    IMMediaCallType.VOICE, ChatOpenEvent.DEFAULT_SOURCE);
        }
    }

    private void hangUp() {
        if (connected) {
            ImManager.getInstance().endCall(room.getUid(), ChatIdHelper.toIMUser(room), IMMediaCallType.VOICE, 0, roomId);
        } else if (passive) {
            ImManager.getInstance().declineCall(room.getUid(), ChatIdHelper.toIMUser(room), IMMediaCallType.VOICE, roomId);
        } else {
            ImManager.getInstance().cancelCall(room.getUid(), ChatIdHelper.toIMUser(room), IMMediaCallType.VOICE, roomId, false);
        }
        // The screen closes locally right away rather than waiting for the peer's onFinish.
        finish();
    }

    @Override
    protected void onDestroy() {
        IMClient.getInstance().removeMediaCallListener(listener);
        super.onDestroy();
    }
}
