/*
 * Shows a floating notification for an incoming video call and handles its lifetime. show()
 * registers IM listeners that dismiss the notification when the same caller closes, cancels or
 * finishes. It also starts a ten-second countdown that dismisses on timeout and loads price info
 * for the caller. Each path, whether accept tap, time tap, timeout or remote end, calls dismiss();
 * the dismiss listener set in show() then runs startVideoCall. That method unregisters the
 * listeners, stops the timer and, unless the call was accepted, records the call with a free-call
 * flag.
 */
package com.teltevel.live.ui.liveroom;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cloud.im.IMClient;
import com.cloud.im.LiveVideoCallListener;
import com.cloud.im.MediaCallListener;
import com.cloud.im.calltimer.LiveVideoCallbackAdapter;
import com.cloud.im.calltimer.MediaCallEventAdapter;
import com.cloud.im.liveroom.ImManager;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCancelNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCloseNotify;
import com.teltevel.live.R;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.RoomStatus;
import com.teltevel.live.databinding.LiveRoomCallNotifyBinding;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.livecompat.ApiHelper;
import com.teltevel.live.ui.livecompat.CompatHelper;
import com.teltevel.live.ui.livecompat.ResponseCallback;
import com.teltevel.live.ui.me.bean.UserInfo;
import com.teltevel.live.ui.message.ChatIdHelper;
import com.teltevel.live.utils.AppConfig;
import com.teltevel.live.utils.AppFlags;
import com.teltevel.live.widget.inapp.StatusBarUtil;

import java.util.UUID;

public class CallView {

    /**
     * Countdown timer, or null when none is running. The null state is what lets startCountdown
     * create a new one.
     */
    private CountDownTimer timeoutTimer;
    private LiveRoomCallNotifyBinding binding;
    private OnCallAcceptListener acceptListener;
    /**
     * True from a successful show() until startVideoCall runs on dismiss.
     */
    private boolean notifying;
    private IMMediaCallConnectInfo connectInfo;
    private MediaCallListener finishListener;
    private LiveVideoCallListener videoListener;
    /**
     * Set by the accept tap before dismissal, so startVideoCall skips writing a call record.
     */
    private boolean accepted;
    /**
     * Caller account info from getAccount, or null if it has not arrived or the request failed.
     */
    private RoomStatus roomStatus;

    public CallView(LiveRoomCallNotifyBinding binding) {
        this.binding = binding;
    }

    /**
     * Listeners are removed first, so later notifications from the same caller cannot dismiss
     * again. The free-call flag comes from the fetched roomStatus when there is one. Otherwise the
     * local user decides: free unless userType is 1, or userType 1 with state 1 and level of at
     * least 100. Example: userType 1, state 1, level 120 is free; userType 1, level 50 is not.
     */
    private void startVideoCall(IMMediaCallConnectInfo connectInfo) {
        IMClient.getInstance().removeMediaCallListener(finishListener);
        IMClient.getInstance().removeLiveVideoListener(videoListener);
        cancelCountdown();
        ImManager.getInstance().resetCall();
        if (!accepted) {
            UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
            boolean freeCall = false;
            if (this.roomStatus != null) {
                this.roomStatus.getBalance();
                freeCall = this.roomStatus.isFreeCall();
            } else {
                freeCall = userInfo.getUserType() != 1 || (userInfo.getState() == 1 && userInfo.getLevel() >= 100);
            }
            ImManager.getInstance().addCallRecord(connectInfo.fromUin, ChatIdHelper.getChatId(connectInfo), IMMediaCallType.VIDEO, connectInfo.roomId, freeCall);
        }
        notifying = false;
    }

    public boolean isNotifying() {
        return notifying;
    }

    public void setAcceptListener(OnCallAcceptListener acceptListener) {
        this.acceptListener = acceptListener;
    }

    /**
     * accepted and roomStatus are reset before the null checks, so nothing from an earlier call
     * carries over. The listeners capture this call's connectInfo and ignore events from any other
     * uin.
     */
    public void show(IMMediaCallConnectInfo connectInfo) {
        accepted = false;
        roomStatus = null;
        this.connectInfo = connectInfo;
        if (binding == null) {
            return;
        }
        if (connectInfo == null) {
            return;
        }
        notifying = true;
        ImManager.getInstance().resetCall();
        finishListener = new MediaCallEventAdapter() {
            @Override
            public void onConnected(IMMediaCallConnectInfo connectInfo) {

            }

            @Override
            public void onFinish(IMMediaCallFinishInfo finishInfo) {
                if (finishInfo.uid != connectInfo.fromUin) {
                    return;
                }
                binding.floatNotificationView.dismiss();
            }
        };
        videoListener = new LiveVideoCallbackAdapter() {

            @Override
            public void onCloseNotify(IMLiveVideoCloseNotify notify) {
                super.onCloseNotify(notify);
                if (notify.fromUin != connectInfo.fromUin) {
                    return;
                }
                binding.floatNotificationView.dismiss();
            }

            @Override
            public void onCancelNotify(IMLiveVideoCancelNotify notify) {
                super.onCancelNotify(notify);
                if (notify.fromUin != connectInfo.fromUin) {
                    return;
                }
                binding.floatNotificationView.dismiss();
            }
        };
        IMClient.getInstance().addMediaCallListener(finishListener);
        IMClient.getInstance().addLiveVideoListener(videoListener);
        // Top padding is the status bar height or 24dp, whichever is larger.
        binding.floatNotificationView.setPadding(0, Math.max(StatusBarUtil.getStatusBarHeight(SocialApplication.get()), AppFlags.dpToPx(24)),
                0, 0);
        // Every dismissal ends up here, whichever path caused it.
        binding.floatNotificationView.setOnDismissListener(()-> {
            startVideoCall(connectInfo);
        });
        binding.floatNotificationView.post(() -> {
            showFloatNotification();
        });
        Glide.with(binding.imgHead)
                .asDrawable()
                .load(connectInfo.fromAvatar)
                .placeholder(R.drawable.app_avatar_default)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new CompatHelper())
                .into(binding.imgHead);
        binding.tvName.setText(connectInfo.fromNick);
        // For userType 5 the user's own call price shows at once. Other users get the price row
        // hidden (space kept) until loadAccountInfo returns it.
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            binding.llPrice.setVisibility(View.VISIBLE);
            binding.tvPrice.setText(String.valueOf(AppPrefs.getInstance().getUserInfo().getCallPrice()));
        } else {
            binding.llPrice.setVisibility(View.INVISIBLE);
            loadAccountInfo();
        }
        binding.timeLayout.setOnClickListener(this::onTimeLayoutClick);
        binding.ivVideo.setOnClickListener(this::onAcceptClick);
        startCountdown();
    }

    /**
     * Starts the view one root-content height above the top, then animates y to 0 and alpha to 1
     * over 600 ms with an overshoot. setListener(null) clears any listener left on the view's
     * animator.
     */
    private void showFloatNotification() {
        binding.floatNotificationView.setVisibility(View.VISIBLE);
        binding.floatNotificationView.setY(-binding.rootContent.getHeight());
        binding.floatNotificationView.animate()
                .y(0)
                .alpha(1f)
                .setDuration(600)
                .setInterpolator(new AnticipateOvershootInterpolator())
                .setListener(null);
    }

    private void onTimeLayoutClick(View v) {
        binding.floatNotificationView.dismiss();
    }

    /**
     * accepted must be set before dismiss(), because dismissal runs startVideoCall, which reads
     * it. The accept listener is told after the notification is gone.
     */
    private void onAcceptClick(View v) {
        accepted = true;
        binding.floatNotificationView.dismiss();
        if (this.acceptListener != null) {
            acceptListener.onAccept();
        }
    }

    /**
     * Fetches the caller's account with the values below. Errors are ignored: the price row stays
     * hidden and roomStatus stays null, so startVideoCall falls back to the local free-call rule.
     */
    private void loadAccountInfo() {
        if (connectInfo == null) {
            return;
        }
        ApiHelper.subscribeResponse(null, ApiHelper.getServerService().getAccount(connectInfo.fromUin,
                2, UUID.randomUUID().toString(), System.currentTimeMillis(), AppConfig.getInstance().getToken()),
                new ResponseCallback<RoomStatus>() {

            @Override
            protected void onSuccess(ApiResponse<RoomStatus> response) {
                if (binding == null || response == null || response.getData() == null) {
                    return;
                }
                RoomStatus info = response.getData();
                roomStatus = info;
                binding.llPrice.setVisibility(View.VISIBLE);
                binding.tvPrice.setText(String.valueOf(info.getPrice()));
            }

            @Override
            protected void onError() {

            }
        });
    }

    /**
     * If a timer already exists, show() reuses it, so a repeat show before dismissal does not
     * restart the count. Ticks every second for 10 seconds.
     */
    private void startCountdown() {
        if (timeoutTimer != null) {
            return;
        }
        timeoutTimer = new CountDownTimer(10000, 1000) {

            @Override
            public void onTick(long l) {
                // Rounds up to whole seconds. For example, a tick with 9998 ms left shows 10, and
                // one with 500 ms left shows 1.
                int time = (int)(l / 1000) + 1;
                if (binding != null) {
                    binding.tvTime.setText(String.valueOf(time));
                }
            }

            @Override
            public void onFinish() {
                if (binding != null) {
                    binding.floatNotificationView.dismiss();
                }
            }
        }.start();
    }

    /**
     * Clearing the field lets the next show() start a fresh countdown.
     */
    private void cancelCountdown() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    public interface OnCallAcceptListener {
        void onAccept();
    }

}
