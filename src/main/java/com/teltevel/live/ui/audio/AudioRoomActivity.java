/*
 * Runs the voice room screen around shared singletons: AudioSessionManager holds the current room,
 * and FloatController's keep flag decides on destroy whether the room is left. initData registers
 * for live messages, notes whether the session is already in this room, then fetches room info and
 * seats in parallel. enterRoom joins the IM room, its permission timer and the Zego room only if
 * not already inside. Live messages for this room drive seat emojis, invite toasts and leave
 * notices. onDestroy calls exitRoom unless keep was set.
 */
package com.teltevel.live.ui.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cloud.im.IMClient;
import com.cloud.im.IMLiveMsgListener;
import com.cloud.im.liveroom.LiveRoomManager;
import com.cloud.im.model.live.AtUserInfo;
import com.cloud.im.model.live.AudioRoomActionEntity;
import com.cloud.im.model.live.IMLiveRoomAction;
import com.cloud.im.model.live.LiveEmojiEntity;
import com.cloud.im.model.live.LiveInviteRoomEntity;
import com.cloud.im.model.live.LiveInviteSeatEntity;
import com.cloud.im.model.live.LiveMessage;
import com.opensource.svgaplayer.SVGAImageView;
import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.RoomInfo;
import com.teltevel.live.api.model.SeatInfo;
import com.teltevel.live.api.model.SeatListResponse;
import com.teltevel.live.base.BaseActivity;
import com.teltevel.live.databinding.ActivityAudioRoomBinding;
import com.teltevel.live.ui.audio.floatview.FloatController;
import com.teltevel.live.ui.audio.floatview.FloatWindowManager;
import com.teltevel.live.ui.audio.session.AudioSessionManager;
import com.teltevel.live.utils.SvgaUtils;
import com.teltevel.live.zego.room.ZegoRoomManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The voice room: enters it through LiveRoomManager, shows its seats and its messages, sends
 * text (tap a message to @mention its sender, long-press it to invite the sender to a free seat),
 * puts an emoji on a tapped seat, and leaves. Keep closes the screen but stays in the room, shown
 * by the float window.
 */
public class AudioRoomActivity extends BaseActivity<ActivityAudioRoomBinding> implements IMLiveMsgListener {

    public static final String EXTRA_ROOM_ID = "roomId";
    /** The emoji animation a seat tap sends. */
    public static final String EMOJI = "emoji/smile.svga";

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Filled by tapping messages and emptied by each send; the same sender tapped twice is added
     * twice.
     */
    private final List<AtUserInfo> atUsers = new ArrayList<>();
    private SeatAdapter seatAdapter;
    private long roomId;
    private RoomInfo roomInfo;
    /**
     * Guards enterRoom against joining a room the session is already in.
     */
    private boolean inRoom;

    public static void start(Context context, long roomId) {
        Intent intent = new Intent(context, AudioRoomActivity.class).putExtra(EXTRA_ROOM_ID, roomId);
        // A non-Activity context cannot start an activity without NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_audio_room;
    }

    @Override
    protected void initView() {
        // An absent extra gives 0, and every request and message filter below then uses room 0.
        roomId = getIntent().getLongExtra(EXTRA_ROOM_ID, 0);
        seatAdapter = new SeatAdapter();
        mBinding.rvRoomSeats.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.rvRoomSeats.setAdapter(seatAdapter);
        // Sends the EMOJI event with the tapped seat's id. This handler draws nothing; seats show
        // emojis only through LIVE_EMOJI messages in onLiveMessage.
        seatAdapter.setOnItemClickListener((a, view, position) -> LiveRoomManager.getInstance()
                .sendRoomEvent(roomId, EMOJI, seatAdapter.getItem(position).getSeatId()));
        mBinding.roomMsgList.setItemClickCallback((view, action, msg, position) -> mention(msg));
        mBinding.roomMsgList.setItemLongClickCallback((view, action, msg, position) -> inviteToSeat(msg.fromUin));
        mBinding.btnRoomSend.setOnClickListener(v -> sendText());
        mBinding.btnRoomLeave.setOnClickListener(v -> leaveRoom());
        mBinding.btnRoomMinimize.setOnClickListener(v -> keepRoom());
    }

    @Override
    protected void initData() {
        // Removed again in onDestroy; until then, messages of any room reach onLiveMessage.
        IMClient.getInstance().addLiveMsgListener(this);
        RoomInfo current = AudioSessionManager.getInstance().getRoom();
        // For example, reopening the room that Keep left running must not join it a second time.
        inRoom = current != null && current.getId() == roomId;
        FloatWindowManager.getInstance().hideFloatWindow();
        disposables.add(ApiClient.getService().roomInfo(UUID.randomUUID().toString(), System.currentTimeMillis(), roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only a 200 code with room info calls enterRoom; any other answer leaves the
                    // title empty and joins nothing.
                    if (response.getCode() == 200 && response.getData() != null && response.getData().getRoomInfo() != null) {
                        enterRoom(response.getData().getRoomInfo());
                    }
                }, Throwable::printStackTrace));
        // Runs in parallel, so seats may show before or after enterRoom.
        disposables.add(ApiClient.getService().seatInfo(UUID.randomUUID().toString(), System.currentTimeMillis(), roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSeats, Throwable::printStackTrace));
    }

    private void enterRoom(RoomInfo room) {
        // inviteToSeat needs this and does nothing while it is null.
        roomInfo = room;
        mBinding.tvRoomTitle.setText(room.getName());
        AudioSessionManager.getInstance().setRoom(room);
        if (!inRoom) {
            // Set first, so any later call only refreshes the title and the session.
            inRoom = true;
            LiveRoomManager.getInstance().enterRoom(roomId, room.getRoomType());
            LiveRoomManager.getInstance().startPermissionTimer(roomId, room.getUserId(), room.getRoomType());
            ZegoRoomManager.getInstance().loginRoom(roomId);
        }
    }

    private void onSeats(ApiResponse<SeatListResponse> response) {
        // Otherwise the grid keeps its current rows, which are empty at first.
        if (response.getCode() == 200 && response.getData() != null && response.getData().getSeatList() != null) {
            seatAdapter.setNewData(response.getData().getSeatList());
        }
    }

    @Override
    public void onLiveMessage(LiveMessage msg) {
        // Drops other rooms' messages; a null msgType would make the enum switch throw
        // NullPointerException.
        if (msg.roomId != roomId || msg.msgType == null) {
            return;
        }
        long me = IMClient.getInstance().getUin();
        switch (msg.msgType) {
            case LIVE_EMOJI:
                // extData's class follows msgType, so each case casts it to that type's entity.
                LiveEmojiEntity emoji = (LiveEmojiEntity) msg.extData;
                seatAdapter.showEmoji(emoji.seatId, emoji.localPath);
                break;
            case LIVE_INVITE_ENTER_SEAT:
                LiveInviteSeatEntity seatInvite = (LiveInviteSeatEntity) msg.extData;
                // Only invited users see the toast, which names the sender and the seat.
                if (seatInvite.toUinList != null && seatInvite.toUinList.contains(me)) {
                    Toast.makeText(this, getString(R.string.audio_room_invited_seat, msg.fromNick, seatInvite.seatId),
                            Toast.LENGTH_LONG).show();
                }
                break;
            case LIVE_INVITE_ENTER_ROOM:
                LiveInviteRoomEntity roomInvite = (LiveInviteRoomEntity) msg.extData;
                if (roomInvite.toUinList != null && roomInvite.toUinList.contains(me) && roomInvite.roomInfo != null) {
                    Toast.makeText(this, getString(R.string.audio_room_invited_room, msg.fromNick, roomInvite.roomInfo.name),
                            Toast.LENGTH_LONG).show();
                }
                break;
            case LIVE_AUDIO_ROOM_ACTION:
                // On a member's LEAVE action, this client sends a leave notice naming that member.
                if (((AudioRoomActionEntity) msg.extData).roomActionType == IMLiveRoomAction.LEAVE) {
                    LiveRoomManager.getInstance().sendRoomLeaveNotice(roomId, getString(R.string.audio_room_left, msg.fromNick));
                }
                break;
            default:
                break;
        }
    }

    /** Puts "@name " into the input; the next text mentions that user. */
    private void mention(LiveMessage msg) {
        // A message without a sender uin or nickname cannot be mentioned.
        if (msg.fromUin == 0 || TextUtils.isEmpty(msg.fromNick)) {
            return;
        }
        AtUserInfo at = new AtUserInfo();
        at.uid = msg.fromUin;
        at.name = msg.fromNick;
        atUsers.add(at);
        mBinding.etRoomMessage.append("@" + msg.fromNick + " ");
    }

    private void inviteToSeat(long uid) {
        // Needs the room loaded, a real sender, and someone other than oneself.
        if (roomInfo == null || uid == 0 || uid == IMClient.getInstance().getUin()) {
            return;
        }
        // The first seat with userId 0, in adapter order, is offered; with no free seat nothing is
        // sent. For example, with seats 1 and 2 taken and 3 free, seat 3's id goes out.
        for (SeatInfo seat : seatAdapter.getData()) {
            if (seat.getUserId() == 0) {
                LiveRoomManager.getInstance().sendRoomMembersWithType(roomInfo.toLiveRoom(),
                        Collections.singletonList(uid), seat.getSeatId());
                return;
            }
        }
    }

    private void sendText() {
        String content = mBinding.etRoomMessage.getText().toString().trim();
        if (content.isEmpty()) {
            return;
        }
        // A copy is sent because atUsers is cleared right after.
        LiveRoomManager.getInstance().sendRoomMemberList(roomId, content, new ArrayList<>(atUsers));
        atUsers.clear();
        mBinding.etRoomMessage.setText("");
    }

    /** Closes the screen but stays in the room, shown in the float window. */
    private void keepRoom() {
        FloatWindowManager manager = FloatWindowManager.getInstance();
        // Without the overlay permission this press only binds the manager and asks for the
        // permission; the screen stays open.
        if (!manager.hasPermission(this)) {
            manager.bindActivity(this);
            manager.checkPermission(this);
            return;
        }
        // Set before finish so onDestroy sees it and skips exitRoom.
        FloatController.getInstance().setKeepRoom(true);
        manager.showFloatWindow(this);
        finish();
    }

    private void leaveRoom() {
        // Cleared so onDestroy leaves the room, even if an earlier screen kept it.
        FloatController.getInstance().setKeepRoom(false);
        finish();
    }

    @Override
    public void onBackPressed() {
        leaveRoom();
    }

    @Override
    protected void onDestroy() {
        IMClient.getInstance().removeLiveMsgListener(this);
        // exitRoom's request is not in this container, so clearing here cannot cancel it.
        disposables.clear();
        if (!FloatController.getInstance().isKeepRoom()) {
            exitRoom();
        }
        super.onDestroy();
    }

    /** Leaves the room on the server, the IM permission poll and the audio session. */
    private void exitRoom() {
        // Undoes enterRoom's joins; resetting AudioSessionManager means a reopened screen joins
        // again.
        LiveRoomManager.getInstance().stopPermissionTimer();
        ZegoRoomManager.getInstance().logoutRoom();
        AudioSessionManager.getInstance().reset();
        FloatWindowManager.getInstance().hideFloatWindow();
        // The result is ignored and the subscription is kept nowhere.
        ApiClient.getService().exitRoom(UUID.randomUUID().toString(), System.currentTimeMillis(), roomId)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                }, Throwable::printStackTrace);
    }

    /** The seats: who sits there (or the seat number) and the last emoji sent to it. */
    private static class SeatAdapter extends BaseQuickAdapter<SeatInfo, BaseViewHolder> {
        /**
         * Maps a seat id to the last emoji path sent to it; a newer emoji for the seat replaces
         * the older one.
         */
        private final Map<Integer, String> emojis = new HashMap<>();

        SeatAdapter() {
            super(R.layout.item_audio_seat);
        }

        void showEmoji(int seatId, String path) {
            emojis.put(seatId, path);
            // Redraws all seats, since which row holds the seat is not tracked.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, SeatInfo item) {
            TextView name = helper.itemView.findViewById(R.id.tv_seat_name);
            name.setText(item.getUserInfo() != null ? item.getUserInfo().getUserName()
                    : mContext.getString(R.string.audio_room_seat_empty, item.getSeatId()));
            SVGAImageView emoji = helper.itemView.findViewById(R.id.iv_seat_emoji);
            // null for a seat that never received an emoji.
            String path = emojis.get(item.getSeatId());
            // Reset on each bind because a recycled row may still show another seat's emoji; what
            // playAsset then does with the view and a null path is up to SvgaUtils.
            emoji.setVisibility(View.GONE);
            SvgaUtils.playAsset(path, emoji);
        }
    }
}
