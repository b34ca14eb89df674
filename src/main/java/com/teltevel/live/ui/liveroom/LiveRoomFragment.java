/*
 * Runs the broadcaster's side of a live room: it joins the media room, publishes the camera
 * stream, and layers chat, gifts, audience, banners and the end screen over the preview.
 * initLiveRoomViewAndData wires everything from the RoomDetail argument and logs in to the room,
 * and the login callback starts publishing through initPush and startPush. IM listeners feed
 * handleRoomMsg and handleRoomCmd, which queue gift animations, update audience and gift totals,
 * and answer violation notices by blurring the preview. Face tracking callbacks drive a delayed
 * runnable that shows a no-face prompt and, for user type 5, a 30-second countdown that closes the
 * room. The leave button and call events switch between the live camera and a static dummy
 * picture, and closing goes through doCloseRoom, which ends the room on the server.
 */
package com.teltevel.live.ui.liveroom;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cloud.im.AppSettings;
import com.cloud.im.IMClient;
import com.cloud.im.IMSApplication;
import com.cloud.im.RoomCmdListener;
import com.cloud.im.RoomMsgListener;
import com.cloud.im.TotalUnreadListener;
import com.cloud.im.storage.conversation.ConversationRepository;
import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.cloud.im.http.model.IMLiveRoomGiftBean;
import com.cloud.im.liveroom.LiveRoomPermissionManager;
import com.cloud.im.model.liveroom.AtUserInfoModel;
import com.cloud.im.model.liveroom.IMLiveRoomCmdType;
import com.cloud.im.model.liveroom.LiveMessage;
import com.cloud.im.model.liveroom.LiveRoomActionModel;
import com.cloud.im.model.liveroom.LiveRoomPayloadBase;
import com.cloud.im.model.liveroom.LiveRoomViolationNotice;
import com.cloud.im.model.liveroom.LiveSendGiftNotice;
import com.cloud.im.model.liveroom.TopGiftSummary;
import com.cloud.im.socket.IMSTracker;
import com.cloud.im.ui.gift.GiftEffectLoader;
import com.cloud.im.ui.widget.liveroom.IMLiveRoomGiftCommonView;
import com.cloud.im.util.IMLogger;
import com.yanzhenjie.permission.AndPermission;
import com.faceunity.FURenderer;
import com.teltevel.live.R;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.analytics.EventParams;
import com.teltevel.live.analytics.ThinkingTracker;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.BannerInfo;
import com.teltevel.live.api.model.RoomDetail;
import com.teltevel.live.api.model.RoomEndInfo;
import com.teltevel.live.api.model.TopUserSummary;
import com.teltevel.live.base.http.config.PushConfig;
import com.teltevel.live.base.helper.utils.NetworkUtils;
import com.teltevel.live.databinding.LiveRoomFragmentBinding;
import com.teltevel.live.manager.TrackingManager;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.audio.adapter.VoiceBannerAdapter;
import com.teltevel.live.ui.livecompat.ApiHelper;
import com.teltevel.live.ui.livecompat.CompatBaseFragment;
import com.teltevel.live.ui.livecompat.CompatHelper;
import com.teltevel.live.ui.livecompat.ResponseCallback;
import com.teltevel.live.ui.livezego.ZGMediaPlayer;
import com.teltevel.live.ui.livezego.ZGVideoCapture;
import com.teltevel.live.ui.me.bean.UserInfo;
import com.teltevel.live.ui.message.gift.GiftSendDialog;
import com.teltevel.live.ui.pay.PayActivity2;
import com.teltevel.live.ui.subscription.SubscriptionActivity;
import com.teltevel.live.utils.AppFlags;
import com.teltevel.live.utils.LogUtils;
import com.teltevel.live.utils.SvgaUtils;
import com.teltevel.live.utils.ToastUtils;
import com.teltevel.live.utils.ToastUtils2;
import com.teltevel.live.utils.PaySourceTracker;
import com.teltevel.live.widget.ClearScreenLayout;
import com.teltevel.live.widget.JumpHelper;
import com.teltevel.live.widget.WebViewDialog;
import com.teltevel.live.widget.blur.BitmapBlurHelper;
import com.teltevel.live.zego.helper.ZGBaseHelper;
import com.teltevel.live.zego.helper.ZegoPublisher;
import com.teltevel.live.zego.log.AppLogger;
import com.teltevel.live.zego.ui.LiveActivity;
import com.glidebitmappool.GlideBitmapPool;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomInfo;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Broadcaster fragment that is its own SurfaceTextureListener, so camera frames can be blurred
 * while away, and its own face tracking listener, so loss of the face can be timed.
 */
public class LiveRoomFragment extends CompatBaseFragment<LiveRoomFragmentBinding> implements TextureView.SurfaceTextureListener, FURenderer.OnTrackingStatusChangedListener {

    /**
     * Set only after the end-room request returns data; doCloseRoom treats a non-null value as
     * already closed and returns at once.
     */
    private EndView endView;
    /**
     * Built on the first CallEvent and reused for every later one.
     */
    private CallView callView;
    private final boolean enableExternalCapture = false;
    private final boolean enableCloseByNoFace = true;

    /**
     * Time in milliseconds of the last gift request by a type-5 user; sendGift refuses another
     * request until the interval from AppPrefs has passed.
     */
    private long lastRequestTime;

    /*********************
     * 直播间消息
     ********************/
    //消息入口的未读消息数量
    private int totalUnreadCount;
    // 直播间消息
    private RoomMsgListener liveRoomMsgHandler;
    // 命令
    private RoomCmdListener liveRoomCmdHandler;
    // 未读消息数量
    private TotalUnreadListener totalUnreadHandler;



    /**
     * Room detail from the fragment arguments. It stays null if the argument is missing or of
     * another type; then startPush publishes nothing and no welcome notice is scheduled.
     */
    private RoomDetail liveRoomResponse;
    // 美颜窗口
    private BeautyControlDialog beautyControlDialog;
    // 礼物面板
    private LiveRoomGiftPanelDialog giftDialog;
    private LiveRoomGiftListDialog giftListDialog;
    /**
     * Latest gift totals. The HTTP result, gift messages and gift-change commands all replace it,
     * and updateGiftCount renders it.
     */
    private TopUserSummary giftCountResponse;
    // 对话列表
    private ConversationDialog convDialog;
    // 文字输入面板
    private LiveRoomInputDialog inputDialog;
    // 功能选择面板
    private LiveRoomMoreDialog moreActionDialog;

    /**
     * Media player and its capture renderer; mediaPlayer is set only by startMediaPlayback, and
     * onDestroyView releases it when set.
     */
    private ZGMediaPlayer mediaPlayer;
    private ZGVideoCapture zgVideoCaptureForMediaPlayer;
    private ZGVideoCapture.Renderer zgMediaPlayerVideoCapture;
    /**
     * isLeaving only mirrors the leave button icon; isLeavingManual also blocks camera restarts in
     * initPush, face detection and backToRoom until the button is pressed again.
     */
    private boolean isLeaving = false;
    private boolean isLeavingManual = false;

    /**
     * Taken from the room detail's stream id and 0 when no detail was passed. It serves as the IM
     * room id and, as a string, as the media room id.
     */
    private long roomId;
    /**
     * Coin total from the last updateGiftCount, handed to the gift list dialog when it opens.
     */
    private int totalCoins;

    // 用户列表面板
    private AudienceView audienceView;
    // 礼物是否在显示
    private boolean isGiftViewShowing;
    // 更多是否在显示
    private boolean isMoreViewShowing;
    // 文字是否在显示
    private boolean isInputViewShowing;
    // 美颜是否在显示
    private boolean isBeautyViewShowing;
    // 会话是否在界面
    private boolean isConvViewShowing;

    /**
     * When the camera and mic permission request was last started; startCameraPreview waits more
     * than 60000 ms before asking again.
     */
    private long lastPermissionTime = 0;
    /**
     * Checked by startCameraPreview to skip a second start; pausing or becoming invisible resets
     * it to false.
     */
    private boolean isCameraStarted;

    private ObjectAnimator noFaceAnimator;

    /**
     * Runs the delayed welcome notice, the no-face check, the blurred avatar update and the
     * delayed hiding of the more dialog.
     */
    private Handler mHandler = new Handler();
    private BitmapBlurHelper bitmapBlurHelper;
    /**
     * Chooses the blur startBlur shows: true blurs live camera frames, false shows the blurred
     * avatar. A violation notice sets it and stopBlur clears it.
     */
    private boolean isBlurCamera;
    /**
     * Delay before the first no-face check, starting at 2000 ms; the first tracking callback sets
     * it to 0, so every later check runs on the next handler turn.
     */
    private long noTrackFaceDelay = 2000;

    /**
     * Factor passed to the blur helper for each camera frame.
     */
    private float positionOffset = 1.0f;

    /**
     * Mic state toggled from the more dialog; it also seeds that dialog's mic switch when the
     * dialog is first built.
     */
    private boolean isEnableMic = true;

    /**
     * Face value from the last tracking callback; 0 makes the no-face runnable show its prompt,
     * any other value hides it.
     */
    private int trackFaceStatus;

    //当两个礼物在显示时，使用消息队列去显示下一个等待的礼物
    private LinkedList<LiveMessage> commonGiftQueue = new LinkedList<>();
    //当前显示漂亮动画是，使用消息队列去显示下一个等待的漂亮动画
    private LinkedList<LiveMessage> bigGiftQueue = new LinkedList<>();

    //自动关闭
    private CountDownTimer autoCloseCountDownTimer;

    /**
     * Adapter built lazily by initBanner; bannerList is replaced, not filled, when a banner reply
     * arrives.
     */
    private VoiceBannerAdapter bannerPagerAdapter;
    private List<BannerInfo> bannerList = new ArrayList<>();

    /**
     * Banner auto-scroll subscription; startTimer disposes any previous one first, so at most one
     * ticks at a time.
     */
    private io.reactivex.disposables.Disposable subscribe;

    /**
     * Passes an empty string to the base constructor; the room data comes in through the arguments
     * set by newInstance.
     */
    public LiveRoomFragment() {
        super("");
    }

    @Override
    protected int getLiveRoomContentId() {
        return R.layout.live_room_fragment;
    }

    /**
     * Reads the room detail first because roomId feeds every later step: the IM client, the media
     * login, the audience panel and the permission manager. The listener lambdas are kept in
     * fields so onDestroyView can remove the same objects. Camera preview and face detection are
     * also started again from onResume, and the preview from onVisible.
     */
    @Override
    protected void initLiveRoomViewAndData() {
        Bundle arguments = getArguments();
        Serializable serializable = null;
        if (arguments != null) {
            serializable = arguments.getSerializable("room_response");
            if (serializable instanceof RoomDetail) {
                liveRoomResponse = (RoomDetail) serializable;
                roomId = liveRoomResponse.getStreamId();
            }
        }
        // Registers roomId with the IM client before any room listener is added.
        IMClient.getInstance().setCurrentRoomId(roomId);

        initBlurHeadPic();

        initBottomMenu();

        initLoginRoom();

        // Its visibility callback turns swipe-to-clear off while the audience panel shows and back
        // on when it hides.
        audienceView = new AudienceView(roomId, mBinding, getChildFragmentManager());
        audienceView.setVisibilityListener(visible -> setClearScreenEnabled(visible));

        mBinding.ivClose.setOnClickListener(this::onCloseClick);

        mBinding.tvCount.setOnClickListener(this::onAudienceClick);

        mBinding.giftLayout.setOnClickListener(this::onGiftListClick);

        // Keeps the current drawable as the placeholder, so the previous avatar stays until the
        // new one is loaded and transformed by CompatHelper.
        Glide.with(mBinding.ivAvatar)
                .asDrawable()
                .placeholder(mBinding.ivAvatar.getDrawable())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new CompatHelper())
                .load(AppPrefs.getInstance().getUserInfo().getAvatar())
                .into(mBinding.ivAvatar);
        mBinding.tvName.setText(AppPrefs.getInstance().getUserInfo().getNickname());

        // The clear-screen swipe slides availableLayout to the right, but it starts disabled; only
        // the audience panel's hide callback turns it on.
        mBinding.clearScreen.addClearViews(mBinding.availableLayout);
        mBinding.clearScreen.setSlideDirection(ClearScreenLayout.SlideDirection.RIGHT);
        mBinding.clearScreen.setEnabled(false);

        mBinding.msgList.setItemClickCallback((view, key, item, pos) -> {
            switch (key) {
                case "ACTION_CLICK_ITEM":
                    break;
                default:
                    break;
            }
        });
        // Every translate request is cancelled at once by onMsgTranslate.
        mBinding.msgList.setTranslateCallback((view, msg, pos) -> {
            onMsgTranslate(view, msg, pos);
            return;
        });
        // Stored as fields because removal in onDestroyView must use the same listener objects as
        // registration below.
        liveRoomMsgHandler = msg -> handleRoomMsg(msg);
        liveRoomCmdHandler = (type, payload) -> handleRoomCmd(type, payload);
        totalUnreadHandler = (count) -> updateUnreadCount(count);

        IMClient.getInstance().addRoomMsgListener(liveRoomMsgHandler);
        IMClient.getInstance().addRoomCmdListener(liveRoomCmdHandler);
        IMClient.getInstance().addTotalUnreadListener(totalUnreadHandler);

        // Enters the current user into this room with the permission manager; onDestroyView undoes
        // this with exitRoom.
        LiveRoomPermissionManager.getInstance().enterRoom(roomId, AppPrefs.getInstance().getUserInfo().getUserId(), 0);

        // 消息入口的未读消息数量
        totalUnreadCount = ConversationRepository.getInstance().getUnreadCount();
        // The dot shows only when at least one conversation message is unread; updateUnreadCount
        // keeps it current afterwards.
        if (totalUnreadCount > 0) {
            mBinding.msgDot.setVisibility(View.VISIBLE);
        } else {
            mBinding.msgDot.setVisibility(View.GONE);
        }

        // The delay is in seconds: a delay of 3 posts the welcome notice after 3000 ms. With no
        // detail or an empty welcome text nothing is sent.
        if (liveRoomResponse != null && !TextUtils.isEmpty(liveRoomResponse.getWelcome())) {
            mHandler.postDelayed(() -> sendWelcomeNotice(), liveRoomResponse.getDelay() * 1000L);
        }

        ZGBaseHelper.getInstance().setTrackStatusListener(this);
        // Returns at once unless the fragment is resumed, which is why onResume and onVisible call
        // it again.
        startCameraPreview();
        startFaceDetect();

        // Both requests run asynchronously; their results update the gift totals and the banner
        // block when they arrive.
        requestGiftCount();
        requestBanner();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        startCameraPreview();
    }

    /**
     * Publishing starts only after a successful media login, error code 0. Any other code is
     * reported to the IM tracker, logged and shown in a toast, with no retry here.
     */
    private void onLoginRoomResult(int errorCode, ZegoStreamInfo[] infos) {
        IMSTracker.getInstance().onLoginRoom(errorCode);
        if (errorCode == 0) {
            AppLogger.getInstance().log(ZegoPublisher.class, "登录房间成功, errorCode : %s", errorCode);
            initPush();
        } else {
            AppLogger.getInstance().log(ZegoPublisher.class, "登录房间失败, errorCode : %s", errorCode);
            ToastUtils2.makeText(getActivity(), "登录房间失败,code + " + errorCode, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs in to the media room named by roomId; the result comes back through onLoginRoomResult,
     * which starts publishing.
     */
    private void initLoginRoom() {
        ZGBaseHelper.getInstance().loginRoom(String.valueOf(roomId), 1, (errorCode, infos) -> onLoginRoomResult(errorCode, infos));
    }

    /**
     * Unless the user has left by hand, the camera is turned on and dummy capture off before
     * publishing, undoing leaveRoom(false).
     * This also runs again after a call ends, so the callbacks are set again each time.
     */
    private void initPush() {
        if (!isLeavingManual) {
            ZGBaseHelper.getInstance().enableCamera(true, 0);
            ZGBaseHelper.getInstance().enableDummyCapture(false);
        }

        // Each state update is reported to the IM tracker and recorded as a live_room_show event,
        // state 1 on success and 0 on failure.
        ZegoPublisher.getInstance().setCallback(new IZegoLivePublisherCallback() {
            @Override
            public void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> info) {
                IMSTracker.getInstance().onPublishState(stateCode);
                if (stateCode == 0) {
                    IMLogger.debug("live room", "推流成功, streamID: " + streamID);
                    AppLogger.getInstance().log(ZegoPublisher.class, "推流成功, streamID : %s", streamID);
                    ThinkingTracker tracker = ThinkingTracker.getInstance();
                    EventParams params = EventParams.create();
                    params.setState(1);
                    tracker.trackWithParams("live_room_show", params);
                } else {
                    IMLogger.debug("live room", "推流失败, streamID: " + streamID + " errorCode: " + stateCode);
                    AppLogger.getInstance().log(ZegoPublisher.class, "推流失败, streamID : %s, errorCode : %d", streamID, stateCode);
                    ThinkingTracker tracker = ThinkingTracker.getInstance();
                    EventParams params = EventParams.create();
                    params.setState(0);
                    tracker.trackWithParams("live_room_show", params);

                    //推流失败
                    switch (stateCode) {
                        case 10000105:
                        case 10000106:
                            break;
                        default:
                            startPush();
                            break;
                    }
                }
            }

            @Override
            public void onJoinLiveRequest(int i, String s, String s1, String s2) {
            }

            @Override
            public void onPublishQualityUpdate(String s, ZegoPublishStreamQuality zegoPublishStreamQuality) {

            }

            @Override
            public void onCaptureVideoSizeChangedTo(int i, int i1) {

            }

            @Override
            public void onCaptureVideoFirstFrame() {

            }

            @Override
            public void onCaptureAudioFirstFrame() {

            }
        });


        // Of the room events only a disconnect is logged; all others are ignored.
        ZGBaseHelper.getInstance().setRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onTempBroken(int i, String s) {

            }

            @Override
            public void onReconnect(int i, String s) {

            }

            @Override
            public void onStreamUpdated(int i, ZegoStreamInfo[] zegoStreamInfos, String s) {

            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

            }

            @Override
            public void onRecvCustomCommand(String userId, String userName, String content, String roomId) {
            }

            @Override
            public void onNetworkQuality(String s, int i, int i1) {

            }

            @Override
            public void onDisconnect(int errorCode, String roomId) {
                AppLogger.getInstance().log(ZegoPublisher.class, "房间与server断开连接", roomId);
            }

            @Override
            public void onKickOut(int i, String s, String s1) {

            }

            @Override
            public void onRoomInfoUpdated(ZegoRoomInfo zegoRoomInfo, String s) {

            }

            @Override
            public void onTokenWillExpired(String s, int i) {

            }
        });

        // Runs after both callbacks are installed, so the first publish state update reaches the
        // callback above.
        startPush();
    }

    /**
     * Does nothing without a room detail. When the live config's relay flag is 1, the stream is
     * also sent to PushConfig's publish URL with the stream id appended. The local stream id is
     * live_room followed by the stream id, so stream 42 is published as live_room42 in the room
     * named by roomId.
     */
    private void startPush() {
        if (liveRoomResponse != null) {
            long streamId = liveRoomResponse.getStreamId();
            if (AppPrefs.getInstance().getLiveConfig().getRelayFlag() == 1) {
                ZGBaseHelper.getInstance().getZegoLiveRoom().addPublishTarget(PushConfig.getPublishUrl() + streamId, String.valueOf(streamId), (errorCode, s) -> {
                    AppLogger.getInstance().log(ZegoPublisher.class, "addPublishTarget, i : %d ; s : %s", errorCode, s);
                });
            }

            boolean start = ZegoPublisher.getInstance().startPublishing(String.valueOf(roomId), "live_room" +  streamId, "", 0, 0);
            // A false return is only logged here.
            if (!start) {
                AppLogger.getInstance().log(ZegoPublisher.class, "推流失败, streamID : %s", String.valueOf(streamId));
            }


        }
    }

    /**
     * Permission and SDK-ready events retry the camera preview, a call starting swaps to the dummy
     * picture, a call ending republishes and restores the camera, and a user-info update refreshes
     * the gift panel balance from AppPrefs.
     */
    @Override
    public void onMessageEvent(String event) {
        super.onMessageEvent(event);
        switch (event) {
            case "token_check_permission" -> startCameraPreview();
            case "live_room_call_start" -> leaveRoom(false);
            case "live_room_call_end" -> {
                // initPush sets the callbacks and publishes again, then backToRoom restores the
                // camera and face detection unless the user left by hand.
                initPush();
                backToRoom();
            }
            case "token_zg_sdk_init" -> startCameraPreview();
            case "EVENT_USER_INFO_UPDATED" -> {
                if (giftDialog != null) {
                    int balance = AppPrefs.getInstance().getUserInfo().getDiamonds();
                    giftDialog.setGiftBalance(balance);
                }
            }
            default -> {
            }
        }
    }

    @Override
    protected void onInVisible() {
        super.onInVisible();
        // Cleared so the next startCameraPreview is not skipped.
        isCameraStarted = false;
    }

    /**
     * Face detection and the banner timer stop here and onResume starts both again; stopping face
     * detection also cancels any auto-close countdown.
     */
    @Override
    public void onPause() {
        super.onPause();
        isCameraStarted = false;
        stopFaceDetect();
        stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        startCameraPreview();
        startFaceDetect();
        startTimer();
    }

    /**
     * Undoes the setup: removes the three IM listeners, leaves the permission manager's room and
     * stops publishing. The media player is released only if one was created, then animations, the
     * countdown and the blur are torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        IMClient.getInstance().removeRoomMsgListener(liveRoomMsgHandler);
        IMClient.getInstance().removeRoomCmdListener(liveRoomCmdHandler);
        IMClient.getInstance().removeTotalUnreadListener(totalUnreadHandler);
        LiveRoomPermissionManager.getInstance().exitRoom();

        ZegoPublisher.getInstance().stopPublishing();
        if (mediaPlayer != null) {
            mediaPlayer.setCallback(null);
            mediaPlayer.release();
        }
        stopNoFaceAnimator();
        stopTimerCloseByNoFace();
        stopBlur();
        if (bitmapBlurHelper != null) {
            bitmapBlurHelper.release();
        }
    }

    /**
     * Loads the user's avatar as a bitmap and puts a blurred copy, factor 1.0, into avatarBlur,
     * which startBlur shows while the user is away. The blur helper is created here because
     * onSurfaceTextureUpdated and onDestroyView use it too.
     */
    private void initBlurHeadPic() {
        bitmapBlurHelper = new BitmapBlurHelper(getContext());
        Glide.with(mBinding.avatarBlur)
                .asBitmap()
                .load(AppPrefs.getInstance().getUserInfo().getAvatar())
                .centerInside()
                .listener(new RequestListener<>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // The view is updated through mHandler; both listener methods return
                        // false, so Glide continues its normal handling.
                        mHandler.post(() -> {
                            if (resource != null) {
                                mBinding.avatarBlur.setImageBitmap(bitmapBlurHelper.blur(resource, 1.0f));
                            }
                        });
                        return false;
                    }
                }).submit();
    }

    /**
     * While any of the five dialogs is showing, back goes to the base class. Otherwise back is
     * always consumed: with the end screen visible it goes to doCloseRoom, else the confirm dialog
     * opens.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (isBeautyViewShowing || isConvViewShowing || isGiftViewShowing || isInputViewShowing || isMoreViewShowing) {
            return super.onBackPressedSupport();
        }
        if (mBinding.includeEnd.getRoot().getVisibility() == View.VISIBLE) {
            //退出直播间
            doCloseRoom();
        }else {
            //二次确认
            closeRoom();
        }
        return true;
    }

    /**
     * With justBlurCamera false the stream switches to the bundled static picture, the camera
     * turns off and the leave label shows. With true only the permission manager is told and the
     * blur appears while the camera keeps running. Both paths stop face detection, which also
     * cancels the no-face countdown.
     */
    private void leaveRoom(boolean justBlurCamera) {
        stopFaceDetect();
        if (!justBlurCamera) {
            ZegoLiveRoom.setDummyCaptureImagePath("asset:live_room_static_picture.png", 0);
            ZGBaseHelper.getInstance().enableCamera(false, 0);
            ZGBaseHelper.getInstance().enableDummyCapture(true);
            LiveRoomPermissionManager.getInstance().leaveRoom(roomId);
            mBinding.tvLeave.setVisibility(View.VISIBLE);
            startBlur();
        } else {
            LiveRoomPermissionManager.getInstance().leaveRoom(roomId);
            startBlur();
        }
    }

    /**
     * With isBlurCamera the texture view's frame listener is added, so onSurfaceTextureUpdated
     * paints blurred frames into cameraBlur; otherwise the blurred avatar from initBlurHeadPic is
     * shown.
     */
    private void startBlur() {
        if (isBlurCamera) {
            mBinding.textureView.addSurfaceTextureListener(this);
            mBinding.cameraBlur.setVisibility(View.VISIBLE);
            mBinding.avatarBlur.setVisibility(View.GONE);
        } else {
            mBinding.cameraBlur.setVisibility(View.GONE);
            mBinding.avatarBlur.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides both blur views. In camera mode it also detaches the frame listener, drops the last
     * frame and resets isBlurCamera, so the next leaveRoom uses the avatar blur unless a violation
     * sets it again.
     */
    private void stopBlur() {
        if (isBlurCamera) {
            mBinding.textureView.removeSurfaceTextureListener(this);
            mBinding.cameraBlur.setImageBitmap(null);
            mBinding.cameraBlur.setVisibility(View.GONE);
            mBinding.avatarBlur.setVisibility(View.GONE);

            isBlurCamera = false;
        } else {
            mBinding.cameraBlur.setVisibility(View.GONE);
            mBinding.avatarBlur.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses leaveRoom(false). It returns at once while isLeavingManual is set, so a call ending
     * or a violation confirm does not bring the camera back after the user left by hand.
     */
    private void backToRoom() {
        if (isLeavingManual) {
            return;
        }
        startFaceDetect();
        ZegoLiveRoom.setDummyCaptureImagePath("", 0);
        ZGBaseHelper.getInstance().enableCamera(true, 0);
        ZGBaseHelper.getInstance().enableDummyCapture(false);
        LiveRoomPermissionManager.getInstance().backToRoom(roomId);
        mBinding.tvLeave.setVisibility(View.GONE);
        stopBlur();
    }

    /**
     * Swipe-to-clear is enabled only while the audience panel is hidden.
     */
    private void setClearScreenEnabled(boolean isVisible) {
        mBinding.clearScreen.setEnabled(!isVisible);
    }

    private void onMsgTranslate(View view, LiveMessage msg, int pos) {
        mBinding.msgList.cancelTranslate(); //取消翻译
        return;
    }

    /**
     * Routes room messages by type; a message whose extData is not the expected class is ignored.
     */
    private void handleRoomMsg(LiveMessage msg) {
        switch (msg.msgType) {
            case GIFT:
                if (msg.extData instanceof LiveSendGiftNotice) {
                    LiveSendGiftNotice p = (LiveSendGiftNotice) msg.extData;
                    switch (p.giftInfo.giftType) {
                        case NORMAL:
                            if (mBinding.commonGift.getChildCount() < 2) {
                                //当前正常展示的礼物的数量少于2个时，立即展示，其他方式存于队列中
                                showCommonGift(msg);
                            } else {
                                // Waits until a finished gift view calls showNextCommonGift, which
                                // takes the oldest message first.
                                commonGiftQueue.offer(msg);
                            }
                            break;
                        case ANIM:
                            // bigGift is visible only while an animation plays, so further
                            // animated gifts wait in bigGiftQueue until the finish callback in
                            // doShowBigGift polls them.
                            if (mBinding.bigGift.getVisibility() != View.VISIBLE) {
                                showBigGift(msg);
                            } else {
                                bigGiftQueue.offer(msg);
                            }
                            break;
                    }
                    // Totals change only when the notice carries a positive total; a zero keeps
                    // the previous totals.
                    if (p.totalCount > 0) {
                        giftCountResponse = TopUserSummary.fromRankSummary(p);
                        updateGiftCount();
                    }
                }
                break;
            case LIVE_ANCHOR_VIOLATION:
                // 主播警告
                if (msg.extData instanceof LiveRoomViolationNotice) {
                    LiveRoomViolationNotice p = (LiveRoomViolationNotice)msg.extData;
                    // A notice with empty content is ignored. Otherwise the camera blur mode is
                    // chosen, leaveRoom(true) blurs the live preview and the normal layout is
                    // swapped for the violation panel until its confirm button is pressed.
                    if (mBinding != null && !TextUtils.isEmpty(p.content)) {
                        isBlurCamera = true;
                        leaveRoom(true);
                        LiveRoomViolationNotice finalP = p;
                        mBinding.availableLayout.setVisibility(View.GONE);
                        mBinding.violationLayout.setVisibility(View.VISIBLE);
                        mBinding.tvViolationTitle.setText(p.title);
                        mBinding.tvViolationContent.setText(p.content);
                        mBinding.tvViolationConfirm.setOnClickListener((v) -> onViolationConfirm(finalP, v));
                    }
                }
                break;
            case LIVE_ENTER_ROOM:
                // 有用户进入房间
                if (msg.extData instanceof LiveRoomActionModel) {
                    LiveRoomActionModel p = (LiveRoomActionModel)msg.extData;
                    // Entries with a head count of 0 or less are ignored, while exits below update
                    // the count whatever its value.
                    if (audienceView != null && p.totalPeople > 0) {
                        audienceView.updateCount(p.totalPeople);
                        audienceView.addAudienceFromMessage(msg);
                    }
                }
                break;
            case LIVE_EXIT_ROOM:
                // 有用户退出房间
                if (msg.extData instanceof LiveRoomActionModel) {
                    LiveRoomActionModel p = (LiveRoomActionModel)msg.extData;
                    if (audienceView != null) {
                        audienceView.updateCount(p.totalPeople);
                        audienceView.removeAudienceFromMessage(msg);
                    }
                }
                break;
        }
    }

    /**
     * Only gift-change commands are handled; a summary with a positive total replaces
     * giftCountResponse and is shown, any other is dropped.
     */
    private void handleRoomCmd(IMLiveRoomCmdType cmdType, LiveRoomPayloadBase cmd) {
        switch (cmdType) {
            case IMLiveRoomGiftChange:
                if (cmd instanceof TopGiftSummary) {
                    TopGiftSummary gs = (TopGiftSummary) cmd;
                    if (gs.totalCount > 0) {
                        giftCountResponse = TopUserSummary.fromRoomSummary(gs);
                        updateGiftCount();
                    }
                }
                break;
        }
    }

    /**
     * Called by the IM client's total-unread listener; the dot follows the same rule as at setup.
     */
    private void updateUnreadCount(int unreadCount) {
        totalUnreadCount = unreadCount;
        if (unreadCount > 0) {
            mBinding.msgDot.setVisibility(View.VISIBLE);
        } else {
            mBinding.msgDot.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while giftCountResponse is null. The coin total is shown and kept in totalCoins
     * for the gift list, and the top sender's avatar and spacer appear only when the summary has a
     * user id above 0.
     */
    private void updateGiftCount() {
        if (giftCountResponse != null) {
            totalCoins = giftCountResponse.getCoinsTotal();
            mBinding.giftCount.setText(String.valueOf(giftCountResponse.getCoinsTotal()));
            if (giftCountResponse.getUserId() > 0) {
                mBinding.giftTopLayout.setVisibility(View.VISIBLE);
                mBinding.giftSpace.setVisibility(View.VISIBLE);
                Glide.with(mBinding.giftTopAvatar)
                        .asDrawable()
                        .placeholder(mBinding.giftTopAvatar.getDrawable())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(new CompatHelper())
                        .load(giftCountResponse.getAvatar())
                        .into(mBinding.giftTopAvatar);
            } else {
                mBinding.giftTopLayout.setVisibility(View.GONE);
                mBinding.giftSpace.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Restores the normal layout first, then closes the room when the notice says it is over, or
     * returns to the live camera otherwise.
     */
    private void onViolationConfirm(LiveRoomViolationNotice noticeData, View v) {
        mBinding.violationLayout.setVisibility(View.GONE);
        mBinding.availableLayout.setVisibility(View.VISIBLE);
        if (noticeData.isOver) {
            // 退出房间
            doCloseRoom();
        } else {
            // 返回房间
            backToRoom();
        }
    }
    private void onMenuTextClick(View v) {
        showInputView();
    }

    private void onMenuGiftClick(View v) {
        showGiftView();
        ThinkingTracker.getInstance().trackEvent("live_gift_click");
    }

    private void onMenuMoreClick(View v) {
        showMoreView();
    }

    private void onMenuMsgClick(View v) {
        showConvView();
    }

    /**
     * Switches between away and live. Going away sets both flags before leaveRoom(false); coming
     * back clears both before backToRoom, because backToRoom returns early while isLeavingManual
     * is set.
     */
    private void onMenuLeaveClick(View v) {
        if (isLeaving) {
            mBinding.menuLeave.setImageResource(R.drawable.btn_call);
            isLeaving = false;
            isLeavingManual = false;
            backToRoom();
        } else {
            mBinding.menuLeave.setImageResource(R.drawable.btn_call_cancel);
            isLeaving = true;
            isLeavingManual = true;
            leaveRoom(false);
        }
    }

    private void onAudienceClick(View v) {
        showAudience();
    }

    private void onGiftListClick(View v) {
        showGiftList();
    }

    private void onCloseClick(View v) {
        closeRoom();
    }

    /**
     * Asks for confirmation; only the OK button reaches doCloseRoom.
     */
    private void closeRoom() {
        LiveCommonDialog.create("", getString(R.string.live_room_leave_tip), "")
                .setOkClickListener(this::onCloseConfirm)
                .show(getChildFragmentManager());
    }

    private void onCloseConfirm(View v) {
        doCloseRoom();
    }

    /**
     * Detaches face tracking and logs out of the media room before asking the server to end the
     * room with a random UUID and the current time in milliseconds. Once the end screen exists,
     * further calls return at once.
     */
    private void doCloseRoom() {
        if (endView != null) {
            return;
        }
        ZGBaseHelper.getInstance().setTrackStatusListener(null);
        ZGBaseHelper.getInstance().logoutRoom(String.valueOf(roomId));
        ApiHelper.subscribeResponse(this, ApiHelper
                        .getServerService()
                        .endLiveRoom(AppPrefs.getInstance().getUserInfo().getUserId(), roomId, UUID.randomUUID().toString(), System.currentTimeMillis()),
                new ResponseCallback<RoomEndInfo>() {
                    @Override
                    protected void onError() {
                        finishActivity();
                    }

                    // With data, the end screen replaces the room and the activity finishes only
                    // from its exit button. A null response or null data finishes the activity at
                    // once, the same as onError.
                    @Override
                    protected void onSuccess(ApiResponse<RoomEndInfo> response) {
                        if (response != null && response.getData() != null) {
                            endView = new EndView(mBinding.includeEnd, response.getData());
                            endView.setCloseListener(() -> exit());
                            endView.show();
                            // Tracking, logout and publishing are stopped again after the reply,
                            // before the user leaves from the end screen.
                            ZGBaseHelper.getInstance().setTrackStatusListener(null);
                            ZGBaseHelper.getInstance().logoutRoom(String.valueOf(roomId));
                            ZegoPublisher.getInstance().stopPublishing();
                        } else {
                            finishActivity();
                        }
                    }

                    private void exit() {
                        finishActivity();
                    }
                });
    }

    /**
     * Finishes the host activity if it is still attached, then detaches tracking, logs out of the
     * media room and stops face detection; the cleanup runs even when no activity is attached.
     */
    private void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
        ZGBaseHelper.getInstance().setTrackStatusListener(null);
        ZGBaseHelper.getInstance().logoutRoom(String.valueOf(roomId));
        stopFaceDetect();
    }

    /**
     * Sends the text with its mentioned users, then closes the input dialog.
     */
    private void onSendMessage(String text, List<AtUserInfoModel> atUserList) {
        sendMessage(text, atUserList);
        hideInputView();
    }

    /**
     * Reached from the confirm dialog's OK button; sends the gift with its already adjusted count
     * and closes the dialog.
     */
    private void onGiftConfirm(IMLiveRoomGiftBean gift, GiftSendDialog dlg, View v) {
        doSendGift(gift);
        dlg.dismiss();
    }

    private void onBeautyDismiss(DialogInterface d) {
        mBinding.bottomLayout.setVisibility(View.VISIBLE);
        isBeautyViewShowing = false;
    }

    /**
     * Clears the showing flag and returns the panel to its first page for the next open.
     */
    private void onGiftDismiss(DialogInterface d) {
        isGiftViewShowing = false;
        giftDialog.resetToFirstPage();
    }

    private void onInputDismiss(DialogInterface d) {
        isInputViewShowing = false;
    }

    private void onMoreDismiss(DialogInterface d) {
        isMoreViewShowing = false;
    }

    private void onConvDismiss(DialogInterface d) {
        isConvViewShowing = false;
    }

    private void onMoreItemClick(DialogInterface dialog, int which) {
        // The beauty item opens beauty, the camera item switches camera and the voice item toggles
        // the mic. The mic toggle keeps the mute icon, the dialog state and the SDK in step.
        switch (which) {
            case LiveRoomMoreDialog.ACTION_BEAUTY:
                showBeautyView();
                break;
            case LiveRoomMoreDialog.ACTION_CAMERA:
                ZGBaseHelper.getInstance().switchCamera();
                break;
            case LiveRoomMoreDialog.ACTION_VOICE:
                isEnableMic = !isEnableMic;
                mBinding.ivMute.setVisibility(isEnableMic ? View.GONE : View.VISIBLE);
                moreActionDialog.setEnableMic(isEnableMic);
                ZGBaseHelper.getInstance().enableMic(isEnableMic);
                break;
            default:
                break;
        }

        // The more dialog closes 100 ms after any item, including unknown ones.
        mHandler.postDelayed(() -> hideMoreView(), 100);

    }

    private void sendMessage(String content, List<AtUserInfoModel> atUserList) {
        LiveRoomPermissionManager.getInstance().sendMessage(roomId, content, atUserList);
    }

    /**
     * A count of 0 or less is sent as 1. The gift panel balance is then estimated locally: with
     * 100 diamonds and a 30-diamond gift sent twice it shows 40, while a negative estimate leaves
     * the panel unchanged.
     */
    private void doSendGift(IMLiveRoomGiftBean gift) {
        if (gift.num <= 0) {
            gift.num = 1;
        }
        LiveRoomPermissionManager.getInstance().sendGift(roomId, 0L, null, gift, gift.num);

        int balance = AppPrefs.getInstance().getUserInfo().getDiamonds() - gift.getDiamond() * gift.num;
        if (balance >= 0) {
            if (giftDialog != null) {
                giftDialog.setGiftBalance(balance);
            }
        }
        org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
    }

    /**
     * User type 5 does not spend diamonds here; it sends a gift request through the permission
     * manager and records live_gift_request with result 1 when sent or 0 when throttled. Other
     * users need VIP status 1, or they are sent to the subscription page with the vip_im_gift
     * source.
     */
    private void sendGift(IMLiveRoomGiftBean gift) {
        int subscriptionState = AppPrefs.getInstance().getUserInfo().getUserType();
        if (subscriptionState == 5) {
            // With an interval of 5000 ms, a second request 3000 ms after the first is refused
            // with a toast and lastRequestTime stays unchanged.
            if ((System.currentTimeMillis() - lastRequestTime) > AppPrefs.getInstance().getGiftRequestInterval()) {
                if (gift.num <= 0) {
                    gift.num = 1;
                }
                LiveRoomPermissionManager.getInstance().requestGift(roomId, AppPrefs.getInstance().getUserInfo().getUserId(), null, gift);
                lastRequestTime = System.currentTimeMillis();

                ThinkingTracker tracker = ThinkingTracker.getInstance();
                EventParams params = EventParams.create();
                params.setResultInt(1);
                params.setGiftId(gift.getId());
                params.setDiamond(gift.getDiamond());
                params.putNameInt("num", gift.num);
                tracker.trackWithParams("live_gift_request", params);
            } else {
                ToastUtils2.makeText(SocialApplication.getContext(), SocialApplication.getContext().getString(R.string.live_room_gift_process_tips), 1000).show();
                ThinkingTracker tracker = ThinkingTracker.getInstance();
                EventParams params = EventParams.create();
                params.setResultInt(0);
                params.setGiftId(gift.getId());
                params.setDiamond(gift.getDiamond());
                params.putNameInt("num", gift.num);
                tracker.trackWithParams("live_gift_request", params);
            }
        } else {
            int giftVipSubscriptionState = AppPrefs.getInstance().getUserInfo().getVipStatus();
            if (giftVipSubscriptionState == 1) {
                int balance = AppPrefs.getInstance().getUserInfo().getDiamonds();
                // The count is cut to what the balance covers, skipped for free gifts so no
                // division by zero occurs. With 100 diamonds, a 30-diamond gift and count 5, the
                // cost of 150 exceeds 100, so the count becomes 3 and costs 90.
                if (gift.getDiamond() > 0 && gift.getDiamond() * gift.num > balance) {
                    gift.num = balance / gift.getDiamond();
                }
                // A balance below one gift's price gives a count of 0, raised to 1 here; the check
                // below then fails and sends the user to recharge. With 20 diamonds and a
                // 30-diamond gift, 30 exceeds 20.
                if (gift.num <= 0) {
                    gift.num = 1;
                }
                if (balance >= gift.getDiamond() * gift.num) {
                    // With confirmation on, the gift is sent only from the dialog's OK button,
                    // which also dismisses it; the dialog needs an attached activity.
                    if (AppPrefs.getInstance().isGiftConfirmEnabled() && getActivity() != null) {
                        GiftSendDialog dlg = GiftSendDialog.create(getChildFragmentManager(), gift.getImage(), gift.getDiamond() * gift.num);
                        dlg.show();
                        dlg.setOkClickListener((v) -> onGiftConfirm(gift, dlg, v));
                    } else {
                        // 发送礼物
                        doSendGift(gift);
                    }
                } else {
                    // 礼物余额不足，显示充值页面
                    ToastUtils.show(1002);
                    PayActivity2.start(getActivity(), false);
                }
            } else {
                ToastUtils.show(1001);
                PaySourceTracker.getInstance().setSubscribeSource("vip_im_gift");
                SubscriptionActivity.start(getActivity(), 1);
            }
        }
    }

    /**
     * Builds the gift panel once and reuses it; isGiftViewShowing blocks a second show until
     * onGiftDismiss or hideGiftView clears it. Sending runs sendGift and closes the panel whatever
     * the confirm type and combo count.
     */
    private void showGiftView() {
        if (!isGiftViewShowing) {
            if (giftDialog == null) {
                UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
                giftDialog = new LiveRoomGiftPanelDialog("", userInfo.getAvatar(), userInfo.getNickname());
                giftDialog.setOnDisMissListener(this::onGiftDismiss);
                giftDialog.setGiftCallback(new LiveRoomGiftPanelDialog.GiftCallback() {

                    @Override
                    public void onBalanceClick(View v) {
                        if (getActivity() != null) {
                            PayActivity2.start(getActivity());
                        }
                    }

                    @Override
                    public void onSendGift(int confirmType, IMLiveRoomGiftBean gift, int comboCount) {
                        sendGift(gift);
                        hideGiftView();

                    }
                });
            }
            giftDialog.show(getChildFragmentManager());
            isGiftViewShowing = true;
        }
    }

    /**
     * A new list dialog is built on each open unless the previous one is still showing, so it
     * starts from the current totalCoins.
     */
    private void showGiftList() {
        if (giftListDialog == null || !giftListDialog.isShow()) {
            giftListDialog = new LiveRoomGiftListDialog("", roomId, totalCoins, getChildFragmentManager());
            giftListDialog.show(getChildFragmentManager());
        }
    }

    /**
     * Uses dismissAllowingStateLoss, which does not throw if the fragment state was already saved.
     */
    private void hideGiftView() {
        if (isGiftViewShowing) {
            if (giftDialog != null) {
                giftDialog.dismissAllowingStateLoss();
            }
            isGiftViewShowing = false;
        }
    }

    /**
     * Built once with the mic state of that moment; later mic changes reach it through
     * setEnableMic in onMoreItemClick.
     */
    private void showMoreView() {
        if (!isMoreViewShowing) {
            if (moreActionDialog == null) {
                moreActionDialog = new LiveRoomMoreDialog("", true, isEnableMic);
                moreActionDialog.setOnDisMissListener(this::onMoreDismiss);
                moreActionDialog.setOnClickListener(this::onMoreItemClick);
            }
            moreActionDialog.show(getChildFragmentManager());
            isMoreViewShowing = true;
        }
    }

    private void hideMoreView() {
        if (isMoreViewShowing) {
            if (moreActionDialog != null) {
                moreActionDialog.dismissAllowingStateLoss();
            }
            isMoreViewShowing = false;
        }
    }

    /**
     * Opens the audience panel only when it is not already visible.
     */
    private void showAudience() {
        if (audienceView != null && !audienceView.isAudienceVisible()) {
            audienceView.showPanel();
        }
    }

    /**
     * Pulses the no-face frame from scale 1 to 1.2 and back every 1000 ms until cancelled; the
     * animator is built on first use and started only if not already running.
     */
    private void startNoFaceAnimator() {
        if (noFaceAnimator == null) {
            PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f, 1f);
            PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f, 1f);
            noFaceAnimator = ObjectAnimator.ofPropertyValuesHolder(mBinding.noneFaceFrame, p1, p2);
            noFaceAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            noFaceAnimator.setRepeatMode(ObjectAnimator.RESTART);
            noFaceAnimator.setDuration(1000);
            noFaceAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        if (!noFaceAnimator.isRunning()) {
            noFaceAnimator.start();
        }
    }

    private void stopNoFaceAnimator() {
        if (noFaceAnimator != null) {
            noFaceAnimator.cancel();
        }
    }

    /**
     * Only user type 5 gets the auto-close countdown, and only one timer exists at a time. It runs
     * 30 s with 1 s ticks and closes the room at the end; stopTimerCloseByNoFace clears the field
     * so a later start builds a fresh timer.
     */
    private void startTimerCloseByNoFace() {
        int subscriptionState = AppPrefs.getInstance().getUserInfo().getUserType();
        if (subscriptionState != 5) {
            return;
        }

        if (autoCloseCountDownTimer != null) return;

        autoCloseCountDownTimer = new CountDownTimer(30000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up for display: 29999 ms left gives 29 + 1 = 30 and 400 ms left gives 1,
                // so the label never reaches 0.
                int second = (int) (millisUntilFinished / 1000) + 1;
                mBinding.noneFaceTv.setText(getString(R.string.live_room_none_face_tv, second));
            }

            @Override
            public void onFinish() {
                // Closing the room from the countdown is also recorded as live_countdown_close.
                doCloseRoom();
                ThinkingTracker.getInstance().trackEvent("live_countdown_close");
            }
        };
        autoCloseCountDownTimer.start();
    }

    private void stopTimerCloseByNoFace() {
        if (autoCloseCountDownTimer != null) {
            autoCloseCountDownTimer.cancel();
            autoCloseCountDownTimer = null;
        }
    }

    /**
     * Skipped while the user has left by hand. Otherwise it reattaches the tracking listener and
     * schedules the no-face check after noTrackFaceDelay, which is 2000 ms only before the first
     * tracking callback.
     */
    private void startFaceDetect() {
        if (isLeavingManual) {
            return;
        }
        ZGBaseHelper.getInstance().setTrackStatusListener(this);
        mHandler.postDelayed(mNoTrackFaceRunnable, noTrackFaceDelay);
    }

    /**
     * Detaches tracking, drops any pending check and clears the prompt, animation and auto-close
     * timer, so no countdown survives leaving, pausing or closing.
     */
    private void stopFaceDetect() {
        ZGBaseHelper.getInstance().setTrackStatusListener(null);
        mHandler.removeCallbacks(mNoTrackFaceRunnable);
        stopNoFaceAnimator();
        stopTimerCloseByNoFace();
        /* 消失提示UI */
        mBinding.noneFaceFrame.setVisibility(View.GONE);
        mBinding.noneFaceIv.setVisibility(View.GONE);
        mBinding.noneFaceTv.setVisibility(View.GONE);
    }

    /**
     * Acts on the value stored by the latest tracking callback: 0 shows the prompt, pulses it and
     * starts the auto-close countdown; any other value hides all of it and cancels the countdown.
     */
    private final Runnable mNoTrackFaceRunnable = new Runnable() {
        @Override
        public void run() {
            if (trackFaceStatus == 0) {
                /* 显示提示UI */
                mBinding.noneFaceFrame.setVisibility(View.VISIBLE);
                mBinding.noneFaceIv.setVisibility(View.VISIBLE);
                mBinding.noneFaceTv.setVisibility(View.VISIBLE);
                startNoFaceAnimator();
                startTimerCloseByNoFace();
            } else {
                /* 消失提示UI */
                mBinding.noneFaceFrame.setVisibility(View.GONE);
                mBinding.noneFaceIv.setVisibility(View.GONE);
                mBinding.noneFaceTv.setVisibility(View.GONE);
                stopNoFaceAnimator();
                stopTimerCloseByNoFace();
            }
        }
    };

    /**
     * Three guards run first: the fragment must be resumed, not already started, and
     * AppSettings.MsgContentFormatter must report enabled. With camera and record-audio
     * permissions held the preview starts; otherwise a runtime request is made at most once every
     * 60000 ms, a grant starts the preview and a denial does nothing.
     */
    private void startCameraPreview() {

        if (!isResumed()) {
            return;
        }
        if (isCameraStarted) {
            return;
        }

        if (!AppSettings.MsgContentFormatter.isEnabled()) {
            return;
        }

        if (AndPermission.hasPermissions(IMSApplication.getInstance(), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            doStartCameraPreview();
        } else {
            if (isResumed() && System.currentTimeMillis() - lastPermissionTime > 60000) {
                lastPermissionTime = System.currentTimeMillis();
                com.yanzhenjie.permission.runtime.PermissionRequest request = com.yanzhenjie.permission.AndPermission.with(getActivity()).runtime()
                        .permission(com.yanzhenjie.permission.runtime.Permission.Group.CAMERA, com.yanzhenjie.permission.runtime.Permission.Group.MICROPHONE);
                request.onGranted(this::onPermissionGranted);
                request.onDenied(denied -> {
                });
                request.start();
            }
        }
    }

    /**
     * Runs when the runtime request is granted, later than the request itself, so the same setting
     * is checked again.
     */
    private void onPermissionGranted(List deniedList) {
        if (!AppSettings.MsgContentFormatter.isEnabled()) {
            return;
        }
        doStartCameraPreview();
    }

    /**
     * The texture view becomes visible in any case, but the preview is attached only when the SDK
     * helper is in InitSuccessState; the token_zg_sdk_init event handler retries through
     * startCameraPreview. Any exception is logged instead of thrown.
     */
    private void doStartCameraPreview() {
        try {
            mBinding.textureView.setVisibility(View.VISIBLE);
            if (ZGBaseHelper.getInstance().getState() == ZGBaseHelper.ZGBaseState.InitSuccessState) {
                ZGBaseHelper.getInstance().setPreviewView(mBinding.textureView);
                ZGBaseHelper.getInstance().enablePreview(true);
            }
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    /**
     * Errors from the helper are logged rather than thrown.
     */
    private void stopCameraPreview() {
        try {
            ZGBaseHelper.getInstance().stopPreview();
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }


    /**
     * Requires liveRoomResponse to be non-null, which the scheduling check in
     * initLiveRoomViewAndData ensures.
     */
    private void sendWelcomeNotice() {
        LiveRoomPermissionManager.getInstance().sendWelcome(roomId, liveRoomResponse.getWelcome());
    }

    /**
     * Fetches gift totals with a random request id and the current time. A non-null response
     * replaces giftCountResponse even when its data is null, in which case updateGiftCount shows
     * nothing; errors are ignored.
     */
    private void requestGiftCount() {
        ApiHelper.subscribeResponse(this, ApiHelper
                        .getServerService()
                        .getGiftCount(AppPrefs.getInstance().getUserInfo().getUserId(), roomId, UUID.randomUUID().toString(), System.currentTimeMillis()),
                new ResponseCallback<TopUserSummary>() {
                    @Override
                    protected void onError() {

                    }

                    @Override
                    protected void onSuccess(ApiResponse<TopUserSummary> response) {
                        if (response != null) {
                            giftCountResponse = response.getData();
                            updateGiftCount();
                        }
                    }
                });
    }


    /**
     * The room detail is stored under room_response, the key initLiveRoomViewAndData reads back.
     */
    public static LiveRoomFragment newInstance(String pageNode, RoomDetail response) {
        Bundle args = new Bundle();
        args.putString("PAGE_NODE", pageNode);
        args.putSerializable("room_response", response);
        LiveRoomFragment fragment = new LiveRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Built once and reused; the flag is cleared only by onConvDismiss or hideConvView.
     */
    private void showConvView() {
        if (!isConvViewShowing) {
            if (convDialog == null) {
                convDialog = new ConversationDialog("");
                convDialog.setOnDisMissListener(this::onConvDismiss);
            }
            convDialog.show(getChildFragmentManager());
            isConvViewShowing = true;
        }
    }

    /**
     * The dialog drives the helper's FURenderer; the bottom menu turns invisible while it is open
     * and onBeautyDismiss shows it again.
     */
    private void showBeautyView() {
        if (!isBeautyViewShowing) {
            if (beautyControlDialog == null) {
                beautyControlDialog = new BeautyControlDialog("").setFuRenderer(ZGBaseHelper.getInstance().getFuRenderer());
                beautyControlDialog.setOnDisMissListener(this::onBeautyDismiss);
            }
            mBinding.bottomLayout.setVisibility(View.INVISIBLE);
            beautyControlDialog.show(getChildFragmentManager());
            isBeautyViewShowing = true;
        }
    }

    private void hideBeautyView() {
        if (isBeautyViewShowing) {
            if (beautyControlDialog != null) {
                beautyControlDialog.dismissAllowingStateLoss();
            }
            isBeautyViewShowing = false;
        }
    }

    private void hideConvView() {
        if (isConvViewShowing) {
            if (convDialog != null) {
                convDialog.dismissAllowingStateLoss();
            }
            isConvViewShowing = false;
        }
    }

    /**
     * Its callback goes to onSendMessage, which sends and then hides this dialog.
     */
    private void showInputView() {
        if (!isInputViewShowing) {
            if (inputDialog == null) {
                inputDialog = new LiveRoomInputDialog("");
                inputDialog.setOnDisMissListener(this::onInputDismiss);
                inputDialog.setInputCallback(this::onSendMessage);
            }
            inputDialog.show(getChildFragmentManager());
            isInputViewShowing = true;
        }
    }

    private void hideInputView() {
        if (isInputViewShowing) {
            if (inputDialog != null) {
                inputDialog.dismissAllowingStateLoss();
            }
            isInputViewShowing = false;
        }
    }

    /**
     * Only frame updates matter for the blur; the other surface callbacks do nothing.
     */
    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        return false;
    }

    /**
     * Runs only while startBlur has registered this listener. Each frame is copied into a pooled
     * bitmap one sixth of the view's size, so 1080 by 1920 becomes 180 by 320, blurred with
     * positionOffset and shown in cameraBlur; the pooled bitmap then goes back to GlideBitmapPool.
     */
    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
        Bitmap bitmap = mBinding.textureView.getBitmap(GlideBitmapPool.getBitmap(mBinding.textureView.getWidth() / 6, mBinding.textureView.getHeight() / 6, Bitmap.Config.ARGB_8888));
        if (bitmap != null) {
            mBinding.cameraBlur.setImageBitmap(bitmapBlurHelper.blur(bitmap, positionOffset));
        }
        GlideBitmapPool.putBitmap(bitmap);
    }

    /**
     * Every callback cancels the pending check and schedules a new one, so the check sees the
     * latest face value. The first waits noTrackFaceDelay, 2000 ms, then sets it to 0, so later
     * checks run on the next handler turn.
     */
    @Override
    public void onTrackStatusChanged(int status, int trackFace) {
        trackFaceStatus = trackFace;
        mHandler.removeCallbacks(mNoTrackFaceRunnable);
        mHandler.postDelayed(mNoTrackFaceRunnable, noTrackFaceDelay);
        noTrackFaceDelay = 0;
    }

    /**
     * EventBus subscriber. Ignored once the view is gone; otherwise the call banner is built once
     * and shown only when not already notifying, and accepting opens the call activity with the
     * live source.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onCallEvent(CallEvent data) {
        if (mBinding != null) {
            if (callView == null) {
                callView = new CallView(mBinding.includeCall);
            }
            if (!callView.isNotifying()) {
                callView.show(data.getConnectInfo());
                callView.setAcceptListener(() -> openCallActivity(data));
            }
        }
    }

    private void openCallActivity(CallEvent data) {
        LiveActivity.start(getActivity(), data.getUserInfo(), TrackingManager.SOURCE_LIVE);
    }

    /**
     * Wires the five bottom menu buttons; live_gift_show is recorded each time the menu is set up.
     */
    private void initBottomMenu() {
        mBinding.menuText.setOnClickListener(this::onMenuTextClick);
        mBinding.menuGift.setOnClickListener(this::onMenuGiftClick);
        ThinkingTracker.getInstance().trackEvent("live_gift_show");
        mBinding.menuMore.setOnClickListener(this::onMenuMoreClick);
        mBinding.menuMsg.setOnClickListener(this::onMenuMsgClick);
        mBinding.menuLeave.setOnClickListener(this::onMenuLeaveClick);
    }

    /**
     * Plays the room's video URL into the texture view through the capture renderer, then logs in
     * to the media room again; needs a non-null room detail.
     */
    private void startMediaPlayback(int error) {
        mediaPlayer = ZGMediaPlayer.create(getActivity());
        mediaPlayer.setVideoCapture(zgMediaPlayerVideoCapture);
        mediaPlayer.setView(mBinding.textureView);
        mediaPlayer.start(liveRoomResponse.getVideoUrl(), true);
        initLoginRoom();
    }

    /**
     * Sets up the pager on first use, then loads the banner list. A reply is applied only while
     * the view binding exists and its data is non-null; errors keep the current banners.
     */
    private void requestBanner() {
        if (bannerPagerAdapter == null) {
            initBanner();
        }
        ApiHelper.subscribeResponse(null, ApiHelper
                        .getServerService()
                        .bannerList(12, UUID.randomUUID().toString(), System.currentTimeMillis()),
                new ResponseCallback<ArrayList<BannerInfo>>() {
                    @Override
                    protected void onError() {

                    }

                    @Override
                    protected void onSuccess(ApiResponse<ArrayList<BannerInfo>> response) {
                        if (mBinding != null && response != null && response.getData() != null) {
                            bannerList.clear();
                            // The field now points at the response's list, so later reads see only
                            // the new banners.
                            bannerList = response.getData();
                            showBanner();
                        }
                    }
                });

    }

    /**
     * Hides the banner block when the list is empty. Otherwise it refreshes the adapter, rebuilds
     * the dots and restarts auto-scroll; with a single banner the dots are hidden and swiping is
     * off.
     */
    private void showBanner() {
        if (bannerList.size() > 0) {
            mBinding.clBanner.setVisibility(View.VISIBLE);
            bannerPagerAdapter.refresh(getActivity(), bannerList);
            initDots();
            if (bannerList == null || bannerList.size() < 2) {
                mBinding.dotLayout.setVisibility(View.GONE);
                mBinding.viewpagerBanner.setScroll(false);
            } else {
                mBinding.dotLayout.setVisibility(View.VISIBLE);
                mBinding.viewpagerBanner.setScroll(true);
            }
            startTimer();
        } else {
            mBinding.clBanner.setVisibility(View.GONE);
        }
    }

    /**
     * The pager starts at a large item index, and every place that maps an index to a banner takes
     * it modulo the banner count, so item 7 with 3 banners is banner 1.
     */
    private void initBanner() {
        bannerPagerAdapter = new VoiceBannerAdapter();
        mBinding.viewpagerBanner.setAdapter(bannerPagerAdapter);
        mBinding.viewpagerBanner.setCurrentItem(1073741823);
        mBinding.viewpagerBanner.setClipChildren(false);
        //设置ViewPage的点击事件
        bannerPagerAdapter.setItemClickListener(this::onBannerClick);
        //设置滑动ViewPage更新dot
        mBinding.viewpagerBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The size check avoids a modulo by zero while the list is empty.
                if (bannerList.size() > 0) {
                    updateDots(position % bannerList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onBannerClick(View view, BannerInfo bannerInfo, int position) {
        // Without a network only a toast is shown and the link is not followed.
        if (!NetworkUtils.isAvailable(mActivity)) {
            ToastUtils.show(1000);
        } else {
            // The prefix is 38 characters long, so length > 38 requires a non-empty target after
            // it. Such links open that target in the in-app dialog; all others go to the router.
            if (bannerInfo.getLink() != null && bannerInfo.getLink().startsWith("app://my.example/internal/browser?url=") && bannerInfo.getLink().length() > 38) {
                WebViewDialog.show(getChildFragmentManager(), bannerInfo.getLink().substring(38), "");
            } else {
                JumpHelper.jump(mActivity, bannerInfo.getLink());
            }
        }
    }

    /**
     * Enlarges the dot at position to wrap-content size, shrinks the others to 4 dp squares and
     * marks only that one selected; does nothing when no dots exist.
     */
    private void updateDots(int position) {
        int dotLayoutChildCount = mBinding.dotLayout.getChildCount();
        if (dotLayoutChildCount <= 0) {
            return;
        }
        for (int i = 0; i < dotLayoutChildCount; i++) {
            View dotView = mBinding.dotLayout.getChildAt(i);
            int dotSize = AppFlags.dpToPx(4);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dotView.getLayoutParams();
            if (position == i) {
                layoutParams.width = -2;
                layoutParams.height = -2;
            } else {
                layoutParams.width = dotSize;
                layoutParams.height = dotSize;
            }
            dotView.setLayoutParams(layoutParams);
            dotView.setSelected((position == i));
        }
    }

    /**
     * Rebuilds one dot per banner. The dot for the current item modulo the banner count gets
     * wrap-content size and is selected, the rest are 4 dp squares, each with a 4 dp right margin.
     * Needs a non-empty list because of the modulo; showBanner calls it only then.
     */
    private void initDots() {
        mBinding.dotLayout.removeAllViews();
        int bannerSize = bannerList.size();
        int currentItem = mBinding.viewpagerBanner.getCurrentItem();
        for (int i = 0; i < bannerSize; i++) {
            ImageView dotView = new ImageView(getActivity());
            int dotSize = AppFlags.dpToPx(4);
            dotView.setBackgroundResource(R.drawable.guide_dot_margin);
            LinearLayout.LayoutParams params;
            if (currentItem % bannerSize == i) {
                params = new LinearLayout.LayoutParams(-2, -2);
            } else {
                params = new LinearLayout.LayoutParams(dotSize, dotSize);
            }
            //设置外边距
            params.rightMargin = dotSize;
            mBinding.dotLayout.addView(dotView, params);
            dotView.setSelected(currentItem % bannerSize == i);
        }
    }

    /**
     * Cancels any running auto-scroll, then ticks every 4 s with the first tick 4 s after the
     * call; ticks are delivered on the Android main thread so updateIndex can touch the pager, and
     * errors are printed.
     */
    private void startTimer() {
        stopTimer();
        int period = 4;
        subscribe = io.reactivex.Observable.interval(period, period, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onTimerTick, Throwable::printStackTrace);
    }

    private void stopTimer() {
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    private void onTimerTick(Long aLong) throws Exception {
        updateIndex();
    }

    /**
     * Advances one page only with at least two banners, wrapping to item 0 once the next index
     * reaches the adapter's count.
     */
    private void updateIndex() {
        if (bannerPagerAdapter == null) {
            return;
        }
        if (bannerList.size() > 0 && bannerList.size() > 1) {
            int currentItem = mBinding.viewpagerBanner.getCurrentItem();
            currentItem++;
            if (currentItem >= bannerPagerAdapter.getCount()) {
                currentItem = 0;
            }
            mBinding.viewpagerBanner.setCurrentItem(currentItem);
        }
    }

    /**
     * 当两个礼物在显示时，使用消息队列去显示下一个等待的礼物
     */
    private void showNextCommonGift() {
        // Takes the oldest waiting message; an empty queue leaves nothing to show.
        LiveMessage msg = commonGiftQueue.poll();
        if (msg != null) {
            showCommonGift(msg);
        }
    }

    /**
     * 小礼物动画
     */
    private void showCommonGift(LiveMessage vel) {
        // Does nothing once detached from the activity. The new view sits in commonGift and calls
        // showNextCommonGift when done; it stays 8000 ms, or 4000 ms while more gifts still wait,
        // so a backlog drains faster.
        if (getActivity() == null) {
            return;
        }
        if (vel != null) {
            IMLiveRoomGiftCommonView giftView = IMLiveRoomGiftCommonView.create(mBinding.commonGift, () -> showNextCommonGift());
            int durationInMillis = commonGiftQueue.size() > 0 ? 4000 : 8000;
            giftView.bind(vel, durationInMillis);
            giftView.play();
        }
    }

    private void showBigGift(LiveMessage vel) {
        if (getActivity() == null) {
            return;
        }
        if (vel != null) {
            if (vel.extData instanceof LiveSendGiftNotice) {
                LiveSendGiftNotice p = (LiveSendGiftNotice) vel.extData;
                // A gift with no effect plays nothing and leaves bigGift hidden, so the next
                // queued animated gift is shown at once.
                if (p.giftInfo == null || TextUtils.isEmpty(p.giftInfo.effect)) {
                    showNextBigGift();
                    return;
                }
                // Resolves the gift's effect to a playable URL; success plays it through
                // doShowBigGift and a failure moves on to the next queued gift.
                GiftEffectLoader.getInstance().load(p.giftInfo.effect, new IMHttpCallback<String>() {
                    @Override
                    public void onSuccess(IMHttpEntity<String> result) {
                        doShowBigGift(result.data);
                    }

                    @Override
                    public void onFailed(int code, String errMsg, String requestId) {
                        showNextBigGift();
                    }
                });
            }
        }
    }

    private void showNextBigGift() {
        // Takes the oldest waiting animated gift; an empty queue ends the chain.
        LiveMessage msg = bigGiftQueue.poll();
        if (msg != null) {
            showBigGift(msg);
        }
    }

    /**
     * Plays the SVGA animation once; when it finishes, bigGift is hidden and the next queued
     * message, if any, is passed to showBigGift.
     */
    private void doShowBigGift(String url) {
        SvgaUtils.load(url, mBinding.bigGift);
        mBinding.bigGift.setVisibility(View.VISIBLE);
        mBinding.bigGift.setLoops(1);
        mBinding.bigGift.setCallback(new com.opensource.svgaplayer.SVGACallback() {
            @Override
            public void onFinished() {
                mBinding.bigGift.setVisibility(View.GONE);
                LiveMessage msg = bigGiftQueue.poll();
                if (msg != null) {
                    showBigGift(msg);
                }
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onPause() {

            }
        });

    }
}
