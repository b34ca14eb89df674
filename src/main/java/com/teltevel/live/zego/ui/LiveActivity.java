package com.teltevel.live.zego.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cloud.im.IMClient;
import com.cloud.im.LiveVideoCallListener;
import com.cloud.im.MediaCallListener;
import com.cloud.im.calltimer.LiveVideoCallbackAdapter;
import com.cloud.im.calltimer.MediaCallCallbackAdapter;
import com.cloud.im.command.CommandListener;
import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.liveroom.ImManager;
import com.cloud.im.model.live.AtUserInfo;
import com.cloud.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallError;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallPermissionInfo;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoAcceptNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCancelNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCloseNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoConnectNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoPermissionRsp;
import com.cloud.im.model.message.CmdType;
import com.cloud.im.model.message.GiftScene;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.GiftRequestEntity;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.socket.IMSTracker;
import com.cloud.im.state.CallState;
import com.cloud.im.ui.helper.TranslateHelper;
import com.cloud.im.ui.widget.IMGuideLayout;
import com.cloud.im.ui.widget.liveinput.IMLiveEditDialog;
import com.cloud.im.ui.widget.liveinput.LiveInputCallback;
import com.cloud.im.util.CollectionUtils;
import com.cloud.im.util.EffectUtils;
import com.cloud.im.util.FileUtils;
import com.cloud.im.util.IMLogger;
import com.teltevel.live.R;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.analytics.CallEventParams;
import com.teltevel.live.analytics.EventParams;
import com.teltevel.live.analytics.ThinkingTracker;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.InRoomStatus;
import com.teltevel.live.api.model.QuickReplyItem;
import com.teltevel.live.api.model.AnchorRecordConfig;
import com.teltevel.live.api.model.RoomInfo2;
import com.teltevel.live.api.model.RoomStatus;
import com.teltevel.live.base.BaseMvpActivity;
import com.teltevel.live.base.http.config.PushConfig;
import com.teltevel.live.base.helper.utils.EmptyUtils;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.databinding.ActivityLiveBinding;
import com.teltevel.live.firebase.FirebaseTracker;
import com.teltevel.live.manager.GiftSender;
import com.teltevel.live.manager.TrackingManager;
import com.teltevel.live.analytics.Analytics;
import com.teltevel.live.ui.audio.AudioRoomActivity;
import com.teltevel.live.ui.audio.cache.AudioFloatCache;
import com.teltevel.live.ui.audio.dialog.QuickMessageDialog;
import com.teltevel.live.ui.audio.floatview.FloatRoomState;
import com.teltevel.live.ui.audio.floatview.FloatWindowManager;
import com.teltevel.live.ui.event.ChatOpenEvent;
import com.teltevel.live.ui.dialog.PublicDialog;
import com.teltevel.live.ui.me.bean.UserInfo;
import com.teltevel.live.ui.message.ChatIdHelper;
import com.teltevel.live.ui.pay.PayActivity2;
import com.teltevel.live.ui.recent.RecentUserHelper;
import com.teltevel.live.ui.subscription.SubscriptionActivity;
import com.teltevel.live.utils.AppContext;
import com.teltevel.live.utils.AppFlags;
import com.teltevel.live.utils.BehaviorLogger;
import com.teltevel.live.utils.LanguageUtils;
import com.teltevel.live.utils.LocationVideoUtils;
import com.teltevel.live.utils.PaySourceTracker;
import com.teltevel.live.utils.RandomUtils;
import com.teltevel.live.utils.SvgaUtils;
import com.teltevel.live.utils.ToastUtils;
import com.teltevel.live.utils.ToastUtils2;
import com.teltevel.live.utils.activity.ActivityStack;
import com.teltevel.live.widget.SoundPoolManager;
import com.teltevel.live.widget.ToastHelper;
import com.teltevel.live.zego.ZegoManager;
import com.teltevel.live.zego.ZegoStreamView;
import com.teltevel.live.zego.contract.LivePresenter;
import com.teltevel.live.zego.contract.LiveView;
import com.teltevel.live.zego.floatwindow.FloatVideoManager;
import com.teltevel.live.zego.helper.LiveRecordHelper;
import com.teltevel.live.zego.helper.ZGBaseHelper;
import com.teltevel.live.zego.helper.ZegoAudioHelper;
import com.teltevel.live.zego.helper.ZegoPlayer;
import com.teltevel.live.zego.helper.ZegoPublisher;
import com.teltevel.live.zego.helper.ZegoViewManager;
import com.teltevel.live.zego.log.AppLogger;
import com.teltevel.live.zego.presenter.LivePresenterImpl;
import com.teltevel.live.zego.ui.dialog.CallEndDialog;
import com.teltevel.live.zego.ui.dialog.GiftAnimationDialog;
import com.teltevel.live.zego.ui.dialog.GiftUnRechargeDialog;
import com.umeng.analytics.MobclickAgent;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomInfo;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * 视频播放界面 主播也要可以点击接听使用
 */
public class LiveActivity extends BaseMvpActivity<ActivityLiveBinding, LivePresenter, LiveView> implements LiveView, com.faceunity.FURenderer.OnTrackingStatusChangedListener {

  /**
   * Static and volatile, so one value is shared by every instance. initView2 sets it to true
   * except when a type-5 user waits in live mode. Accept, connect and permission-start callbacks
   * set it to true; close, cancel, kick-out and timer-driven ends set it to false, and so does
   * onDestroy. Message sending, face tracking, recording and closing all read it to decide whether
   * a peer is attached.
   */
  public static volatile boolean isLiving;
  /**
   * Set to true only after onCreate passes the duplicate-call check, and set back to false in
   * onDestroy. Being public and static, it can be read without holding an instance.
   */
  public static volatile boolean isRunning;
  /**
   * Holds the latest error that came with an IM permission callback. mTimerRunnable reads it on
   * every tick, and a MEDIA_CALL_END or INSUFFICIENT_BALANCE value stored here ends the session on
   * the next tick.
   */
  public IMMediaCallError imMediaCallError;
  /**
   * Length of the vibration pattern array patter; initSound fills all 30 slots with 1000 ms.
   */
  private static final int MAX_COUNT = 30;
  /**
   * Comes from the IS_PASSIVE extra and is true when this side is the one receiving the call. It
   * decides which tracker steps are used, whether publish success vibrates or sends a start
   * signal, and which calling layout is shown.
   */
  private boolean isPassive;
  /**
   * Allowed call length in milliseconds, first taken from the DURATION extra and later replaced by
   * the duration in onConnecting. The timer treats 0 as no limit and ends the call once
   * mConnectedTime goes past a non-zero value.
   */
  private long mDuration;
  private boolean isLive;
  /**
   * Comes from the STREAM_ID extra and defaults to -1. When it is positive it replaces roomId in
   * initData2, and it is passed to closeLive, setLiveStreamId and the floating video window.
   */
  private long mStreamId;

  private boolean frontCam = true;
  private Handler mHandler = new Handler();
  private boolean isRechargeSubscription;

  /**
   * Keys for changeUI, one per screen state: outgoing calling, incoming calling, transfer
   * animation, connected with live streams and connected while a prerecorded video plays.
   */
  private static final int UI_PASSIVE_CALL = 10005;
  private static final int UI_CALL = 10000;
  private static final int UI_TRANSIT = 10004;
  private static final int UI_CONNECTED = 10001;
  private static final int UI_CONNECTED_PASSIVE = 10006;
  /**
   * Formats a millisecond count as minutes and seconds. onCreate gives it UTC so a count such as
   * 125000 prints as 02:05, an elapsed time and not a clock time. startVideo replaces it with a
   * seconds-only pattern.
   */
  private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
  /**
   * The two zeros are not pattern letters, so they print as literal text and only the seconds
   * field changes: 45000 ms prints 00:45 and 75000 ms prints 00:15. The recharge and reciprocal
   * countdowns use it.
   */
  private SimpleDateFormat mSecondSimpleDateFormat = new SimpleDateFormat("00:ss", Locale.getDefault());
  private int fromType;
  /**
   * One shared Date that every formatter call reuses. The timer, the recharge countdown,
   * onVideoPrepared and onDestroy each set its time to a millisecond count just before formatting.
   */
  private Date mDate = new Date();
  /**
   * Set once the outgoing one-to-one start signal has gone out, so later publish-success callbacks
   * do not send startCall again.
   */
  private volatile boolean isSendStartMediaCall;
  /**
   * Set once the receiver has sent acceptCall after its first successful pull, so later play-state
   * updates do not accept again.
   */
  private volatile boolean isSendAnswerMediaCall;
  /**
   * Profile of the other party, taken from the USER extra. It can be null on the live path reached
   * through the connect-notify start method, and the UI builders check it before use.
   */
  private RoomInfo2 mHotResponse;
  /**
   * Call clock in milliseconds. It starts from the CONNECTION_DURATION extra, is replaced by the
   * video length in onVideoPrepared, goes up by 1000 per timer tick, or down by 1000 in reciprocal
   * mode, and is sent as the call duration in endCall and updateCallDuration.
   */
  private long mConnectedTime;
  private MediaCallListener mediaCallHandler;
  private LiveVideoCallListener liveVideoHandler;
  private CommandListener giftCommandListener;
  /**
   * Time at which startVideo began, so onVideoPrepared can report how many seconds preparing the
   * prerecorded video took.
   */
  private volatile long oldDuration;
  /**
   * Room name used for login, publishing, pulling and logout. It comes from mHotResponse, is
   * replaced by a positive STREAM_ID, by the account room id on outgoing calls, and by the own
   * user id when a robot video is used and no room is known.
   */
  private String roomId;
  private long targetUserId;
  /**
   * Live-session ids passed to startLive, acceptLive, cancelLive and closeLive. They are filled
   * from account data in setAccountData or from the IM accept, connect and permission notices.
   */
  private String liveRoomId;
  private int liveStreamId;
  /**
   * Random delay in milliseconds taken in setAccountData. It postpones the transfer animation, and
   * with 2000 ms added it postpones the pay or subscription prompt for outgoing calls.
   */
  private volatile int mRandom;
  private volatile SoundPoolManager mSoundPoolManager;
  private com.cloud.im.user.UserInfo targetUser;
  private long mUserId;
  private volatile Vibrator mVibrator;
  /**
   * Vibrator pattern of alternating wait and vibrate spans. It is used with repeat index 0, so it
   * loops until cancel() is called in resetSoundAndVibrator or onDestroy.
   */
  private long[] patter = new long[MAX_COUNT];
  /**
   * Set after this side cancels or receives a cancel. The publish callback checks it and does not
   * send startLive for a session that is already cancelled.
   */
  private boolean isCanceled;
  /**
   * When true, onDestroy shows CallEndDialog with the peer's profile and the final call time on
   * whichever activity is on top. It is set only when the peer's account data has user type 5 and
   * this side is not waiting in live mode.
   */
  private boolean isClose = false;
  private ZegoStreamView localStreamView;
  private ZegoStreamView remoteStreamView;
  /**
   * Account data from the ACCOUNT_DATA extra. When it is present, initView2 feeds it to
   * setAccountData after a delay instead of asking the presenter for call info. The analytics
   * builders also read it.
   */
  private RoomStatus accountResponse;
  private boolean isTargetUserInLiveRoom;
  /**
   * Set when onCreate finds another call already running. onDestroy then returns at once so the
   * teardown of shared singletons does not break the call that is still active.
   */
  private boolean isDuplicateCall;

  @Override
  protected LivePresenter initPresenter() {
    return new LivePresenterImpl();
  }

  @Override
  public void handleRecordConfig(ApiResponse<AnchorRecordConfig> response) {
    if (response.getData() != null && response.getData().isEnabled()) {
      AnchorRecordConfig recordConfig = response.getData();
      int sec = recordConfig.getDelay();
      if (sec > 0) {
        mHandler.postDelayed(() -> applyRecordConfig(recordConfig), sec * 1000L);
      } else {
        LiveRecordHelper.getInstance().startRecording(AppPrefs.getInstance().getUserInfo().getUserId(),
            recordConfig.getMaxDuration(), recordConfig.getMinDuration());
      }
    }
  }

  @Override
  protected void onNetWorkDisconnection() {
    showErrorNetwork();
  }

  /**
   * Runs after the config delay. It starts recording unless the user is still waiting in live mode
   * with no viewer, which is the one case where isAnchorOnLive is true and isLiving is false.
   */
  private void applyRecordConfig(AnchorRecordConfig recordConfig) {
    if (!isAnchorOnLive || isLiving) {
      LiveRecordHelper.getInstance().startRecording(AppPrefs.getInstance().getUserInfo().getUserId(),
          recordConfig.getMaxDuration(), recordConfig.getMinDuration());
    }
  }

  @Override
  protected boolean isSecure() {
    return true;
  }

  @Override
  public void loadRequestStarted() {

  }

  /**
   * Posted from initView2 so that intent-supplied account data goes through the same
   * setAccountData path as data fetched by the presenter.
   */
  private void reloadAccountData() {
    setAccountData(accountResponse);
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_live;
  }

  @Override
  protected void initView() {

  }

  /**
   * Parses a numeric room id into a live stream id, so "12345" gives 12345. A null or non-numeric
   * id gives 0, and callers treat 0 as no stream.
   */
  private int roomId2StreamId(String roomId) {
    try {
      return Integer.parseInt(roomId);
    } catch (Exception e) {

    }
    return 0;
  }

  @Override
  protected boolean isOpenFastClick() {
    return false;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A call is already in progress, so this launch only records the peer as a recent user and
    // closes. super.finish() skips this class's finish override, which would release the engine
    // and log out of the room that the running call still uses.
    if (CallState.isInCall(false)) {
      try {
        RoomInfo2 roomInfo = (RoomInfo2) getIntent().getSerializableExtra("USER");
        mHotResponse = roomInfo;
        if (roomInfo != null) {
          RecentUserHelper.record(roomInfo.getUid());
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      isDuplicateCall = true;
      super.finish();
      return;
    }
    EventBus.getDefault().post("live_room_call_start");
    IMLogger.d("media call", "\n\n=============video start");
    ImManager.getInstance().setCallId(0L);
    ImManager.getInstance().setCallUser(null);
    // Base time for every duration value sent with the call analytics events.
    mStartTime = System.currentTimeMillis();
    initData2();
    initView2();
    isRunning = true;
    // UTC makes the formatters treat millisecond counts as elapsed time.
    mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    mSecondSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // A passive call from the live room goes straight to the transfer screen. updateTransitUI sets
    // isTransition, so setAccountData accepts on its own once the data arrives.
    if (CallState.isFromLiveRoom() && isPassive) {
      updateTransitUI();
    }
    Map<String, String> map = new HashMap<>();
    map.put("user_type", "" + AppPrefs.getInstance().getUserInfo().getUserType());
    MobclickAgent.onEvent(SocialApplication.get(), "aa_video_call_count", map);
  }

  @Override
  @Subscribe
  public void onMessageEvent(String event) {
    if (TextUtils.equals("EVENT_FINISH_CALLING_NO_VIP", event)) {
      cancelAndFinish(false, AppPrefs.getInstance().getVipCancelFlag() == 1L);
      IMSTracker.getInstance().finish(IMSTracker.FinishReason.Error_INSUFFICIENT_BALANCE);
    } else if (TextUtils.equals("EVENT_FINISH_CALLING_NO_GEM", event)) {
      cancelAndFinish(false, AppPrefs.getInstance().getGemCancelFlag() == 1L);
      IMSTracker.getInstance().finish(IMSTracker.FinishReason.Error_INSUFFICIENT_BALANCE);
    }
    if (TextUtils.equals("FINISH_LIVE", event)) {
      mPresenter.closeLive(mStreamId);
      finish();
    }
  }

  protected void initData2() {
    // Copies the intent extras into fields. The whole body sits in one try block, so an exception
    // stops reading at that point and the fields after it keep their defaults.
    super.initData();
    try {
      Intent intent = getIntent();
      mHotResponse = (RoomInfo2) intent.getSerializableExtra("USER");
      // With a peer profile, the message list is bound to the peer's conversation, the IM user and
      // target id are derived from it, and the presenter is asked about room entry.
      if (mHotResponse != null) {
        mBinding.includeConnected.msgList.setConvId(mHotResponse.getUid());
        targetUser = ChatIdHelper.toIMUser(mHotResponse);
        targetUserId = mHotResponse.getUid();
        roomId = mHotResponse.getRoomId();
        RecentUserHelper.record(targetUserId);
        mPresenter.enterRoom(IMClient.getInstance().getUin(), targetUserId);
      }
      mUserId = AppPrefs.getInstance().getUserInfo().getUserId();
      isPassive = intent.getBooleanExtra("IS_PASSIVE", false);
      mDuration = intent.getLongExtra("DURATION", 0);
      isLive = intent.getBooleanExtra("IS_LIVE", false);
      mStreamId = intent.getLongExtra("STREAM_ID", -1);
      fromType = intent.getIntExtra("FROM_TYPE", -1);
      // A positive stream id replaces the peer's room id, so login, publish and pull all use the
      // stream's room.
      if (mStreamId > 0) {
        roomId = String.valueOf(mStreamId);
      }

      accountResponse = (RoomStatus) intent.getSerializableExtra("ACCOUNT_DATA");
      // Only an outgoing one-to-one call with account data sets a call id. An empty id becomes 0,
      // and a non-numeric one throws into the catch below, which leaves the remaining extras
      // unread.
      if (!isLive && !isPassive && accountResponse != null) {
        ImManager.getInstance().setCallId(TextUtils.isEmpty(accountResponse.getCallId()) ? 0 : Long.parseLong(accountResponse.getCallId()));
      }

      // Sets up the call tracker before any step is recorded, and picks the live or video start
      // step depending on which side this is.
      IMSTracker.getInstance().init(isLive, isPassive, targetUserId);
      if (isLive) {
        IMSTracker.getInstance().setStep(isPassive ? IMSTracker.Step.Live_To_UI_Start : IMSTracker.Step.Live_From_UI_Start);
      } else {
        IMSTracker.getInstance().setStep(isPassive ? IMSTracker.Step.Video_To_UI_Start : IMSTracker.Step.Video_From_UI_Start);
      }
      fromType = intent.getIntExtra("FROM_TYPE", -1);
      mConnectedTime = intent.getLongExtra("CONNECTION_DURATION", 0);
      // A connect notice that arrived before this screen existed; initView2 replays it once the
      // listeners are built.
      mConnectInfo = (IMLiveVideoConnectNotify) intent.getSerializableExtra("CONNECTION_INFO");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private IMLiveVideoConnectNotify mConnectInfo;

  protected void initView2() {
    // Sound and vibrator are prepared first because later callbacks play the ring and end sounds
    // through them.
    initSound();
    // This from-type value forces live mode no matter what the IS_LIVE extra said.
    if (fromType == 10000) {
      isLive = true;
    }
    // Live mode plus user type 5 gives the waiting-for-viewer state. isLiving starts out false
    // only in that state, and is true for every call and for viewers.
    isAnchorOnLive = isLive && AppPrefs.getInstance().getUserInfo().getUserType() == 5;
    isLiving = !isLive || !isAnchorOnLive;
    // The waiting user logs into the room at once and shows the connected layout with the small
    // peer card hidden. Everyone else gets a calling screen and then account data, either from the
    // intent after 500 ms or from the presenter.
    if (isAnchorOnLive) {
      initLoginRoom();
      mBinding.includeConnected.cardSmall.setVisibility(View.INVISIBLE);
      changeUI(UI_CONNECTED);
    } else {
      initCalling();
      if (accountResponse != null) {
        mBinding.textureFull.postDelayed(this::reloadAccountData, 500);
      } else {
        mPresenter.requestCallInfo(targetUserId, PaySourceTracker.getInstance().getCallSource());
      }
    }

    // The camera is switched on in mode 1 for live-room calls and in the default mode otherwise,
    // and the same choice is passed to preview and publishing.
    if (CallState.isFromLiveRoom()) {
      ZegoAudioHelper.getInstance().enableCameraWithMode(true, 1);
    } else {
      ZegoAudioHelper.getInstance().enableCamera(true);
    }
    ZegoAudioHelper.getInstance().enableMic(true);
    ZegoAudioHelper.getInstance().enableSpeaker(true);
    systemBar();
    // The local preview starts here only when permission request 101 is already granted; otherwise
    // onRequestPermissionsResult starts it after the dialog.
    if (checkOrRequestPermission(101)) {
      ZegoPublisher.getInstance().startPreview(mBinding.textureFull, CallState.isFromLiveRoom() ? 1 : 0);
    }
    // Must run before the connect-notice replay below, because the replay goes through
    // liveVideoHandler and that handler is created here.
    initListener();

    mBinding.includeCalling.vBg.setBackgroundColor(AppContext.getResources().getColor(R.color.color_1b3045));
    mBinding.includeConnected.btnMessage.setOnClickListener(this::onMessageClick);
    // Only type-5 users get the beauty button; for everyone else the control panel is removed from
    // layout.
    if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
      mBinding.includeConnected.btnBeauty.setOnClickListener(this::onBeautyClick);
      mBinding.includeConnected.faceunityControl.hide();
    } else {
      mBinding.includeConnected.faceunityControl.setVisibility(View.GONE);
    }
    // Replays a connect notice passed in the intent so that a session already joined is shown as
    // connected straight away.
    if (mConnectInfo != null && liveVideoHandler != null) {
      liveVideoHandler.onConnectNotify(mConnectInfo);
    }
  }

  private void onMessageClick(View view) {
    MobclickAgent.onEvent(SocialApplication.getContext(), "liveroom_message_click");
    showInputDialog();
  }

  private int[] streamStatus = new int[3];

  private void initListener() {
    // Builds the one-to-one call listener, the live listener and the gift/command listener. Only
    // one of the first two is registered, chosen by isLive, and the command listener is always
    // registered. Each call listener keeps its own isStarted flag so that startPlaying runs at
    // most once from that listener.
    mediaCallHandler = new MediaCallCallbackAdapter() {
      private boolean isStarted;

      @Override
      public void onError(IMMediaCallErrorInfo mediaCallErrorInfo) {
        IMLogger.d("media", "onError");
        if (mediaCallErrorInfo.error == IMMediaCallError.OTHER_BUSY) {
          mSoundPoolManager.playOnce(1);

          HashMap<String, String> params = new HashMap<>();
          params.put("user_property", TrackingManager.getInstance().getUserProperty());
          MobclickAgent.onEvent(SocialApplication.getContext(), "match_busy", params);

          IMLogger.d("media call", "finish: onError type = OTHER_BUSY");
          exit(this::finishOnBusy, AppContext.getResources().getString(R.string.call_match_busy_tips));

          IMSTracker.getInstance().finish(IMSTracker.getInstance().toFinishReason(mediaCallErrorInfo.error));
        } else if (mediaCallErrorInfo.error == IMMediaCallError.MEDIA_CALL_CANCEL) {
          mSoundPoolManager.playOnce(1);
          IMLogger.d("media call", "finish: onError type = MEDIA_CALL_CANCEL");

          exit(this::finishOnCancel, AppContext.getResources().getString(R.string.call_cancel_tips));
          IMSTracker.getInstance().finish(IMSTracker.getInstance().toFinishReason(mediaCallErrorInfo.error));
        } else {
          IMLogger.d("media call", "finish: onError type = " + mediaCallErrorInfo.error);
          exit(this::finishOnError);
          IMSTracker.getInstance().finish(IMSTracker.getInstance().toFinishReason(mediaCallErrorInfo.error));
        }
        if (mediaCallErrorInfo.error == IMMediaCallError.CONNECT_TIMEOUT) {
          if (isPassive) {
            try {
              Map<String, Object> params = CallEventParams.buildCallParams(targetUser,
                  accountResponse, mHotResponse, true);
              params.put("duration", System.currentTimeMillis() - mStartTime);
              params.put("action", "2");
              ThinkingTracker.getInstance().trackWithMap("video_call_receive_click", params);
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            try {
              Map<String, Object> params = CallEventParams.buildCallParams(targetUser,
                  accountResponse, mHotResponse, false);
              params.put("duration", System.currentTimeMillis() - mStartTime);
              params.put("call_type", "1");
              params.put("action", "2");
              ThinkingTracker.getInstance().trackWithMap("video_call_cancelled", params);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
      }

      @Override
      public void onAccepted(IMMediaCallAcceptedInfo mediaCallInfo) {
        IMLogger.d("media chatting", "onAccepted");
      }

      @Override
      public void onPermission(IMMediaCallPermissionInfo mediaCallPermissionInfo) {
        IMLogger.d("media chatting", "onPermission" + mediaCallPermissionInfo.leftTime);
        imMediaCallError = mediaCallPermissionInfo.error;
        if (!isPassive && !isStarted && imMediaCallError != null && imMediaCallError == IMMediaCallError.MEDIA_CALL_START) {
          IMLogger.d("media call", "onConnected from permission");
          ImManager.getInstance().stopPermissionCheck();
          isStarted = true;
          startPlaying();
        }
        checkRechargeTime(mediaCallPermissionInfo.leftTime);
      }

      @Override
      public void onConnecting(IMMediaCallConnectInfo mediaCallConnectInfo) {
        mDuration = mediaCallConnectInfo.duration;
        IMLogger.d("media chatting", "onConnected");
        if (!isStarted) {
          isStarted = true;
          startPlaying();
        }
      }

      @Override
      public void onFinish(IMMediaCallFinishInfo mediaCallFinishInfo) {

        if (mediaCallFinishInfo.uid != targetUserId && mediaCallFinishInfo.uid != ImManager.getInstance().getCallTargetUid()) {
          return;
        }
        IMLogger.d("media chatting", "onFinished");
        if (mediaCallFinishInfo.msgType == IMMediaCallMsgType.DECLINE_BY) {
          mSoundPoolManager.playOnce(1);
          IMLogger.d("media call", "finish: onFinished type = DECLINE_BY");

          exit(this::finishOnDecline, AppContext.getResources().getString(R.string.call_end_tips));
          IMSTracker.getInstance().finish(IMSTracker.FinishReason.DeclineBy);
        } else if (mediaCallFinishInfo.msgType == IMMediaCallMsgType.CANCEL
            || mediaCallFinishInfo.msgType == IMMediaCallMsgType.CANCEL_BY) {
          mSoundPoolManager.playOnce(1);
          IMLogger.d("media call", "finish: onFinished type = CANCEL|CANCEL_BY");

          exit(this::finishOnCancelBy, AppContext.getResources().getString(R.string.call_cancel_tips));
          IMSTracker.getInstance().finish(mediaCallFinishInfo.msgType == IMMediaCallMsgType.CANCEL_BY ? IMSTracker.FinishReason.CancelBy : IMSTracker.FinishReason.Cancel);
        } else {
          if (mediaCallFinishInfo.msgType == IMMediaCallMsgType.END && passiveData != null && passiveData.getUserType() == 5) {
            isClose = true;
          }
          IMLogger.d("media call", "finish: onFinished type = END");

          exit(this::finishOnEnd, AppContext.getResources().getString(R.string.call_another_tips));
          IMSTracker.getInstance().finish(IMSTracker.FinishReason.CloseBy);
        }
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
      }

      // These wrappers only call finish(); each ending has its own named method reference passed
      // to exit().
      private void finishOnEnd() {
        finish();
      }

      private void finishOnCancelBy() {
        finish();
      }

      private void finishOnDecline() {
        finish();
      }

      private void finishOnError() {
        finish();
      }

      private void finishOnCancel() {
        finish();
      }

      private void finishOnBusy() {
        finish();
      }
    };
    liveVideoHandler = new LiveVideoCallbackAdapter() {
      private boolean isStarted;

      // An error notice ends the session for everyone except a type-5 user waiting in live mode,
      // who stays on screen. The timeout analytics are sent whatever the role.
      @Override
      public void onError(IMMediaCallErrorInfo mediaCallErrorInfo) {
        if (!isAnchorOnLive && mediaCallErrorInfo.error == IMMediaCallError.OTHER_BUSY) {
          mSoundPoolManager.playOnce(1);
          IMLogger.d("live video", "finish: onError type = OTHER_BUSY");

          exit(this::finishOnBusy, AppContext.getResources().getString(R.string.call_match_busy_tips));
          IMSTracker.getInstance().finish(IMSTracker.getInstance().toFinishReason(mediaCallErrorInfo.error));
        } else if (!isAnchorOnLive && (mediaCallErrorInfo.error == IMMediaCallError.MEDIA_CALL_CANCEL || mediaCallErrorInfo.error == IMMediaCallError.MEDIA_CALL_END)) {
          mSoundPoolManager.playOnce(1);
          IMLogger.d("live video", "finish: onError type = MEDIA_CALL_CANCEL|MEDIA_CALL_END");

          exit(this::finishOnEnd, AppContext.getResources().getString(R.string.call_cancel_tips));
          IMSTracker.getInstance().finish(IMSTracker.getInstance().toFinishReason(mediaCallErrorInfo.error));
        } else if (!isAnchorOnLive) {
          IMLogger.d("live video", "finish: onError type = " + mediaCallErrorInfo.error);
          exit(this::finishOnError);
          IMSTracker.getInstance().finish(IMSTracker.getInstance().toFinishReason(mediaCallErrorInfo.error));

        }
        if (mediaCallErrorInfo.error == IMMediaCallError.CONNECT_TIMEOUT) {
          if (isPassive) {
            try {
              Map<String, Object> params = CallEventParams.buildCallParams(targetUser,
                  accountResponse, mHotResponse, true);
              params.put("duration", System.currentTimeMillis() - mStartTime);
              params.put("action", "2");
              ThinkingTracker.getInstance().trackWithMap("video_call_receive_click", params);
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            try {
              Map<String, Object> params = CallEventParams.buildCallParams(targetUser,
                  accountResponse, mHotResponse, false);
              params.put("duration", System.currentTimeMillis() - mStartTime);
              params.put("call_type", "1");
              params.put("action", "2");
              ThinkingTracker.getInstance().trackWithMap("video_call_cancelled", params);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
      }

      @Override
      public void onAccepted(IMLiveVideoAcceptNotify info) {
        if (!isStarted) {
          IMSTracker.getInstance().setRoomId(info.roomId);
          targetUserId = info.fromUin;
          liveRoomId = String.valueOf(info.roomId);
          liveStreamId = (int) info.streamId;
          isStarted = true;
          isLiving = true;
          startPlaying();
        }
        if (fromType == 10005) {
          MobclickAgent.onEvent(LiveActivity.this, "invite_accept_click_success");
        }
      }

      @Override
      public void onCloseNotify(IMLiveVideoCloseNotify info) {
        isLiving = false;
        if (isAnchorOnLive && LiveRecordHelper.getInstance().isRecording()) {
          LiveRecordHelper.getInstance().stopRecording();
        }
        if (targetUserId > 0 && info.fromUin != targetUserId) {
          return;
        }
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
          updateWaitForUI();
          handleFaceChangedUI();
          IMSTracker.getInstance().finish(IMSTracker.FinishReason.CloseBy);
        } else {
          IMLogger.d("live video", "finish: onCloseNotify");
          exit(this::finishOnClose);
          IMSTracker.getInstance().finish(IMSTracker.FinishReason.CloseBy);
        }

        if (!isAnchorOnLive && passiveData != null && passiveData.getUserType() == 5) {
          isClose = true;
        }
      }

      @Override
      public void onCancelNotify(IMLiveVideoCancelNotify info) {
        isLiving = false;
        if (isAnchorOnLive && LiveRecordHelper.getInstance().isRecording()) {
          LiveRecordHelper.getInstance().stopRecording();
        }
        if (targetUserId > 0 && info.fromUin != targetUserId) {
          return;
        }
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
          updateWaitForUI();
          handleFaceChangedUI();
          IMSTracker.getInstance().finish(IMSTracker.FinishReason.CancelBy);
        } else {
          IMLogger.d("live video", "finish: onCancelNotify");
          exit(this::finishOnCancel);
        }
        isCanceled = true;

        if (!isAnchorOnLive && passiveData != null && passiveData.getUserType() == 5) {
          isClose = true;
          IMSTracker.getInstance().finish(IMSTracker.FinishReason.CancelBy);
        }
      }

      @Override
      public void onConnectNotify(IMLiveVideoConnectNotify info) {
        // A viewer joins the anchor. Target, room and stream come from the notify, and
        // remoteStreamView is pointed at the viewer's stream before the pull, so later swaps show
        // it.
        mBinding.includeConnected.msgList.setConvId(info.fromUin);
        // Target, room and stream fields are replaced with the joining viewer's values, and the
        // tracker is reset for a connected session before publishing starts.
        targetUser = ChatIdHelper.toIMUserFromConnect(info);
        targetUserId = info.fromUin;
        liveRoomId = String.valueOf(info.roomId);
        liveStreamId = (int) info.streamId;
        IMSTracker.getInstance().initConnected(isLive, isPassive, targetUserId, true);
        IMSTracker.getInstance().setRoomId(info.roomId);
        startPush();
        mBinding.includeConnected.cardSmall.setVisibility(View.VISIBLE);
        mBinding.includeConnected.btnKickOut.setVisibility(View.VISIBLE);
        mBinding.includeConnected.tvLiveWaitingUser.setVisibility(View.GONE);
        if (remoteStreamView != null) {
          remoteStreamView.streamId = String.valueOf(targetUserId);
        }
        IMSTracker.getInstance().setStep(IMSTracker.Step.Live_To_ZEGO_Pull);
        // The viewer's stream id is their uid, and it is shown in the full-size view while the own
        // preview moves to the small card.
        ZegoPlayer.getInstance().startPlaying(String.valueOf(roomId), String.valueOf(targetUserId), mBinding.textureFull);
        isLiving = true;
        if (isAnchorOnLive) {
          // Tells the presenter the live session has a viewer. The first face check after this
          // waits for the initial delay in handleFaceChangedUI.
          mPresenter.startAnchorLive();
        }
        handleFaceChangedUI();
        mBinding.includeConnected.btnLiveFloat.setVisibility(View.INVISIBLE);
        mPresenter.enterRoom(IMClient.getInstance().getUin(), targetUserId);
      }

      @Override
      public void onPermissionRsp(IMLiveVideoPermissionRsp info) {
        imMediaCallError = info.error;
        if (!isAnchorOnLive && !isStarted && imMediaCallError != null && imMediaCallError == IMMediaCallError.MEDIA_CALL_START) {
          IMLogger.d("live video", "onConnected from permission");
          targetUserId = info.fromUin;
          liveRoomId = String.valueOf(info.roomId);
          liveStreamId = (int) info.streamId;
          ImManager.getInstance().stopPermissionCheck();
          isStarted = true;
          isLiving = true;
          startPlaying();
        } else if (imMediaCallError != null && imMediaCallError == IMMediaCallError.MEDIA_CALL_CANCEL) {
          if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            updateWaitForUI();
          } else {
            IMLogger.d("live video", "finish: onPermission type = MEDIA_CALL_CANCEL");
            exit(this::finishOnPermissionCancel);
            IMSTracker.getInstance().finish(IMSTracker.getInstance().toFinishReason(imMediaCallError));
          }
          isLiving = false;
          if (isAnchorOnLive && LiveRecordHelper.getInstance().isRecording()) {
            LiveRecordHelper.getInstance().stopRecording();
          }

          if (!isAnchorOnLive && passiveData != null && passiveData.getUserType() == 5) {
            isClose = true;
          }
        }
        checkRechargeTime(info.leftTime);
      }

      private void finishOnPermissionCancel() {
        finish();
      }

      private void finishOnError() {
        finish();
      }

      private void finishOnEnd() {
        finish();
      }

      private void finishOnBusy() {
        finish();
      }

      private void finishOnClose() {
        finish();
      }

      private void finishOnCancel() {
        finish();
      }
    };
    giftCommandListener = new CommandListener() {
      @Override
      public void onCommand(CmdType cmdType, Object object) {
        if (cmdType == CmdType.INSUFFICIENT_BALANCE) {
          ToastUtils.showType(1002);
        } else if (cmdType == CmdType.GIFT_SENT_SUCCESS) {

        }
      }

      @Override
      public void onGiftMessage(ChatMessage message, MsgGiftEntity data) {
        if (CollectionUtils.isNotEmpty(data.effect) && FileUtils.exists(FileUtils.getCacheDir() + EffectUtils.getEffectPath(data.effect))) {
          showDynamicGift(IMGiftBean.fromMsgGift(data));
          data.isDynamicShowed = true;
          MessageDao.getInstance().update(message);
        } else {
          GiftAnimationDialog.create(getSupportFragmentManager(), data.image, 1001).show();
        }
        giftDiamond += data.diamond;
      }
    };
    mBinding.includeConnected.msgList.setItemClickCallback(this::onMessageAction);
    // Only the listener for the current mode is registered. onDestroy removes all three, and
    // removing one that was never added is harmless for the map-free calls here.
    if (isLive) {
      IMClient.getInstance().addLiveVideoListener(liveVideoHandler);
    } else {
      IMClient.getInstance().addMediaCallListener(mediaCallHandler);
    }
    IMClient.getInstance().addCommandListener(giftCommandListener);
    // The live stream id is narrowed from long to int when passed to ImManager.
    if (isAnchorOnLive) {
      ImManager.getInstance().setLiveStreamId((int) mStreamId);
    }
  }

  private void onMessageAction(View view, String action, ChatMessage message, int position) {
    // Translate moves the message to state 1 (pending) and redraws it; TranslateCallback later
    // sets 2 with the text, or 0 on error. A gift-request message is answered by sending the
    // requested gift.
    switch (action) {
      case "ACTION_CLICK_TRANSLATE":
        message.tranlateState = 1;
        mBinding.includeConnected.msgList.notifyItemChanged(position);
        String language = LanguageUtils.getLanguage();
        IMLogger.d("translate", "language=" + language);
        HashMap<String, String> params = new HashMap<>();
        params.put("language", language);
        MobclickAgent.onEvent(this, "chat_translate", params);
        Analytics.getInstance().trackEvent("chat_translate_client_try_times");
        TranslateHelper.translate(language, message.getContent(), new TranslateCallback(this, message, position));
        break;
      case "ACTION_CLICK_GIFT_REQUEST_SEND":
        if (message.extensionData instanceof GiftRequestEntity) {
          GiftRequestEntity data = (GiftRequestEntity) message.extensionData;
          sendGift(IMGiftBean.fromMsgGiftRequest(data));
          MobclickAgent.onEvent(SocialApplication.getContext(), "live_gift_request_sent_click");
        }
        break;
      default:
        break;
    }
  }

  private void showInputDialog() {
    // Only onSend matters. Text goes to the target with the live stream id, or 1 when none is
    // known, but only while a session is live and a target exists; otherwise it is sent with uid 0
    // and an empty user.
    IMLiveEditDialog dialog = new IMLiveEditDialog(this, R.style.FullScreenDialogFragment, true);
    dialog.setInputCallback(new LiveInputCallback() {
      @Override
      public void onInput(String text) {

      }

      @Override
      public void onVisibilityChanged(boolean visible) {

      }

      @Override
      public void onSend(String text, List<AtUserInfo> atUsers) {
        if (CollectionUtils.isNotEmpty(text) && targetUser != null && isLiving) {
          ImManager.getInstance().sendLiveMessage(targetUser.getUserId(), targetUser, liveStreamId > 0 ? liveStreamId : 1, text);
        } else {
          ImManager.getInstance().sendLiveMessage(0L, new com.cloud.im.user.UserInfo(), 1, text);
        }
      }
    });
    dialog.show();
  }

  private void showQuickMessageDialog() {
    QuickMessageDialog quickMessageDialog = QuickMessageDialog.create(getSupportFragmentManager());
    quickMessageDialog.show();
    quickMessageDialog.setQuickMessageClickListener((item, position) -> sendQuickMessage(quickMessageDialog, item, position));
  }

  /**
   * Follows the same target rule as the input dialog, then closes the picker and logs the chosen
   * text.
   */
  private void sendQuickMessage(QuickMessageDialog quickMessageDialog, QuickReplyItem item, int position) {
    if (CollectionUtils.isNotEmpty(item.content) && targetUser != null && isLiving) {
      ImManager.getInstance().sendLiveMessage(targetUser.getUserId(), targetUser, liveStreamId > 0 ? liveStreamId : 1, item.content);
    } else {
      ImManager.getInstance().sendLiveMessage(0L, new com.cloud.im.user.UserInfo(), 1, item.content);
    }
    quickMessageDialog.dismiss();
    Map<String, String> params = new HashMap<>();
    params.put("content", item.content);
    MobclickAgent.onEvent(SocialApplication.getContext(), "live_quick_reply_message_click", params);
  }

  private void sendGift(IMGiftBean giftBean) {
    // The gift scene follows the mode. create can return null, and in that case nothing is sent.
    GiftSender giftSender = GiftSender.create(this, null, mBinding.giftDynamic, targetUserId, targetUser, giftBean, isLive ? GiftScene.LIVE : GiftScene.MEDIA_CALL);
    if (giftSender != null) {
      giftSender.send();
    }
  }

  private String getLocationVideoUrl() {
    // Returns an empty string when there is no peer profile or no local video is stored for the
    // peer's uid; callers then fall back to the proxied robot URL.
    if (mHotResponse == null) {
      return "";
    }
    long userId = mHotResponse.getUid();
    String videoUrl = "";
    if (LocationVideoUtils.hasVideo(userId + "")) {
      videoUrl = LocationVideoUtils.getVideoUrl(userId + "");
    }
    return videoUrl;
  }

  private void setAccountData(RoomStatus accountResponse) {
    // Central setup once account data exists. mRobotUrl and passiveData are stored first because
    // checkState and the click handlers read them. Then come the room ids, the optional
    // prerecorded video, the room login, an automatic accept when the transfer screen is already
    // up, the price and the connecting event. Null data is ignored.
    if (accountResponse == null) {
      return;
    }
    mRobotUrl = accountResponse.getRobotUrl();
    passiveData = accountResponse;
    mRandom = RandomUtils.randomDelay();

    // Only the caller takes the room id from the account data; the receiver keeps the room it was
    // invited to.
    if (!isPassive) {
      roomId = accountResponse.getRoomId();
    }
    if (isLive) {
      liveStreamId = roomId2StreamId(accountResponse.getRoomId());
      liveRoomId = accountResponse.getLiveRoomId();
    }

    // On an outgoing one-to-one call that checkState stops (it needs payment or a robot video),
    // the transfer animation starts after the random delay so it looks like a connection attempt.
    if (!isPassive && !isLive && checkState(accountResponse)) {
      mHandler.postDelayed(this::showConnectingState, mRandom);
    }

    // A robot URL means a prerecorded video plays instead of a live peer. A locally stored video
    // is preferred over the proxied URL, the player is set up on the video surface, and type-1
    // receivers get the free-guide hint.
    if (!TextUtils.isEmpty(mRobotUrl)) {
      if (TextUtils.isEmpty(roomId)) {
        roomId = String.valueOf(AppPrefs.getInstance().getUserInfo().getUserId());
      }
      initSurfaceView();
      String proxyUrl = SocialApplication.getProxy().getProxyUrl(mRobotUrl);
      try {
        String videoUrl = getLocationVideoUrl();
        if (!TextUtils.isEmpty(videoUrl)) {
          mMediaPlayer.setDataSource(videoUrl);
        } else {
          mMediaPlayer.setDataSource(proxyUrl);
        }
        mMediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        if (isPassive && AppPrefs.getInstance().getUserInfo().getUserType() == 1) {
          mBinding.includePassiveCalling.tvFreeGuide.setVisibility(View.VISIBLE);
          mBinding.includePassiveCalling.imgTriangle.setVisibility(View.VISIBLE);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Login happens only after the room id has been settled above; the live-waiting path logs in
    // from initView2 instead.
    initLoginRoom();

    // Set by updateTransitUI when accept was pressed before the data arrived, so the accept goes
    // through now.
    if (isTransition) {
      passiveAcceptClick();
    }
    updatePrice(accountResponse);

    try {
      // Start of the connecting phase; onDestroy reports stay_time measured from here.
      connectTime = System.currentTimeMillis();
      Map<String, Object> params = CallEventParams.buildCallParams(targetUser, this.accountResponse, mHotResponse, isPassive);
      if (this.accountResponse != null)
        params.put("is_show_price_type", String.valueOf(this.accountResponse.getShowPriceType()));
      params.put("call_type", isPassive ? "2" : "1");
      ThinkingTracker.getInstance().trackWithMap("video_connecting", params);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initLoginRoom() {
    // Records the login step and room in the tracker, then logs in with the settled roomId;
    // onLoginRoomResult continues the flow. Type-5 users also get the recorder initialized so
    // recording can start later.
    if (isLive) {
      IMSTracker.getInstance().setStep(isPassive ? IMSTracker.Step.Live_To_ZEGO_Login : IMSTracker.Step.Live_From_ZEGO_Login);
      IMSTracker.getInstance().setRoomId(liveRoomId);
      if (isPassive) {
        IMSTracker.getInstance().setCallRoomId(roomId);
        IMSTracker.getInstance().setCallTime(System.currentTimeMillis());
      }
    } else {
      IMSTracker.getInstance().setStep(isPassive ? IMSTracker.Step.Video_To_ZEGO_Login : IMSTracker.Step.Video_From_ZEGO_Login);
      IMSTracker.getInstance().setRoomId(roomId);
    }
    ZGBaseHelper.getInstance().loginRoom(roomId, 1, (errorCode, infos) -> onLoginRoomResult(errorCode, infos));
    if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
      LiveRecordHelper.getInstance().initialize();
    }
  }

  private void checkRechargeTime(long leftTime) {
    // Only type-1 users with a positive left time are affected. Below the stored threshold, the
    // countdown is started once, with isRecharge blocking restarts: a threshold of 60000 and a
    // left time of 45000 shows the countdown and ticks every second. At or above the threshold,
    // the countdown is hidden and stopped.
    if (AppPrefs.getInstance().getUserInfo().getUserType() != 1) {
      return;
    }
    if (leftTime > 0) {
      long prefLeft = AppPrefs.getInstance().getRechargeTime();
      if (leftTime < prefLeft) {
        if (isRecharge) {
          return;
        }
        mLeftTime = leftTime;
        isRecharge = true;
        mDate.setTime(leftTime);
        SvgaUtils.play("reciprocal.svga", mBinding.includeConnected.svgRechargeFree);
        mBinding.includeConnected.clRecharge.setVisibility(View.VISIBLE);
        mHandler.postDelayed(mRechargeTimeRunnable, 1000);
      } else {
        mBinding.includeConnected.clRecharge.setVisibility(View.GONE);
        isRecharge = false;
        mHandler.removeCallbacks(mRechargeTimeRunnable);
      }
    }
  }

  private void cancelAndFinish(boolean decline, boolean keepPrice) {
    // Plays the end sound and sends the IM signal that fits: cancelLive in live mode, declineCall
    // when declining, otherwise cancelCall with the keepPrice flag. It then exits after the delay.
    // The two one-to-one branches need mHotResponse.
    mSoundPoolManager.playOnce(1);
    if (isLive) {
      ImManager.getInstance().cancelLive(targetUserId, liveRoomId, liveStreamId);
      isCanceled = true;
    } else if (decline) {
      HashMap<String, String> params = new HashMap<>();
      params.put("user_property", TrackingManager.getInstance().getUserProperty());
      params.put("action", "cancel");
      MobclickAgent.onEvent(SocialApplication.getContext(), "match_action", params);
      ImManager.getInstance().declineCall(mHotResponse.getUid(), ChatIdHelper.toIMUser(mHotResponse), IMMediaCallType.VIDEO, roomId);
    } else {
      ImManager.getInstance().cancelCall(mHotResponse.getUid(), ChatIdHelper.toIMUser(mHotResponse), IMMediaCallType.VIDEO, roomId, keepPrice);
    }
    IMLogger.d("live video", "finish: click cancel");
    exit(this::exitAfterCancel);
  }

  private void exitAfterHangup() {
    finish();
  }

  private void exitAfterCancel() {
    finish();
  }

  private void exitAfterAccept() {
    finish();
  }

  private void exitAfterClose() {
    finish();
  }

  private void exitAfterError() {
    finish();
  }

  /**
   * Swaps what the full-size and small views show. Before initExchange there is no remote view, so
   * nothing happens.
   */
  private void exchangeView() {
    if (remoteStreamView != null) {
      remoteStreamView.exchange(localStreamView);
    }
  }


  /**
   * True when the user's VIP status is 1 or the target's VIP type is 2, and false when no user
   * info is stored.
   */
  private boolean isVip() {
    if (CollectionUtils.isNull(AppPrefs.getInstance().getUserInfo())) {
      return false;
    }
    return AppPrefs.getInstance().getUserInfo().getVipStatus() == 1 || targetUser.getVipType() == 2;
  }

  private void cancelTimerCloseByLiveNoFace() {
    // Clears the field after cancelling so timerCloseByLiveNoFace can create a new countdown
    // later.
    if (mAutoCloseCountDownTimer != null) {
      mAutoCloseCountDownTimer.cancel();
      mAutoCloseCountDownTimer = null;
    }
  }

  private void timerCloseByLiveNoFace() {
    // Only type-5 users get the countdown, and only one runs at a time. It ticks each second for 5
    // s, showing the seconds left rounded up: 4999 ms gives 4 + 1 = 5. When it ends, it closes the
    // live stream and exits only if no viewer has joined in the meantime and the user is still in
    // live-waiting mode.
    if (AppPrefs.getInstance().getUserInfo().getUserType() != 5) {
      return;
    }
    if (mAutoCloseCountDownTimer != null) {
      return;
    }
    mAutoCloseCountDownTimer = new CountDownTimer(5 * 1000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        int leftS = (int) (millisUntilFinished / 1000L) + 1;
        mBinding.includeConnected.tvNoFaceDetect.setText(getString(R.string.face_no_track_detected, leftS));
      }

      @Override
      public void onFinish() {
        if (!isLiving && isAnchorOnLive) {
          mPresenter.closeLive(mStreamId);
          IMLogger.d("live video", "finish: no face");
          exit(this::finishOnNoFace);
          IMSTracker.getInstance().finish(IMSTracker.FinishReason.NoFace);
        }
      }

      private void finishOnNoFace() {
        finish();
      }
    }.start();
  }

  @Override
  public Context getViewContext() {
    return mContext;
  }

  @Override
  public void loadRequestCompleted() {

  }

  @Override
  public void exitLive() {
    IMLogger.log("live video", "finish: exitLive");
    finish();
    IMSTracker.getInstance().finish(IMSTracker.FinishReason.ExitLive);
  }

  private void showDynamicGift(IMGiftBean bean) {
    GiftSender.showDynamic(this, mBinding.giftDynamic, bean);
  }


  private void resetSoundAndVibrator() {
    // isShieldSound stops the publish callback from restarting the ring. The vibrator is cancelled
    // and then nulled, so the vibrate check in the publish callback fails from then on.
    isShieldSound = true;
    if (mSoundPoolManager != null) {
      mSoundPoolManager.stop(0);
    }
    if (mVibrator != null) {
      mVibrator.cancel();
      mVibrator = null;
    }
  }

  /**
   * Holds the activity weakly so a pending translation does not keep a closed screen in memory;
   * results that arrive after finishing are dropped.
   */
  private static class TranslateCallback implements TranslateHelper.Callback {

    private WeakReference<LiveActivity> mReference;
    private ChatMessage message;
    private int position;

    TranslateCallback(LiveActivity activity, ChatMessage message, int position) {
      mReference = new WeakReference<>(activity);
      this.message = message;
      this.position = position;
    }

    @Override
    public void onSuccess(String result) {
      LiveActivity activity = mReference.get();
      if (activity == null || activity.isFinishing()) {
        return;
      }
      message.tranlatedContent = result;
      message.tranlateState = 2;
      activity.mBinding.includeConnected.msgList.notifyItemChanged(position);
    }

    @Override
    public void onError(int code, String msg) {
      LiveActivity activity = mReference.get();
      if (activity == null || activity.isFinishing()) {
        return;
      }
      message.tranlateState = 0;
      activity.mBinding.includeConnected.msgList.notifyItemChanged(position);
      activity.handleTranslateError(code);
    }
  }

  public void handleTranslateError(int code) {
    // VIP users see the code in the message and can buy a translation with gems; everyone else is
    // sent to subscribe.
    boolean isVip = isVip();
    if (isVip) {
      PublicDialog dialog = PublicDialog.create(getSupportFragmentManager(), true, false,
          getString(R.string.tips),
          String.format(getString(R.string.chat_translate_error_content), code),
          getString(R.string.facebook_login_cancel),
          getString(R.string.call_continue_text)
      );
      dialog.show();
      dialog.setCancelOnclickListener(view -> dialog.dismiss());
      dialog.setOKOnclickListener(view -> onBuyGemsConfirmed(dialog, code, view));
    } else {
      PublicDialog dialog = PublicDialog.create(getSupportFragmentManager(), true, false,
          getString(R.string.tips),
          getString(R.string.chat_translate_error_content_vip),
          getString(R.string.chat_auto_join),
          getString(R.string.call_continue_text)
      );
      dialog.show();
      dialog.setCancelOnclickListener(view -> dialog.dismiss());
      dialog.setOKOnclickListener(view -> onSubscribeConfirmed(dialog, view));
    }
  }

  private void onSubscribeConfirmed(PublicDialog dialog, View view) {
    dialog.dismiss();
    ToastUtils.showType(1001);
    SubscriptionActivity.start(LiveActivity.this, 1);
  }

  private void onBuyGemsConfirmed(PublicDialog dialog, int code, View v) {
    // The error code is compared with the gem balance, and buying goes ahead only when the balance
    // is at least that large. Each request carries a fresh random UUID and the current time, runs
    // on the IO scheduler and reports back on the main thread; success, failure and error all end
    // with a toast, and the first two also refresh the user info.
    dialog.dismiss();
    if (AppPrefs.getInstance().getUserInfo().getGems() >= code) {
      ApiClient.getService()
          .translateBuy(UUID.randomUUID().toString(), System.currentTimeMillis())
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(r -> {
            if (EmptyUtils.isNotEmpty(r) && r.getData().booleanValue()) {
              ToastUtils.show(false, AppContext.getResources().getString(R.string.chat_translate_success), R.drawable.icon_translate_success);
            } else {
              ToastUtils.showType(1002);
            }
            EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
          }, t -> {
            t.printStackTrace();
            ToastUtils.showType(1002);
          });
    } else {
      ToastUtils.showType(1002);
      PayActivity2.start(this, false);
    }
  }

  private void onFloatClick(View view) {
    showFloatVideo();
  }

  private void onSendGiftClick(View view) {
    showGiftDialog(false);
  }

  private void onGiftClick(View view) {
    MobclickAgent.onEvent(SocialApplication.getContext(), "liveroom_gift_click");
    BehaviorLogger.getInstance().logEvent("liveroom_gift_click");
    showGiftDialog(false);
  }

  private void onGiftRequestClick(View view) {
    MobclickAgent.onEvent(SocialApplication.getContext(), "live_button_gift_request_click");
    showGiftDialog(true);
  }

  private void onQuickReplyClick(View view) {
    MobclickAgent.onEvent(SocialApplication.getContext(), "live_button_quick_reply_click");
    showQuickMessageDialog();
  }

  private void onPurchaseClick(View view) {
    MobclickAgent.onEvent(SocialApplication.getContext(), "liveroom_purchase_click");
    PayActivity2.start(this, false);
  }

  /**
   * The dialog's recipient is the peer profile when known, then the IM target, then an empty user.
   * The scene value follows the mode.
   */
  private void showGiftDialog(boolean isGiftRequest) {
    Analytics.getInstance().trackEvent("gift");
    FirebaseTracker.getInstance().logEvent("gift");
    MobclickAgent.onEvent(SocialApplication.getContext(), "video_call_gift");
    if (mHotResponse != null) {
      GiftUnRechargeDialog giftDialog = GiftUnRechargeDialog.create(getSupportFragmentManager(), ChatIdHelper.toIMUser(mHotResponse), isGiftRequest, isLive ? GiftScene.LIVE.value() : GiftScene.MEDIA_CALL.value());
      giftDialog.show();
    } else if (targetUser != null) {
      GiftUnRechargeDialog giftDialog = GiftUnRechargeDialog.create(getSupportFragmentManager(), targetUser, isGiftRequest, isLive ? GiftScene.LIVE.value() : GiftScene.MEDIA_CALL.value());
      giftDialog.show();
    } else {
      GiftUnRechargeDialog giftDialog = GiftUnRechargeDialog.create(getSupportFragmentManager(), new com.cloud.im.user.UserInfo(), isGiftRequest, isLive ? GiftScene.LIVE.value() : GiftScene.MEDIA_CALL.value());
      giftDialog.show();
    }
  }

  private void onExitClick(View view) {
    showExitDialog();
  }

  private void onCloseConfirmed(PublicDialog dialog, View view) {
    // Logs the hang-up, sends closeLive if a session is live, then ends the screen: a live-waiting
    // type-5 user goes through the presenter's closeLive, and everyone else exits after the delay
    // with the Close reason.
    HashMap<String, String> params = new HashMap<>();
    params.put("user_property", TrackingManager.getInstance().getUserProperty());
    MobclickAgent.onEvent(SocialApplication.getContext(), "liveroom_close_click_success ", params);
    try {
      Map<String, Object> hparams = CallEventParams.buildCallParams(targetUser, accountResponse, mHotResponse, isPassive);
      hparams.put("duration", System.currentTimeMillis() - mStartTime);
      hparams.put("call_type", isPassive ? "2" : "1");
      ThinkingTracker.getInstance().trackWithMap("video_call_click_hangup", hparams);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (isLiving) {
      IMLogger.log("live video", "close: click close");
      ImManager.getInstance().closeLive(targetUserId, liveRoomId, liveStreamId);
    }
    if (isAnchorOnLive) {
      mPresenter.closeLive(mStreamId);
    } else {
      IMLogger.d("live video", "finish: click close");
      exit(this::exitAfterClose);
      IMSTracker.getInstance().finish(IMSTracker.FinishReason.Close);
    }
    dialog.dismiss();
  }

  private void onLoginRoomResult(int errorCode, ZegoStreamInfo[] infos) {
    // On success, publishing is set up before pulling, and a live-room call presses accept on the
    // user's behalf. Both setups install a room callback, and initPlay runs last. On failure, a
    // toast shows the error code and the user stays on the screen.
    IMSTracker.getInstance().onLoginRoom(errorCode);
    if (errorCode == 0) {
      AppLogger.getInstance().log(ZegoPublisher.class, "登录房间成功, errorCode : %s", errorCode);
      initPush();
      initPlay();
      if (CallState.isFromLiveRoom()) {
        mBinding.includePassiveCalling.imgAccept.performClick();
      }
    } else {
      HashMap<String, String> params1 = new HashMap<>();
      params1.put("error_code", String.valueOf(errorCode));
      MobclickAgent.onEvent(SocialApplication.getContext(), "zego_loginroom_failed", params1);
      AppLogger.getInstance().log(ZegoPublisher.class, "登录房间失败, errorCode : %s", errorCode);
      ToastUtils2.makeText(this, "登录房间失败,code + " + errorCode, Toast.LENGTH_SHORT).show();
    }
  }


  private String mPlayingStreamId;

  /**
   * When the prerecorded video ends, a VIP is sent to the payment page and others to subscription.
   */
  private void onVideoCompleted(MediaPlayer mp) {
    if (AppPrefs.getInstance().getUserInfo().getVipStatus() == 1) {
      startPay();
    } else {
      startSubscription();
    }
  }

  /**
   * The video's length becomes the countdown start, so a 30000 ms video counts down from 30 in the
   * seconds-only format. Its length is also kept as the base for the progress bar, and the call
   * timer starts unless it is already running.
   */
  private void onVideoPrepared(MediaPlayer mp) {
    mBinding.loadingProgress.setVisibility(View.INVISIBLE);
    mBinding.includeConnected.clRecharge.setVisibility(View.VISIBLE);
    HashMap<String, String> params = new HashMap<>();
    params.put("duration", String.valueOf((System.currentTimeMillis() - oldDuration) / 1000));
    MobclickAgent.onEvent(SocialApplication.getContext(), "call_video_duration", params);
    mConnectedTime = mp.getDuration();
    long duration = mConnectedTime;
    if (duration > 0) {
      mMediaPlayerDuration = duration;
      mDate.setTime(duration);
      mBinding.includeConnected.tvLiveRechargeTime.setText(mSimpleDateFormat.format(mDate));
    }
    SvgaUtils.play("reciprocal.svga", mBinding.includeConnected.svgRechargeFree);
    if (!mMediaPlayer.isPlaying()) {
      mMediaPlayer.start();
    }
    if (!timeRunnableIsRunning) {
      mHandler.post(mTimerRunnable);
    }
  }

  /**
   * VIP users go straight to payment; others open subscription, which also sets
   * isRechargeSubscription.
   */
  private void onVipClick(View view) {
    if (AppPrefs.getInstance().getUserInfo().getVipStatus() == 1) {
      PayActivity2.start(this, false);
    } else {
      startVIP();
    }
  }

  private void onCountdownRechargeClick(View view) {
    PayActivity2.start(this, false);
    MobclickAgent.onEvent(SocialApplication.getContext(), "call_countdown_time_click");
  }

  private void onSwitchCameraClick(View view) {
    // Flips and applies the camera choice; frontCam starts out true.
    frontCam = !frontCam;
    ZegoAudioHelper.getInstance().setFrontCam(frontCam);
  }

  private void onCancelCallClick(View view) {
    // keepPrice comes from the balance in the account data when that exists. Otherwise a type-1
    // user keeps it only with VIP status 1 and at least 100 gems, so a VIP with 80 gems gets
    // false, and other user types get true.
    if (isFastClick()) {
      return;
    }
    if (isLive && fromType == 10005) {
      MobclickAgent.onEvent(LiveActivity.this, "invite_accept_cacel_click");
    }
    UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
    boolean keepPrice;
    if (passiveData != null) {
      keepPrice = passiveData.isBalanceEnough();
    } else {
      if (userInfo.getUserType() == 1) {
        if (userInfo.getVipStatus() != 1 || userInfo.getGems() < 100) {
          keepPrice = false;
        } else {
          keepPrice = true;
        }
      } else {
        keepPrice = true;
      }
    }
    cancelAndFinish(false, keepPrice);
    IMSTracker.getInstance().finish(IMSTracker.FinishReason.Cancel);
    try {
      Map<String, Object> params = CallEventParams.buildCallParams(targetUser,
          accountResponse, mHotResponse, isPassive);
      params.put("duration", System.currentTimeMillis() - mStartTime);
      params.put("call_type", "1");
      params.put("action", "2");
      ThinkingTracker.getInstance().trackWithMap("video_call_cancelled", params);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  private long mLeftTime;

  public void showGiftGuide(View view) {
    // Shows the gift guide over the view only when no guide is already showing and the preference
    // check returns false.
    if (!IMGuideLayout.isShowing(this) && !AppPrefs.getInstance().shouldShowGiftGuide()) {
      IMGuideLayout guideLayout = IMGuideLayout.create(this);
      guideLayout.setBlockOutsideHighLight(false);
      guideLayout.highlight(view, null, 0, 0);
      guideLayout.setGuideView(R.layout.layout_gift_guide, Gravity.TOP);
      guideLayout.setCenterAlignViews(new int[]{R.id.target, R.id.content});
      guideLayout.setClickableViews(new int[]{R.id.target, R.id.content}, v -> {
      });
      guideLayout.setOnHighLightClickListener(() -> onGuideHighlightClick(guideLayout));
    }
  }

  /**
   * Closes the guide and passes the tap on to the send-gift button, so the guide acts as that
   * button.
   */
  private void onGuideHighlightClick(IMGuideLayout guideLayout) {
    // dismiss layout
    guideLayout.dismiss();
    // trigger click event
    mBinding.includeConnected.btnSendGift.callOnClick();
  }

  private void onBeautyClick(View view) {
    showFaceUnityControl();
  }

  @Override
  public void onBackPressedSupport() {
    hideFaceUnityControl();
  }

  private void hideFaceUnityControl() {
    // Restores the buttons hidden by showFaceUnityControl; the kick-out button returns only while
    // a type-5 user in live mode has a viewer.
    if (mBinding.includeConnected.faceunityControl.isShown()) {
      mBinding.includeConnected.faceunityControl.hide();
      mBinding.includeConnected.btnBeauty.setVisibility(View.VISIBLE);
      mBinding.includeConnected.btnMessage.setVisibility(View.VISIBLE);
      if (isAnchorOnLive && isLiving) {
        mBinding.includeConnected.btnKickOut.setVisibility(View.VISIBLE);
      }
    }
  }

  private void showFaceUnityControl() {
    if (!mBinding.includeConnected.faceunityControl.isShown()) {
      mBinding.includeConnected.btnBeauty.setVisibility(View.GONE);
      mBinding.includeConnected.btnMessage.setVisibility(View.GONE);
      if (isAnchorOnLive && isLiving) {
        mBinding.includeConnected.btnKickOut.setVisibility(View.GONE);
      }
      mBinding.includeConnected.faceunityControl.show();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    FloatWindowManager.getInstance().hide();
    mBinding.includeConnected.faceunityControl.refresh();
    hideFaceUnityControl();
  }

  private void onKickOutClick(View view) {
    // Ends the current viewer's session, stops recording, and goes back to waiting without leaving
    // the screen.
    IMLogger.log("live video", "close: click kick out");
    ImManager.getInstance().closeLive(targetUserId, liveRoomId, liveStreamId);
    IMSTracker.getInstance().finish(IMSTracker.FinishReason.KickOut);
    isLiving = false;
    if (isAnchorOnLive && LiveRecordHelper.getInstance().isRecording()) {
      LiveRecordHelper.getInstance().stopRecording();
    }
    updateWaitForUI();
  }

  private void initPlay() {
    // Installs the play callback and a room callback, then sets up the view swap. The first
    // successful pull on an incoming one-to-one call sends the IM accept, so accepting waits until
    // the caller's media has arrived.
    ZegoPlayer.getInstance().setCallback(new IZegoLivePlayerCallback() {
      @Override
      public void onPlayStateUpdate(int stateCode, String streamID) {
        //拉流回调
        IMSTracker.getInstance().onPlayState(stateCode);
        if (stateCode == 0) {
          if (isPassive && !isLive && !isSendAnswerMediaCall) {
            HashMap<String, String> params = new HashMap<>();
            params.put("user_property", TrackingManager.getInstance().getUserProperty());
            params.put("action", "accept");
            MobclickAgent.onEvent(SocialApplication.getContext(), "match_action", params);
            IMSTracker.getInstance().setStep(IMSTracker.Step.Video_To_IM_Accept);
            ImManager.getInstance().acceptCall(mHotResponse.getUid(), roomId, IMMediaCallType.VIDEO);
            isSendAnswerMediaCall = true;
          }
          // mPlayingStreamId is the pulled remote stream, separate from mStreamId, the live stream
          // id from the intent. onStreamUpdated reacts only to this one, and it is cleared on pull
          // failure.
          mPlayingStreamId = streamID;
          IMLogger.d("media call", "拉流成功, streamID: " + streamID);
          AppLogger.getInstance().log(ZegoPublisher.class, "拉流成功, streamID : %s", streamID);
          mBinding.includeConnected.cardSmall.setVisibility(View.VISIBLE);
          // Moves the remote stream, pulled into the small card, to the full-size view.
          exchangeView();
          if (isLive) {
            IMSTracker.getInstance().setStep(isPassive ? IMSTracker.Step.Live_To_UI_Connected : IMSTracker.Step.Live_From_UI_Connected);
          } else {
            IMSTracker.getInstance().setStep(isPassive ? IMSTracker.Step.Video_To_UI_Connected : IMSTracker.Step.Video_From_UI_Connected);
          }
          IMSTracker.getInstance().setConnectedTime(System.currentTimeMillis());
          changeUI(UI_CONNECTED);
          ZegoAudioHelper.getInstance().setPlayVolume(1, mPlayingStreamId);
          Map<String, String> map_video_call_connected = new HashMap<>();
          map_video_call_connected.put("user_type", "" + AppPrefs.getInstance().getUserInfo().getUserType());
          MobclickAgent.onEvent(SocialApplication.get(), "aa_video_call_connected_count", map_video_call_connected);
        } else {
          HashMap<String, String> params2 = new HashMap<>();
          params2.put("error_code", String.valueOf(stateCode));
          MobclickAgent.onEvent(SocialApplication.getContext(), "zego_play_failed", params2);
          // Cleared so onStreamUpdated stops reacting to a stream that failed to play.
          mPlayingStreamId = null;
          IMLogger.d("media call", "拉流失败, streamID: " + streamID + " errorCode: " + stateCode);
          AppLogger.getInstance().log(ZegoPublisher.class, "拉流失败, streamID : %s, errorCode : %d", streamID, stateCode);
        }
      }

      @Override
      public void onInviteJoinLiveRequest(int i, String s, String s1, String s2) {

      }

      @Override
      public void onRecvEndJoinLiveCommand(String s, String s1, String s2) {

      }

      @Override
      public void onVideoSizeChangedTo(String s, int i, int i1) {

      }

      @Override
      public void onPlayQualityUpdate(String streamID, ZegoPlayStreamQuality zegoPlayStreamQuality) {

      }
    });
    ZGBaseHelper.getInstance().setRoomCallback(new IZegoRoomCallback() {
      @Override
      public void onKickOut(int i, String s, String s1) {

      }

      @Override
      public void onDisconnect(int i, String s) {

      }

      @Override
      public void onReconnect(int i, String s) {

      }

      @Override
      public void onTempBroken(int i, String s) {

      }

      @Override
      public void onStreamUpdated(int type, ZegoStreamInfo[] infos, String roomID) {
        // Restarts or stops pulling only for the stream that is playing now; a type-5 user waiting
        // in live mode is skipped.
        for (ZegoStreamInfo info : infos) {
          AppLogger.getInstance().log(ZegoPublisher.class, "Added" + info.streamID);
          if (!isAnchorOnLive && info.streamID.equals(mPlayingStreamId)) {
            // 2001: stream added, 2002: stream deleted
            if (type == 2001) {
              ZegoPlayer.getInstance().startPlaying(String.valueOf(roomId), mPlayingStreamId, mBinding.textureFull);
            } else if (type == 2002) {
              ZegoPlayer.getInstance().stopPlaying(mPlayingStreamId);
            }
          }
        }
      }

      @Override
      public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

      }

      @Override
      public void onRecvCustomCommand(String userID, String userName, String content, String roomID) {

      }

      @Override
      public void onRoomInfoUpdated(ZegoRoomInfo roomInfo, String roomID) {

      }

      @Override
      public void onTokenWillExpired(String roomID, int remainTimeInSecond) {

      }

      @Override
      public void onNetworkQuality(String userID, int tx, int rx) {

      }
    });
    initExchange();
  }

  private void initExchange() {
    List<ZegoStreamView> list = new ArrayList<>();
    localStreamView = new ZegoStreamView(mBinding.textureFull, true, String.valueOf((mUserId)));
    localStreamView.setViewMode(ZegoViewManager.getInstance().getViewMode());
    // localStreamView is the own stream. remoteStreamView follows the call target uid when
    // ImManager knows it, and targetUserId otherwise.
    long uid = ImManager.getInstance().getCallTargetUid() > 0 ? ImManager.getInstance().getCallTargetUid() : targetUserId;
    remoteStreamView = new ZegoStreamView(mBinding.includeConnected.textureSmall, false, String.valueOf(uid));
    remoteStreamView.setViewMode(ZegoViewManager.getInstance().getViewMode());
    list.add(localStreamView);
    list.add(remoteStreamView);
    // Registers both views with ZegoViewManager so exchange() can move streams between them, and
    // makes a tap on the small card swap them.
    ZegoViewManager.getInstance().setViews(list);
    mBinding.includeConnected.cardSmall.setOnClickListener(this::onSmallCardClick);
  }

  private void onSmallCardClick(View v) {
    exchangeView();
  }

  /**
   * Kept as fields so removeCallbacks can cancel exactly the instance that checkState posted.
   */
  private Runnable goSubscription = this::startSubscription;
  private Runnable goPay = this::startPay;

  /**
   * Set by resetSoundAndVibrator; while true, a publish update no longer starts the ring.
   */
  private boolean isShieldSound;
  /**
   * Once set by showConnectingState, the outgoing loading text switches from the calling wording
   * to the transfer wording.
   */
  private volatile boolean mChangeConnecting;

  @Override
  protected void onNewIntent(Intent intent) {
    // Launches from getStartIntent use the clear-top and single-top flags, so a running instance
    // gets the intent here; only the from-type is taken from it.
    super.onNewIntent(intent);
    fromType = intent.getIntExtra("FROM_TYPE", -1);
  }

  private void showFloatVideo() {
    // Without overlay permission, a request is started and the answer goes to onActivityResult.
    boolean hasPermission = FloatWindowManager.getInstance().hasPermission(getApplicationContext());
    if (hasPermission) {
      showFloatVideoManager();
    } else {
      FloatWindowManager.getInstance().setActivity(this);
      FloatWindowManager.getInstance().requestPermission(this);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The overlay permission answer rechecks permission inside showFloatVideoManager, so a denial
    // does nothing.
    if (requestCode == FloatWindowManager.REQUEST_PERMISSION) {
      showFloatVideoManager();
    }
  }

  /**
   * Tells finish() to keep the engine when the session moves to the floating window.
   */
  private boolean keepEngineForFloatWindow;

  private void showFloatVideoManager() {
    // Passes the stream id, duration and peer profile to the floating video manager, marks the
    // engine as kept, finishes this screen and then shows the window.
    boolean hasPermission = FloatWindowManager.getInstance().hasPermission(getApplicationContext());
    if (hasPermission) {
      keepEngineForFloatWindow = true;
      FloatVideoManager.getInstance().setStreamId(mStreamId);
      FloatVideoManager.getInstance().setDuration(mDuration);
      FloatVideoManager.getInstance().setRoomInfo(mHotResponse);
      finish();
      FloatVideoManager.getInstance().show();
    }
  }

  private void changeUI(int type) {
    // UI_CONNECTED also starts the anchor session for type-5 users who are not waiting in live
    // mode. UI_CONNECTED_PASSIVE is the prerecorded-video screen, so it skips the view swap and
    // timer start. UI_TRANSIT only plays the transfer animation.
    switch (type) {
      case UI_CALL:
        mBinding.includeCalling.getRoot().setVisibility(View.VISIBLE);
        mBinding.includeConnected.getRoot().setVisibility(View.INVISIBLE);
        callingUI();
        break;
      case UI_CONNECTED:
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5 && !isAnchorOnLive) {
          mPresenter.startAnchorLive();
        }
        mBinding.includePassiveCalling.getRoot().setVisibility(View.INVISIBLE);
        mBinding.includeCalling.getRoot().setVisibility(View.INVISIBLE);
        mBinding.includeConnected.getRoot().setVisibility(View.VISIBLE);
        updateConnectedUI(true);
        break;
      case UI_PASSIVE_CALL:
        checkHangup();
        mBinding.includePassiveCalling.getRoot().setVisibility(View.VISIBLE);
        mBinding.includeConnected.getRoot().setVisibility(View.INVISIBLE);
        passiveCallingUI();
        break;
      case UI_CONNECTED_PASSIVE:
        mBinding.includePassiveCalling.getRoot().setVisibility(View.INVISIBLE);
        mBinding.includeCalling.getRoot().setVisibility(View.INVISIBLE);
        mBinding.includeConnected.getRoot().setVisibility(View.VISIBLE);
        updateConnectedUI(false);
        break;
      case UI_TRANSIT:
        updateConnectingUI();
        break;
      default:
        break;
    }
  }


  private void checkHangup() {
    //passive call & is robot call
    if (!TextUtils.isEmpty(mRobotUrl) && AppPrefs.getInstance().getCallShowHangup() == 0) {
      mBinding.includePassiveCalling.imgHang.setVisibility(View.INVISIBLE);
      mBinding.includePassiveCalling.tvDecline.setVisibility(View.INVISIBLE);
      ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.includePassiveCalling.imgAccept.getLayoutParams();
      layoutParams.horizontalBias = 0.5f;
      mBinding.includePassiveCalling.imgAccept.setLayoutParams(layoutParams);
      mBinding.includePassiveCalling.imgAccept.setVisibility(View.VISIBLE);
      mBinding.includePassiveCalling.tvAccept.setVisibility(View.VISIBLE);
    } else {
      mBinding.includePassiveCalling.imgHang.setVisibility(View.VISIBLE);
      mBinding.includePassiveCalling.tvDecline.setVisibility(View.VISIBLE);
      mBinding.includePassiveCalling.imgAccept.setVisibility(View.VISIBLE);
      mBinding.includePassiveCalling.tvAccept.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Reported as claim_gift_msg in the closing event; giftDiamond adds up the value of received
   * gifts for the same event.
   */
  private String giftStatus = "0";
  private int giftDiamond = 0;

  @Override
  protected void onDestroy() {
    if (isDuplicateCall) {
      super.onDestroy();
      return;
    }
    // mDate is set to the final call time here so the end-of-call dialog further down can format
    // it, for example 125000 ms as 02:05.
    mDate.setTime(mConnectedTime);
    mHandler.removeCallbacksAndMessages(null);
    IMClient.getInstance().removeMediaCallListener(mediaCallHandler);
    IMClient.getInstance().removeLiveVideoListener(liveVideoHandler);
    IMClient.getInstance().removeCommandListener(giftCommandListener);
    ImManager.getInstance().stopPermissionCheck();
    ImManager.getInstance().stopCallTimer();
    ImManager.getInstance().stopLiveTimer();
    ImManager.getInstance().resetCall();
    ImManager.getInstance().setInCall(false);
    LiveRecordHelper.getInstance().release();
    com.faceunity.fulive.entity.a_2.b().j();
    ZegoManager.getInstance().reset();
    EventBus.getDefault().post("EVENT_UPDATE_AUDIO_ROOM_STATUS");
    EventBus.getDefault().post("SHOW_ANCHOR_DIALOG");
    EventBus.getDefault().post("live_room_call_end");
    super.onDestroy();
    isRunning = false;
    isLiving = false;
    if (mSoundPoolManager != null) {
      mSoundPoolManager.release();
    }
    if (mVibrator != null) {
      mVibrator.cancel();
    }

    try {
      if (mMediaPlayer != null) {
        if (mMediaPlayer.isPlaying()) {
          mMediaPlayer.stop();
        }
        mMediaPlayer.release();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Shown on the activity now on top because this one is being destroyed.
    if (isClose && ActivityStack.getInstance().getTopActivity() instanceof AppCompatActivity) {
      CallEndDialog.show(((AppCompatActivity) ActivityStack.getInstance().getTopActivity()).getSupportFragmentManager(),
          String.valueOf(mHotResponse.getUid()), mHotResponse.getAvatar(), mHotResponse.getNickname(), mHotResponse.getCountryIcon(), mSimpleDateFormat.format(mDate));
    }

    // If the audio room itself is on top, its floating window stays hidden; on any other screen
    // the window is shown again. In both cases a showing room is cached under its id.
    if (ActivityStack.getInstance().getTopActivity() instanceof AudioRoomActivity) {
      if (FloatRoomState.getInstance().isShowing()) {
        FloatWindowManager.getInstance().hide();
        if (FloatRoomState.getInstance().getRoom() != null) {
          AudioFloatCache.put(String.valueOf(FloatRoomState.getInstance().getRoom().getId()), FloatRoomState.getInstance().getRoom());
        }
      }
    } else {
      if (FloatRoomState.getInstance().isShowing()) {
        FloatWindowManager.getInstance().show(getApplicationContext());
        if (FloatRoomState.getInstance().getRoom() != null) {
          AudioFloatCache.put(String.valueOf(FloatRoomState.getInstance().getRoom().getId()), FloatRoomState.getInstance().getRoom());
        }
      }
    }

    IMLogger.d("media call", "=============video end\n\n" + FloatRoomState.getInstance().getRoomName() + " room id " + FloatRoomState.getInstance().isShowing());
    if (mAutoCloseCountDownTimer != null) {
      mAutoCloseCountDownTimer.cancel();
    }
    ZegoManager.getInstance().reset();
    // Calls that never connected report their tracker status and IM state as a result event.
    // Connected calls count as normal ends.
    if (isConnected) {
      Map<String, String> map = new HashMap<>();
      map.put("user_type", "" + AppPrefs.getInstance().getUserInfo().getUserType());
      MobclickAgent.onEvent(SocialApplication.get(), "aa_video_call_normal_end_count", map);
    } else {
      try {
        String status = IMSTracker.getInstance().getStatus().toString();
        Map<String, Object> params = CallEventParams.buildCallParams(targetUser, accountResponse, mHotResponse, isPassive);
        params.put("duration", System.currentTimeMillis() - mStartTime);
        params.put("status", status);
        params.put("im_status", IMClient.getInstance().isConnected() ? "1" : "3");
        params.put("reason_char", String.valueOf(streamStatus[0] + streamStatus[1] + streamStatus[2]));
        params.put("call_type", isPassive ? "2" : "1");
        ThinkingTracker.getInstance().trackWithMap("video_call_result", params);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    try {
      String status = IMSTracker.getInstance().getStatus().toString();
      long duration = IMSTracker.getInstance().getCallDuration();
      // Call cost is whole started minutes times the price: 61000 ms gives ceil(1.02) = 2 minutes,
      // and at a price of 60 that is 120. It is reported along with gift diamonds and their sum.
      int callCost = (int) Math.ceil(IMSTracker.getInstance().getCallDuration() * 1.0f / 60000.0f) * (accountResponse != null ? accountResponse.getPrice() : 0);
      Map<String, Object> params = CallEventParams.buildCallParams(targetUser, accountResponse, mHotResponse, isPassive);
      params.put("duration", duration);
      params.put("diamond_cost", giftDiamond + callCost);
      params.put("reason_char", status);
      params.put("gift_diamond_cost", giftDiamond);
      params.put("video_diamond_cost", callCost);
      params.put("call_type", isPassive ? "2" : "1");
      params.put("claim_gift_msg", giftStatus);
      params.put("stay_time", connectTime > 0 ? (System.currentTimeMillis() - connectTime) : 0L);
      params.put("step_to", IMSTracker.getInstance().getStep() != null ? IMSTracker.getInstance().getStep().toString() : IMSTracker.Step.Video_From_UI_Start.toString());
      ThinkingTracker.getInstance().trackWithMap("video_calling_info", params);
      // Live-room calls repeat the same event with whether the target was in the live room.
      if (CallState.isFromLiveRoom()) {
        params.put("source", isTargetUserInLiveRoom ? "1" : "0");
        ThinkingTracker.getInstance().trackWithMap("live_video_calling_info", params);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void updateWaitForUI() {
    // Puts a type-5 live user back into waiting: shows the float button, hides the small card and
    // kick-out, swaps the views back, stops pulling the viewer's uid stream and restarts the local
    // preview full-size.
    mBinding.includeConnected.btnLiveFloat.setVisibility(View.VISIBLE);
    mBinding.includeConnected.cardSmall.setVisibility(View.INVISIBLE);
    mBinding.includeConnected.btnKickOut.setVisibility(View.INVISIBLE);
    exchangeView();
    ZegoPlayer.getInstance().stopPlaying(String.valueOf(targetUserId));
    ZegoPublisher.getInstance().startPreview(mBinding.textureFull, CallState.isFromLiveRoom() ? 1 : 0);
  }

  private void initPush() {
    // Every publish update stops the ring once connected and otherwise rings unless the sound is
    // shielded. On success, the IM signal for this role is sent. Publishing only begins here for
    // callers and receivers; a type-5 user waiting in live mode publishes once a viewer connects.
    ZegoPublisher.getInstance().setCallback(new IZegoLivePublisherCallback() {
      @Override
      public void onPublishStateUpdate(int state, String streamID, HashMap<String, Object> info) {
        IMSTracker.getInstance().onPublishState(state);
        if (isConnected) {
          resetSoundAndVibrator();
        } else if (!isShieldSound) {
          mSoundPoolManager.play(0, true);
        }
        if (state == 0) {
          IMLogger.d("media call", "推流成功, streamID: " + streamID);
          AppLogger.getInstance().log(ZegoPublisher.class, "推流成功, streamID : %s", streamID);
          // The receiver vibrates on its own publish success, while the ring plays, as long as
          // vibration is enabled.
          if (isPassive && !isAnchorOnLive) {
            if (AppPrefs.getInstance().isVibrate() && mVibrator != null) {
              mVibrator.vibrate(patter, 0);
            }
          } else {
            if (isLive) {
              if (!isAnchorOnLive) {
                // The live caller needs a numeric stream id from the account data's room id. A
                // null account or a non-numeric id stays 0 through the catch, and then startLive
                // is skipped and logged, as it is after a cancel.
                int streamId = 0;
                try {
                  streamId = Integer.parseInt(passiveData.getRoomId());
                } catch (Exception e) {
                }
                if (streamId > 0 && !isCanceled) {
                  IMSTracker.getInstance().setStep(IMSTracker.Step.Live_From_IM_Start);
                  ImManager.getInstance().startLive(targetUserId, ChatIdHelper.toIMUser(mHotResponse), passiveData.getLiveRoomId(), streamId);
                } else {
                  IMLogger.log("live video", "streamId is 0 or empty");
                }
              } else {
                IMSTracker.getInstance().setStep(IMSTracker.Step.Live_To_IM_Accept);
                ImManager.getInstance().acceptLive(targetUserId, liveRoomId, liveStreamId);
                if (liveStreamId == 0) {
                  IMLogger.log("live video", "streamId is 0 or empty");
                }
              }
              // Live sessions stop here so the one-to-one start below is never sent for them.
              return;
            }
            if (!isSendStartMediaCall) {
              // When payment is still needed, or a robot video replaces the peer, no start signal
              // goes out and the flag stays false, so a later publish success checks again.
              if (checkState(passiveData)) {
                return;
              }
              IMSTracker.getInstance().setStep(IMSTracker.Step.Video_From_IM_Start);
              ImManager.getInstance().startCall(mHotResponse.getUid(), ChatIdHelper.toIMUser(mHotResponse), roomId, IMMediaCallType.VIDEO, ChatOpenEvent.DEFAULT_SOURCE);
            }
            isSendStartMediaCall = true;
          }
        } else {
          HashMap<String, String> params1 = new HashMap<>();
          params1.put("error_code", String.valueOf(state));
          MobclickAgent.onEvent(SocialApplication.getContext(), "zego_push_failed", params1);
          IMLogger.d("media call", "推流失败, streamID: " + streamID + " errorCode: " + state);
          AppLogger.getInstance().log(ZegoPublisher.class, "推流失败, streamID : %s, errorCode : %d", streamID, state);
          // Every failed publish state other than 10000105 triggers another publish attempt.
          if (state != 10000105) {
            startPush();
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
    mBinding.includeConnected.imgSwitchCamera.setOnClickListener(this::onSwitchCameraClick);
    ZGBaseHelper.getInstance().setRoomCallback(new IZegoRoomCallback() {
      @Override
      public void onKickOut(int i, String s, String s1) {

      }

      @Override
      public void onDisconnect(int i, String s) {
        AppLogger.getInstance().log(ZegoPublisher.class, "房间与server断开连接", s);
      }

      @Override
      public void onReconnect(int i, String s) {

      }

      @Override
      public void onTempBroken(int i, String s) {

      }

      @Override
      public void onStreamUpdated(int i, ZegoStreamInfo[] zegoStreamInfos, String s) {

      }

      @Override
      public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

      }

      @Override
      public void onRecvCustomCommand(String s, String s1, String s2, String s3) {

      }

      @Override
      public void onRoomInfoUpdated(ZegoRoomInfo zegoRoomInfo, String s) {

      }

      @Override
      public void onTokenWillExpired(String s, int i) {

      }

      @Override
      public void onNetworkQuality(String s, int i, int i1) {

      }
    });
    if (!isAnchorOnLive) {
      startPush();
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Any touch anywhere hides the beauty tips before the event is passed on as usual.
    if (mBinding.includeConnected.liveBeautyTips.getVisibility() == View.VISIBLE) {
      mBinding.includeConnected.liveBeautyTips.setVisibility(View.GONE);
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // A release that no child view consumed closes the beauty panel.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      hideFaceUnityControl();
    }
    return super.onTouchEvent(event);
  }

  private void updateTransitUI() {
    // Marks the accept as pending so setAccountData accepts when the data arrives. It replaces the
    // incoming text animation with the transfer one, hides the accept controls and stops the ring.
    isTransition = true;
    mHandler.removeCallbacks(mPassiveLoadingTextAnim);
    startPassiveTransitLoadingTextAnim();
    mBinding.includePassiveCalling.rippleAccept.setVisibility(View.INVISIBLE);
    mBinding.includePassiveCalling.tvAccept.setVisibility(View.INVISIBLE);
    mBinding.includePassiveCalling.imgAccept.setVisibility(View.INVISIBLE);
    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.includePassiveCalling.imgAccept.getLayoutParams();
    layoutParams.horizontalBias = 0.5f;
    mBinding.includePassiveCalling.imgHang.setLayoutParams(layoutParams);
    resetSoundAndVibrator();
  }

  private void updatePrice(RoomStatus accountResponse) {
    // Type-5 users always see the price in gems. Others see a per-minute price only when the
    // show-price type is 1; any other type leaves the price hidden.
    if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
      String price = accountResponse.getPrice() + " " + AppContext.getString(R.string.view_gems);
      mBinding.includePassiveCalling.tvPrice.setText(price);
      mBinding.includePassiveCalling.tvPrice.setVisibility(View.VISIBLE);
      mBinding.includeCalling.tvPrice.setText(price);
      mBinding.includeCalling.tvPrice.setVisibility(View.VISIBLE);
    } else {
      int callMode = accountResponse.getShowPriceType();
      if (callMode == 1) {
        String price = accountResponse.getMinutePrice() + " " + AppContext.getString(R.string.video_minute);
        mBinding.includePassiveCalling.tvPrice.setText(price);
        mBinding.includePassiveCalling.tvPrice.setVisibility(View.VISIBLE);
        mBinding.includeCalling.tvPrice.setText(price);
        mBinding.includeCalling.tvPrice.setVisibility(View.VISIBLE);
      }
    }
  }

  private void updateConnectingUI() {
    // Plays the transfer effect: the icon grows from 1.0 to 1.5 over 400 ms while drifting up,
    // then pulses 1.5 to 1.8 to 1.5 in 250 ms three times (one run plus two repeats), and finally
    // loops the connecting animation forever with the red ripple.
    HashMap<String, String> params = new HashMap<>();
    params.put("user_property", TrackingManager.getInstance().getUserProperty());
    MobclickAgent.onEvent(SocialApplication.getContext(), "match_connect", params);
    mBinding.includeCalling.ripple.stop();
    ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.0f, 1.5f);
    scaleAnimator.addUpdateListener(animation -> onCallingAnimationUpdate(animation));
    scaleAnimator.setInterpolator(new LinearInterpolator());
    scaleAnimator.setDuration(400);
    scaleAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.5f, 1.8f, 1.5f);
        scaleAnimator.setDuration(250);
        scaleAnimator.addUpdateListener(this::updateScale);
        scaleAnimator.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            SvgaUtils.play("connecting.svga", mBinding.includeCalling.svgConnecting);
            mBinding.includeCalling.svgConnecting.setLoops(-1);
            mBinding.includeCalling.imgIcon.setBackgroundResource(R.drawable.shape_red_circlear_translate);
            mBinding.includeCalling.ripple.setResource(R.drawable.shape_red_circlear_translate);
            mBinding.includeCalling.ripple.start();
          }
        });
        scaleAnimator.setRepeatCount(2);
        scaleAnimator.setInterpolator(new LinearInterpolator());
        scaleAnimator.start();
      }

      private void updateScale(ValueAnimator animator) {
        float scale = (float) animator.getAnimatedValue();
        mBinding.includeCalling.imgIcon.setScaleX(scale);
        mBinding.includeCalling.imgIcon.setScaleY(scale);
      }
    });
    scaleAnimator.start();
    resetSoundAndVibrator();
  }

  private int mRippleOffset;

  /**
   * The upward offset grows by 3 dp on every animation frame, so the drift depends on the number
   * of frames, not elapsed time; the scale term shifts it by only about one pixel. Name and
   * location sit 2 dp lower than the icon.
   */
  private void onCallingAnimationUpdate(ValueAnimator animator) {
    float scale = (float) animator.getAnimatedValue();
    mBinding.includeCalling.imgIcon.setScaleX(scale);
    mBinding.includeCalling.imgIcon.setScaleY(scale);
    float translateY = -scale - mRippleOffset;
    mBinding.includeCalling.imgIcon.setTranslationY(translateY);
    mBinding.includeCalling.ripple.setTranslationY(translateY);
    mBinding.includeCalling.tvName.setTranslationY(AppFlags.dpToPx(2) + translateY);
    mBinding.includeCalling.clLocation.setTranslationY(translateY + AppFlags.dpToPx(2));
    mRippleOffset += AppFlags.dpToPx(3);
  }

  private boolean isTransition;
  /**
   * Same account data as accountResponse once setAccountData has run; null until then, which
   * onAcceptClick uses to tell whether data has arrived.
   */
  private RoomStatus passiveData;
  /**
   * Non-empty means a prerecorded video plays instead of a live peer; checkState, checkHangup and
   * startVideo read it.
   */
  private volatile String mRobotUrl;

  private void callingUI() {
    // Fills the outgoing calling screen only when a peer profile exists. The ripple starts once
    // the avatar has loaded, and returning false lets Glide still place the image.
    if (mHotResponse != null) {
      Glide.with(this).load(mHotResponse.getAvatar())
          .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
              .circleCrop()
              .placeholder(R.drawable.head_placeholder))
          .listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                        Target<Drawable> target, boolean isFirstResource) {
              return false;
            }


            @Override
            public boolean onResourceReady(Drawable resource, Object model,
                                           Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
              mBinding.includeCalling.ripple.setResource(R.drawable.shape_calling_ripple);
              mBinding.includeCalling.ripple.start();
              return false;
            }
          })
          .into(mBinding.includeCalling.imgIcon);

      String name = mHotResponse.getNickname();
      int age = mHotResponse.getAge();
      name = name + AppContext.getResources().getString(R.string.age) + age;
      mBinding.includeCalling.tvName.setText(name);

      Glide.with(this).load(mHotResponse.getCountryIcon())
          .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
          .into(mBinding.includeCalling.imgLocation);
      mBinding.includeCalling.tvLocation.setText(mHotResponse.getCountry());
      mBinding.includeCalling.imgDecline.setOnClickListener(this::onCancelCallClick);
    }
  }

  private void updateConnectedUI(boolean needExchangeView) {
    // isConnected is read by the publish callback and onDestroy. Without a peer profile, which
    // means waiting in live mode, the end button opens the exit dialog and kick-out is wired. The
    // needExchangeView branch (true for real streams, false for the prerecorded video) adds the
    // beauty setup, the role-specific buttons and the timer start. Both connected analytics events
    // are sent in every case.
    isConnected = true;
    if (mHotResponse != null) {
      String name = mHotResponse.getNickname() + AppContext.getResources().getString(R.string.age) + mHotResponse.getAge();
      mBinding.includeConnected.tvName.setText(name);

      Glide.with(this).load(mHotResponse.getCountryIcon())
          .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
          .into(mBinding.includeConnected.imgLocation);
      Glide.with(this).load(mHotResponse.getAvatar())
          .apply(new RequestOptions()
              .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
              .circleCrop()
              .placeholder(R.drawable.head_placeholder))
          .into(mBinding.includeConnected.imgHeader);
      mBinding.includeConnected.tvLocation.setText(mHotResponse.getCountry());
      mBinding.includeConnected.imgDecline.setOnClickListener(this::onDeclineClick);
    } else {
      mBinding.includeConnected.imgDecline.setOnClickListener(this::onExitClick);
      mBinding.includeConnected.btnKickOut.setOnClickListener(this::onKickOutClick);
    }
    if (needExchangeView) {
      HashMap<String, String> params = new HashMap<>();
      params.put("user_property", TrackingManager.getInstance().getUserProperty());
      MobclickAgent.onEvent(SocialApplication.getContext(), "match_success", params);

      mBinding.includeConnected.clRecharge.setVisibility(View.INVISIBLE);
      // The beauty renderer is fetched and hooked up once; its tips disappear after 5 seconds.
      if (mFuRenderer == null && AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
        mFuRenderer = ZGBaseHelper.getInstance().getFuRenderer();
        mBinding.includeConnected.btnBeauty.setVisibility(View.VISIBLE);
        mBinding.includeConnected.faceunityControl.setOnFUControlListener(mFuRenderer);
        ZGBaseHelper.getInstance().setTrackStatusListener(LiveActivity.this);
        mBinding.includeConnected.liveBeautyTips.setVisibility(View.VISIBLE);
        mBinding.includeConnected.liveBeautyTips.postDelayed(() -> hideBeautyTips(), 5000);
      }
      if (isAnchorOnLive) {
        SvgaUtils.play("live_playing.svga", mBinding.includeConnected.svgLiveTime);
        mBinding.includeConnected.clDefCard.setVisibility(View.INVISIBLE);
        mBinding.includeConnected.clLiveTime.setVisibility(View.VISIBLE);
      } else {
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
          mBinding.includeConnected.btnQuickMsg.setVisibility(View.VISIBLE);
          mBinding.includeConnected.btnRequestGift.setVisibility(View.VISIBLE);
          mBinding.includeConnected.btnSendGift.setVisibility(View.VISIBLE);
        } else {
          mBinding.includeConnected.btnGift.setVisibility(View.VISIBLE);
          mBinding.includeConnected.btnVip.setVisibility(View.VISIBLE);
        }
        mBinding.includeConnected.tvAllTime.setVisibility(View.VISIBLE);
        mBinding.includeConnected.imgSwitchCamera.setVisibility(View.VISIBLE);
      }
    }
    if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
      mBinding.includeConnected.btnQuickMsg.setVisibility(View.VISIBLE);
      mBinding.includeConnected.btnRequestGift.setVisibility(View.VISIBLE);
      mBinding.includeConnected.btnSendGift.setVisibility(View.VISIBLE);
      // The float button only appears while no viewer is attached.
      mBinding.includeConnected.btnLiveFloat.setVisibility(isLiving ? View.INVISIBLE : View.VISIBLE);
      showGiftGuide(mBinding.includeConnected.btnSendGift);
    }
    mBinding.includeConnected.btnVip.setOnClickListener(this::onPurchaseClick);
    mBinding.includeConnected.btnGift.setOnClickListener(this::onGiftClick);
    mBinding.includeConnected.btnRequestGift.setOnClickListener(this::onGiftRequestClick);
    mBinding.includeConnected.btnSendGift.setOnClickListener(this::onSendGiftClick);
    mBinding.includeConnected.btnLiveFloat.setOnClickListener(this::onFloatClick);
    mBinding.includeConnected.btnQuickMsg.setOnClickListener(this::onQuickReplyClick);
    mHandler.removeCallbacks(mLoadingTextAnim);
    mHandler.removeCallbacks(mPassiveLoadingTextAnim);
    if (!timeRunnableIsRunning && needExchangeView) {
      mHandler.post(mTimerRunnable);
    }
    resetSoundAndVibrator();
    mBinding.includeConnected.clRecharge.setOnClickListener(this::onCountdownRechargeClick);
    mBinding.includeConnected.tvRecharge.setOnClickListener(this::onVipClick);

    try {
      Map<String, Object> params = CallEventParams.buildCallParams(targetUser, accountResponse, mHotResponse, isPassive);
      params.put("duration", System.currentTimeMillis() - mStartTime);
      params.put("call_type", isPassive ? "2" : "1");
      ThinkingTracker.getInstance().trackWithMap("video_connected_enter_room", params);
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      Map<String, Object> params = CallEventParams.buildCallParams(targetUser, accountResponse, mHotResponse, isPassive);
      params.put("duration", System.currentTimeMillis() - mStartTime);
      params.put("status", "SUCCESS");
      params.put("im_status", IMClient.getInstance().isConnected() ? "1" : "3");
      params.put("reason_char", String.valueOf(streamStatus[0] + streamStatus[1] + streamStatus[2]));
      params.put("call_type", isPassive ? "2" : "1");
      ThinkingTracker.getInstance().trackWithMap("video_call_result", params);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void hideBeautyTips() {
    mBinding.includeConnected.liveBeautyTips.setVisibility(View.GONE);
  }

  private void showExitDialog() {
    // The OK button only closes the dialog; the cancel button ends the call through
    // onCloseConfirmed.
    HashMap<String, String> params = new HashMap<>();
    params.put("user_property", TrackingManager.getInstance().getUserProperty());
    MobclickAgent.onEvent(SocialApplication.getContext(), "liveroom_close_click ", params);
    String title = AppPrefs.getInstance().getUserInfo().getUserType() == 5 ? AppContext.getString(R.string.live_end) :
        AppContext.getString(R.string.end_call_title);
    PublicDialog dialog = PublicDialog.create(getSupportFragmentManager(), true, true, title, "",
        getString(R.string.call_continue_text),
        getString(R.string.end_call_text), false, true);
    dialog.setOKOnclickListener(v -> dialog.dismiss());
    dialog.setCancelOnclickListener(v -> onCloseConfirmed(dialog, v));
    dialog.show();
  }

  private void onDeclineClick(View view) {
    // In live mode, hanging up asks for confirmation first. A one-to-one call sends endCall at
    // once with the elapsed time cut to int and exits after the delay. A peer whose account data
    // has user type 5 also arms the end dialog.
    if (isFastClick()) {
      return;
    }
    if (isLive) {
      showExitDialog();
      try {
        Map<String, Object> params = CallEventParams.buildCallParams(targetUser, accountResponse, mHotResponse, isPassive);
        params.put("duration", System.currentTimeMillis() - mStartTime);
        params.put("call_type", isPassive ? "2" : "1");
        ThinkingTracker.getInstance().trackWithMap("video_call_click_hangup", params);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      int duration = (int) mConnectedTime;
      ImManager.getInstance().endCall(mHotResponse.getUid(), ChatIdHelper.toIMUser(mHotResponse), IMMediaCallType.VIDEO, duration, roomId);
      IMLogger.d("live video", "finish: click close");
      exit(this::exitAfterHangup);
      IMSTracker.getInstance().finish(IMSTracker.FinishReason.Close);
    }
    EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
    if (passiveData != null && passiveData.getUserType() == 5) {
      isClose = true;
    }
  }

  private void onAcceptClick(View view) {
    // If the account data is not there yet, the accept waits on the transfer screen until
    // setAccountData completes it; otherwise it goes through right away.
    MobclickAgent.onEvent(SocialApplication.getContext(), "video_call_accept");
    if (isFastClick()) {
      return;
    }
    if (passiveData == null) {
      updateTransitUI();
    } else {
      passiveAcceptClick();
      try {
        Map<String, Object> params = CallEventParams.buildCallParams(targetUser,
            accountResponse, mHotResponse, isPassive);
        params.put("duration", System.currentTimeMillis() - mStartTime);
        params.put("action", "1");
        ThinkingTracker.getInstance().trackWithMap("video_call_receive_click", params);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private long connectTime;

  private void passiveCallingUI() {
    // Fills the incoming screen and wires accept and hang-up only when a peer profile exists; the
    // loading text runs either way.
    if (mHotResponse != null) {
      MobclickAgent.onEvent(SocialApplication.getContext(), "video_call_show");
      Glide.with(this).load(mHotResponse.getAvatar())
          .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
              .circleCrop()
              .placeholder(R.drawable.head_placeholder))
          .listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                        Target<Drawable> target, boolean isFirstResource) {
              return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model,
                                           Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
              mBinding.includePassiveCalling.ripple.setResource(R.drawable.shape_calling_ripple);
              mBinding.includePassiveCalling.ripple.start();
              return false;
            }
          })
          .into(mBinding.includePassiveCalling.imgIcon);
      mBinding.includePassiveCalling.rippleAccept.setResource(R.drawable.shape_green_circlear_translate);
      mBinding.includePassiveCalling.rippleAccept.start();
      String name = mHotResponse.getNickname();
      int age = mHotResponse.getAge();
      name = name + AppContext.getResources().getString(R.string.age) + age;
      mBinding.includePassiveCalling.tvName.setText(name);

      Glide.with(this).load(mHotResponse.getCountryIcon())
          .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
          .into(mBinding.includePassiveCalling.imgLocation);
      mBinding.includePassiveCalling.tvLocation.setText(mHotResponse.getCountry());
      mBinding.includePassiveCalling.imgAccept.setOnClickListener(this::onAcceptClick);
      mBinding.includePassiveCalling.imgHang.setOnClickListener(this::onHangupClick);
    }
    startPassiveLoadingTextAnim();
  }

  private void onHangupClick(View view) {
    // isHang is set before the fast-click check, so even a filtered tap blocks a later automatic
    // accept. The button is disabled, the decline is sent, and both the receive and the cancelled
    // events are logged.
    isHang = true;
    if (isFastClick()) {
      return;
    }
    if (!TextUtils.isEmpty(mRobotUrl)) {
      MobclickAgent.onEvent(SocialApplication.getContext(), "call_video_hangup");
    }
    mBinding.includePassiveCalling.imgHang.setEnabled(false);
    ImManager.getInstance().declineCall(mHotResponse.getUid(), ChatIdHelper.toIMUser(mHotResponse), IMMediaCallType.VIDEO, roomId);
    IMLogger.d("live video", "finish: click decline");
    exit(this::exitAfterAccept);
    IMSTracker.getInstance().finish(IMSTracker.FinishReason.Decline);
    try {
      Map<String, Object> params = CallEventParams.buildCallParams(targetUser, accountResponse, mHotResponse, isPassive);
      params.put("duration", System.currentTimeMillis() - mStartTime);
      params.put("action", "0");
      ThinkingTracker.getInstance().trackWithMap("video_call_receive_click", params);
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      Map<String, Object> params = CallEventParams.buildCallParams(targetUser, accountResponse, mHotResponse, isPassive);
      params.put("duration", System.currentTimeMillis() - mStartTime);
      params.put("call_type", "2");
      params.put("action", "0");
      ThinkingTracker.getInstance().trackWithMap("video_call_cancelled", params);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private volatile boolean isConnected;

  private void passiveAcceptClick() {
    // A hang-up wins over a pending accept. When checkState stops the call (robot video or payment
    // needed, with no delayed prompt), the prerecorded video starts; otherwise the caller's stream
    // is pulled.
    if (isHang) {
      return;
    }
    if (checkState(passiveData, false)) {
      startVideo();
    } else {
      IMSTracker.getInstance().setStep(IMSTracker.Step.Video_To_UI_Accept);
      startPlaying();
    }
  }

  private void handleFaceChangedUI() {
    // Nothing happens before the beauty renderer is attached. The first check waits
    // noTrackFaceDelay (2000 ms) and later checks run at once, because the delay is set to 0 after
    // the first use.
    if (mFuRenderer == null) {
      return;
    }
    mHandler.removeCallbacks(mNoTrackFaceRunnable);
    mHandler.postDelayed(mNoTrackFaceRunnable, noTrackFaceDelay);
    noTrackFaceDelay = 0;
  }

  private com.faceunity.FURenderer mFuRenderer;
  private int trackFaceStatus;
  private long noTrackFaceDelay = 2000L;
  private CountDownTimer mAutoCloseCountDownTimer;

  private void startPush() {
    // The stream id is the own user id, which is why peers pull streams named by uid. An extra
    // publish target is added when the live config flag is 1. The outcome arrives in
    // onPublishStateUpdate.
    if (isLive) {
      IMSTracker.getInstance().setStep(isPassive ? IMSTracker.Step.Live_To_ZEGO_Push : IMSTracker.Step.Live_From_ZEGO_Push);
    } else {
      IMSTracker.getInstance().setStep(isPassive ? IMSTracker.Step.Video_To_ZEGO_Push : IMSTracker.Step.Video_From_ZEGO_Push);
    }
    if (AppPrefs.getInstance().getLiveConfig().getPublishTargetFlag() == 1) {
      ZGBaseHelper.getInstance().getZegoLiveRoom().addPublishTarget(PushConfig.getPublishUrl() + mUserId,
          String.valueOf(mUserId), (i, s) -> AppLogger.getInstance().log(ZegoPublisher.class, "addPublishTarget, i : %d ; s : %s", i, s));
    }

    boolean success = ZegoPublisher.getInstance().startPublishing(String.valueOf(roomId), String.valueOf(mUserId), "", 0, CallState.isFromLiveRoom() ? 1 : 0);
    if (!success) {
      AppLogger.getInstance().log(ZegoPublisher.class, "推流失败, streamID : %s", String.valueOf(mUserId));
    }
  }

  private void startPlaying() {
    // Pulls the target's uid stream into the small card, preferring ImManager's call target uid
    // when it is positive. A successful pull arrives in onPlayStateUpdate, which swaps it to full
    // size.
    if (isLive) {
      IMSTracker.getInstance().setStep(isPassive ? IMSTracker.Step.Live_To_ZEGO_Pull : IMSTracker.Step.Live_From_ZEGO_Pull);
    } else {
      IMSTracker.getInstance().setStep(isPassive ? IMSTracker.Step.Video_To_ZEGO_Pull : IMSTracker.Step.Video_From_ZEGO_Pull);
    }
    long targetUid = ImManager.getInstance().getCallTargetUid() > 0 ? ImManager.getInstance().getCallTargetUid() : targetUserId;
    boolean success = ZegoPlayer.getInstance().startPlaying(String.valueOf(roomId),
        String.valueOf(targetUid), mBinding.includeConnected.textureSmall);
    if (!success) {
      AppLogger.getInstance().log(ZegoPublisher.class, "拉流失败, streamID ");
    }
  }

  private boolean isHang;

  @Override
  public void handleLiveUserInfo(ApiResponse<InRoomStatus> response) {
    if (response != null && response.getData() != null && response.getData().getIfInRoom()) {
      isTargetUserInLiveRoom = true;
    }
    if (CallState.isFromLiveRoom() && !isPageShowSent) {
      int isInLiveRoom = isTargetUserInLiveRoom ? 1 : 0;
      EventParams params = EventParams.wrap(CallEventParams.buildCallParams(targetUser,
          accountResponse, mHotResponse, isPassive));
      ThinkingTracker tracker = ThinkingTracker.getInstance();
      params.setInRoom(isInLiveRoom);
      params.putName("call_type", isPassive ? "2" : "1");
      tracker.trackWithParams("live_call_show", params);
      isPageShowSent = true;
    }
  }

  private boolean isPageShowSent;

  @Override
  public void setData(ApiResponse<RoomStatus> response) {
    setAccountData(response.getData());
  }

  /**
   * Convenience overloads for the full start method. This one takes isLive before isPassive, while
   * the full method takes isPassive first, so the order is swapped here; the stream defaults to -1
   * and there is no account data.
   */
  public static void start(Context context, RoomInfo2 roomInfo, boolean isLive, boolean isPassive, long duration) {
    start(context, roomInfo, isPassive, duration, isLive, -1, null, -1);
  }

  /**
   * Starts a passive session with zero duration for the given stream id.
   */
  public static void start(Context context, RoomInfo2 roomInfo, boolean isLive, long streamId) {
    start(context, roomInfo, true, 0, isLive, streamId, null, -1);
  }

  /**
   * Starts a passive one-to-one call tagged with a from-type.
   */
  public static void start(Context context, RoomInfo2 roomInfo, int fromType) {
    start(context, roomInfo, true, 0, false, -1, null, fromType);
  }

  /**
   * Starts an outgoing session with account data already loaded, so no call-info request is
   * needed.
   */
  public static void start(Context context, RoomInfo2 roomInfo, boolean isLive, RoomStatus data, int from) {
    start(context, roomInfo, false, 0, isLive, -1, data, from);
  }

  public static void start(Context context, RoomInfo2 roomInfo, boolean isPassive, long duration, boolean isLive,
      long streamId, RoomStatus data, int fromType) {
    context.startActivity(getStartIntent(context, roomInfo, isPassive, duration, isLive, streamId, data, fromType));
  }

  public static Intent getStartIntent(Context context, RoomInfo2 roomInfo, boolean isLive, boolean isPassive,
      long duration) {
    return getStartIntent(context, roomInfo, isPassive, duration, isLive, -1, null, -1);
  }

  /**
   * Created only in initSurfaceView, which runs only when a robot URL exists; startVideo returns
   * early without that URL.
   */
  private MediaPlayer mMediaPlayer;
  /**
   * Switches the timer to counting down and drawing progress against the video length.
   */
  private volatile boolean isReciprocal;
  private long mMediaPlayerDuration;
  private volatile boolean timeRunnableIsRunning;

  private void initSurfaceView() {
    // The player renders onto the video surface once it is created; the screen stays on while it
    // exists.
    mMediaPlayer = new MediaPlayer();
    SurfaceHolder holder = mBinding.videoView.getHolder();
    holder.addCallback(new SurfaceHolder.Callback() {
      @Override
      public void surfaceCreated(SurfaceHolder holder) {
        mMediaPlayer.setDisplay(holder);
      }

      @Override
      public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

      }

      @Override
      public void surfaceDestroyed(SurfaceHolder holder) {

      }
    });
    holder.setKeepScreenOn(true);
    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
  }

  private boolean checkState(RoomStatus response) {
    return checkState(response, true);
  }

  /**
   * Opens subscription once a VIP prompt has not already been opened by startVIP. Receivers are
   * tagged with their own source, and a pending delayed prompt is cancelled and the ring stopped
   * first.
   */
  private void startSubscription() {
    if (isRechargeSubscription) {
      return;
    }
    String from = isPassive ? "vip_answer_video" : PaySourceTracker.getInstance().getSubscribeSource();
    mHandler.removeCallbacks(goSubscription);
    resetSoundAndVibrator();
    ToastUtils.showType(1001);
    PaySourceTracker.getInstance().setSubscribeSource(from);
    SubscriptionActivity.start(LiveActivity.this, 6);
  }

  private void startPay() {
    // Cancels a pending delayed prompt and opens payment, with receivers tagged by their own
    // source.
    mHandler.removeCallbacks(goPay);
    resetSoundAndVibrator();
    ToastUtils.showType(1002);
    String source = isPassive ? "gems_answer_video" : PaySourceTracker.getInstance().getPaySource();
    PaySourceTracker.getInstance().setPaySource(source);
    PayActivity2.start(this);
  }

  private void startVIP() {
    isRechargeSubscription = true;
    SubscriptionActivity.start(this, 6);
  }

  private boolean checkState(RoomStatus response, boolean delay) {
    // Returns true when the real call must not go ahead, which happens when payment is needed or a
    // robot video replaces the peer. A free live session returns false at once. A non-VIP always
    // gets true: with a robot URL it returns directly; otherwise subscription opens at once, or
    // for an outgoing one-to-one call with delay it opens after mRandom plus 2000 ms (1500 gives
    // 3500). A VIP with enough balance gets false; otherwise the same pattern applies with
    // payment.
    boolean isVip = AppPrefs.getInstance().getUserInfo().getVipStatus() == 1;
    boolean hasRobotUrl = !TextUtils.isEmpty(mRobotUrl);
    if (isLive) {
      if (response != null && response.isLiveFree()) {
        return false;
      }
    }

    if (!isVip) {
      if (delay) {
        if (isPassive || isLive) {
          if (hasRobotUrl) {
            return true;
          }
          startSubscription();
        } else {
          mHandler.postDelayed(goSubscription, mRandom + 2000);
        }

      } else {
        if (hasRobotUrl) {
          return true;
        }
        startSubscription();
      }
      return true;
    }
    if (response != null && response.isBalanceEnough()) {
      return false;
    }
    if (delay) {
      if (isPassive || isLive) {
        if (hasRobotUrl) {
          return true;
        }
        startPay();
      } else {
        mHandler.postDelayed(goPay, mRandom + 2000);
      }
    } else {
      if (hasRobotUrl) {
        return true;
      }
      startPay();
    }
    return true;
  }

  private void showConnectingState() {
    // Switches the outgoing text to the transfer wording and starts the transfer animation.
    mChangeConnecting = true;
    changeUI(UI_TRANSIT);
  }

  private void initSound() {
    // Loads the ringing and end sounds in that order; the code plays 0 while ringing and 1 on
    // exits. All pattern slots are 1000 ms.
    mSoundPoolManager = new SoundPoolManager();
    mSoundPoolManager.load(this, new int[]{R.raw.call_incoming, R.raw.call_end});
    mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    for (int i = 0; i < MAX_COUNT; i++) {
      patter[i] = 1000;
    }
  }

  private void initCalling() {
    // Incoming calls start with every action hidden, and checkHangup inside the UI_PASSIVE_CALL
    // switch decides which ones appear. Outgoing calls show the calling screen with its dot
    // animation.
    if (isPassive) {
      mBinding.includePassiveCalling.imgHang.setVisibility(View.INVISIBLE);
      mBinding.includePassiveCalling.tvDecline.setVisibility(View.INVISIBLE);
      mBinding.includePassiveCalling.imgAccept.setVisibility(View.INVISIBLE);
      mBinding.includePassiveCalling.tvAccept.setVisibility(View.INVISIBLE);
      changeUI(UI_PASSIVE_CALL);
    } else {
      changeUI(UI_CALL);
      startLoadingTextAnim();
    }
  }

  private void startLoadingTextAnim() {
    mHandler.post(mLoadingTextAnim);
  }

  private void startPassiveLoadingTextAnim() {
    mHandler.post(mPassiveLoadingTextAnim);
  }

  private void startPassiveTransitLoadingTextAnim() {
    mHandler.post(mPassiveTransitLoadingTextAnim);
  }

  private void exit(Runnable runnable) {
    // Uses the generic call-ended text when no specific message is given.
    exit(runnable, AppContext.getResources().getString(R.string.call_another_tips));
  }

  private void exit(Runnable runnable, String msg) {
    // Stops sound and vibration, shows the toast, and runs the finishing runnable 1500 ms later so
    // the message can be read.
    IMLogger.d("media call", "exit msg = " + msg);
    resetSoundAndVibrator();
    ToastHelper.show(msg);
    mHandler.postDelayed(runnable, 1500);
  }

  /**
   * Every 500 ms it appends 0 to 3 dots by tick modulo 4, so tick 6 shows two. It keeps reposting
   * itself until updateConnectedUI or onDestroy removes it.
   */
  private Runnable mLoadingTextAnim = new Runnable() {

    private int tick;

    @Override
    public void run() {
      int count = tick % 4;
      String emptyStr = null;
      if (count == 0) {
        emptyStr = "";
      } else if (count == 1) {
        emptyStr = ".";
      } else if (count == 2) {
        emptyStr = "..";
      } else if (count == 3) {
        emptyStr = "...";
      }
      String text;
      if (mChangeConnecting) {
        text = mContext.getString(R.string.call_anchor_tran_connecting, emptyStr);
      } else {
        text = mContext.getString(R.string.call_connecting, emptyStr);
      }
      mBinding.includeCalling.tvCalling.setText(text);
      mHandler.postDelayed(this, 500);
      tick++;
    }
  };
  /**
   * Same dot cycle for the incoming screen; removed by updateTransitUI, updateConnectedUI and
   * onDestroy.
   */
  private Runnable mPassiveLoadingTextAnim = new Runnable() {

    private int tick;

    @Override
    public void run() {
      int count = tick % 4;
      String emptyStr = null;
      if (count == 0) {
        emptyStr = "";
      } else if (count == 1) {
        emptyStr = ".";
      } else if (count == 2) {
        emptyStr = "..";
      } else if (count == 3) {
        emptyStr = "...";
      }
      String text = mContext.getString(R.string.call_passive_connecting, emptyStr);
      mBinding.includePassiveCalling.tvCalling.setText(text);
      mHandler.postDelayed(this, 500);
      tick++;
    }
  };

  /**
   * Same dot cycle with the transfer wording on the incoming screen.
   */
  private Runnable mPassiveTransitLoadingTextAnim = new Runnable() {

    private int tick;

    @Override
    public void run() {
      int count = tick % 4;
      String emptyStr = null;
      if (count == 0) {
        emptyStr = "";
      } else if (count == 1) {
        emptyStr = ".";
      } else if (count == 2) {
        emptyStr = "..";
      } else if (count == 3) {
        emptyStr = "...";
      }
      String text;
      text = mContext.getString(R.string.call_anchor_tran_connecting, emptyStr);
      mBinding.includePassiveCalling.tvCalling.setText(text);
      mHandler.postDelayed(this, 500);
      tick++;
    }
  };

  private Runnable mTimerRunnable = new Runnable() {
    @Override
    public void run() {
      // running past the allowed duration is handled like an insufficient balance
      boolean inDuration = mDuration == 0 || mConnectedTime <= mDuration;
      // Each tick first checks end conditions. A server END within the limit shows toast type
      // 1004; an exceeded limit or a balance error shows type 1002. For non-waiting users the
      // session signal is sent and the timer stops. A waiting type-5 user in live mode only drops
      // the viewer and keeps ticking. With a limit of 300000 ms, a clock of 301000 counts as over.
      if (inDuration && imMediaCallError != null && imMediaCallError == IMMediaCallError.MEDIA_CALL_END) {
        if (!isAnchorOnLive) {
          errorExit(1004);
          IMSTracker.getInstance().finish(IMSTracker.getInstance().toFinishReason(imMediaCallError));
        }
        if (isLive) {
          if (isLiving) {
            IMLogger.log("live video", "close: error = MEDIA_CALL_END");
            ImManager.getInstance().closeLive(targetUserId, liveRoomId, liveStreamId);
            isLiving = false;
            if (isAnchorOnLive && LiveRecordHelper.getInstance().isRecording()) {
              LiveRecordHelper.getInstance().stopRecording();
            }
          }
        } else {
          int duration = (int) mConnectedTime;
          ImManager.getInstance().endCall(mHotResponse.getUid(), ChatIdHelper.toIMUser(mHotResponse), IMMediaCallType.VIDEO, duration, roomId);
        }
        if (!isAnchorOnLive && passiveData != null && passiveData.getUserType() == 5) {
          isClose = true;
        }
        if (!isAnchorOnLive) {
          return;
        }
      } else if (!inDuration || (imMediaCallError != null && imMediaCallError == IMMediaCallError.INSUFFICIENT_BALANCE)) {
        if (!isAnchorOnLive) {
          errorExit(1002);
          IMSTracker.getInstance().finish(IMSTracker.FinishReason.Error_INSUFFICIENT_BALANCE);
        }
        if (isLive) {
          if (isLiving) {
            IMLogger.log("live video", "close: error = INSUFFICIENT_BALANCE");
            ImManager.getInstance().closeLive(targetUserId, liveRoomId, liveStreamId);
            isLiving = false;
            if (isAnchorOnLive && LiveRecordHelper.getInstance().isRecording()) {
              LiveRecordHelper.getInstance().stopRecording();
            }
          }
        } else {
          int duration = (int) mConnectedTime;
          ImManager.getInstance().endCall(mHotResponse.getUid(), ChatIdHelper.toIMUser(mHotResponse), IMMediaCallType.VIDEO, duration, roomId);
        }
        if (!isAnchorOnLive && passiveData != null && passiveData.getUserType() == 5) {
          isClose = true;
        }
        if (!isAnchorOnLive) {
          return;
        }
      }
      // A countdown that went below zero stops the timer, except for a waiting live user.
      if (mConnectedTime < 0 && !isAnchorOnLive) {
        mHandler.removeCallbacks(this);
        return;
      }
      timeRunnableIsRunning = true;
      mDate.setTime(mConnectedTime);
      mBinding.includeConnected.tvAllTime.setText(mSimpleDateFormat.format(mDate));
      mBinding.includeConnected.tvLiveTime.setText(mSimpleDateFormat.format(mDate));

      // In countdown mode, progress is the share of the video already played: a length of 30000
      // and a clock of 12000 give 18000 / 300 = 60. The clock then drops by 1000. Otherwise it
      // rises by 1000.
      if (isReciprocal) {
        int value = 0;
        if (mMediaPlayerDuration / 100 > 0) {
          value = (int) ((mMediaPlayerDuration - mConnectedTime) / (mMediaPlayerDuration / 100));
        }
        mBinding.includeConnected.progress.setProgress(value);
        mBinding.includeConnected.tvLiveRechargeTime.setText(mSecondSimpleDateFormat.format(mDate));
        mConnectedTime -= 1000;
      } else {
        mConnectedTime += 1000;
      }
      mHandler.postDelayed(this, 1000);
      // The server-side call timer is told the current clock every tick.
      ImManager.getInstance().updateCallDuration((int) mConnectedTime);
    }

  };

  private void errorExit(int type) {
    // Plays the end sound and shows the toast type passed in before the delayed exit.
    mSoundPoolManager.playOnce(1);
    ToastUtils.showType(type);
    IMLogger.d("live video", "finish: errorExit type = " + type);
    exit(this::exitAfterError);
  }

  private long mStartTime;

  public static void start(Context context, int fromType, long connectionDuration, RoomInfo2 roomInfo2, long streamId,
      IMLiveVideoConnectNotify connectInfo) {

    // Start used for a session that is already connected: it passes the elapsed time, stream id,
    // peer and optional connect notice. It leaves out the passive and live extras and does not add
    // the clear-top flags that getStartIntent uses.
    Intent intent = new Intent(context, LiveActivity.class);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.putExtra("CONNECTION_DURATION", connectionDuration);
    intent.putExtra("STREAM_ID", streamId);
    intent.putExtra("USER", roomInfo2);
    intent.putExtra("FROM_TYPE", fromType);
    if (connectInfo != null) {
      intent.putExtra("CONNECTION_INFO", (Serializable) connectInfo);
    }
    context.startActivity(intent);
  }

  public static Intent getStartIntent(Context context, RoomInfo2 roomInfo, boolean isPassive, long duration, boolean isLive,
      long streamId, RoomStatus data, int fromType) {
    // Clear-top and single-top let a running instance receive the launch in onNewIntent. A
    // non-activity context needs the new-task flag before it can start an activity.
    Intent intent = new Intent(context, LiveActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.putExtra("USER", roomInfo);
    intent.putExtra("IS_PASSIVE", isPassive);
    intent.putExtra("DURATION", duration);
    intent.putExtra("IS_LIVE", isLive);
    intent.putExtra("STREAM_ID", streamId);
    intent.putExtra("ACCOUNT_DATA", data);
    intent.putExtra("FROM_TYPE", fromType);
    return intent;
  }

  @Override
  public void showLoadingError() {
    errorExit(1002);
    IMSTracker.getInstance().finish(IMSTracker.FinishReason.Error_INSUFFICIENT_BALANCE);
  }

  @Override
  public void showErrorNetwork() {
    errorExit(1000);
    IMSTracker.getInstance().finish(IMSTracker.FinishReason.NetFail);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    if (requestCode == 101) {
      ZegoPublisher.getInstance().startPreview(mBinding.textureFull, CallState.isFromLiveRoom() ? 1 : 0);
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  // faceunity
  @Override
  public void onTrackStatusChanged(int type, int status) {
    // Stores the latest tracking status, where 0 is handled as no face, and re-runs the face check
    // right away once the first delay has passed.
    trackFaceStatus = status;
    handleFaceChangedUI();
  }

  /**
   * While a viewer is attached, only the keep-face hint toggles and any auto-close is cancelled.
   * While waiting, a missing face shows the overlay and starts the 5-second auto-close, and a face
   * shows the waiting hint and cancels it.
   */
  private Runnable mNoTrackFaceRunnable = new Runnable() {

    @Override
    public void run() {
      if (isLiving) {
        if (trackFaceStatus == 0) {
          mBinding.includeConnected.tvLiveKeepFace.setVisibility(View.VISIBLE);
          mBinding.includeConnected.overLayerView.setVisibility(View.INVISIBLE);
          mBinding.includeConnected.tvNoFaceDetect.setVisibility(View.INVISIBLE);
        } else {
          mBinding.includeConnected.tvLiveKeepFace.setVisibility(View.GONE);
          mBinding.includeConnected.overLayerView.setVisibility(View.INVISIBLE);
          mBinding.includeConnected.tvNoFaceDetect.setVisibility(View.INVISIBLE);
        }
        mBinding.includeConnected.tvLiveWaitingUser.setVisibility(View.GONE);
        cancelTimerCloseByLiveNoFace();
      } else {
        if (trackFaceStatus == 0) {
          mBinding.includeConnected.tvLiveKeepFace.setVisibility(View.VISIBLE);
          mBinding.includeConnected.overLayerView.setVisibility(View.VISIBLE);
          mBinding.includeConnected.tvNoFaceDetect.setVisibility(View.VISIBLE);
          mBinding.includeConnected.tvLiveWaitingUser.setVisibility(View.GONE);
          timerCloseByLiveNoFace();
        } else {
          mBinding.includeConnected.tvLiveKeepFace.setVisibility(View.GONE);
          mBinding.includeConnected.overLayerView.setVisibility(View.INVISIBLE);
          mBinding.includeConnected.tvNoFaceDetect.setVisibility(View.INVISIBLE);
          mBinding.includeConnected.tvLiveWaitingUser.setVisibility(View.VISIBLE);
          cancelTimerCloseByLiveNoFace();
        }
      }
    }
  };

  private Runnable mRechargeTimeRunnable = new Runnable() {
    @Override
    public void run() {
      // Progress is the share of the threshold used up: a threshold of 60000 and a left time of
      // 45000 give 15000 / 600 = 25. The time then drops by 1000 and the seconds are shown. Once
      // it goes below zero the countdown stops and isRecharge is cleared so checkRechargeTime can
      // start it again.
      if (mLeftTime < 0) {
        mBinding.includeConnected.clRecharge.setVisibility(View.VISIBLE);
        isRecharge = false;
        mHandler.removeCallbacks(this);
      } else {
        Long pre = AppPrefs.getInstance().getRechargeTime();
        int progress = (int) ((pre - mLeftTime) / (pre / 100));
        mLeftTime -= 1000;
        mDate.setTime(mLeftTime);
        mBinding.includeConnected.progress.setProgress(progress);
        mBinding.includeConnected.tvLiveRechargeTime.setText(mSecondSimpleDateFormat.format(mDate));
        mHandler.postDelayed(this, 1000);
      }
    }
  };

  private boolean isRecharge;

  private boolean isAnchorOnLive;

  private void startVideo() {
    // Plays the prerecorded video in place of a peer. It returns early without a robot URL.
    // Otherwise it logs whether a local file is used, switches to the seconds format and countdown
    // mode, shows the video and the passive connected screen, and starts preparing the video;
    // onVideoPrepared and onVideoCompleted handle what follows.
    oldDuration = System.currentTimeMillis();
    if (TextUtils.isEmpty(mRobotUrl)) {
      return;
    }
    String videoUrl = getLocationVideoUrl();
    HashMap<String, String> params = new HashMap<>();
    if (!TextUtils.isEmpty(videoUrl)) {
      params.put("type", "1");
    } else {
      params.put("type", "0");
    }
    MobclickAgent.onEvent(SocialApplication.getContext(), "call_video_playable", params);
    FirebaseTracker.getInstance().logEventParams("call_video_playable", params);
    mSimpleDateFormat = new SimpleDateFormat("s", Locale.getDefault());
    mBinding.includeConnected.clRecharge.setVisibility(View.INVISIBLE);
    mBinding.loadingProgress.setVisibility(View.VISIBLE);
    MobclickAgent.onEvent(SocialApplication.getContext(), "call_video_accept");
    isReciprocal = true;
    mBinding.videoView.setVisibility(View.VISIBLE);
    exchangeView();
    // 在播放视频时，显示倒计时
    changeUI(UI_CONNECTED_PASSIVE);
    mMediaPlayer.setOnPreparedListener(this::onVideoPrepared);
    mMediaPlayer.setOnCompletionListener(this::onVideoCompleted);
    try {
      mMediaPlayer.prepareAsync();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void finish() {
    super.finish();
    // keepEngineForFloatWindow is set only when the call moves to the floating window; the engine
    // is then kept for it. The rest below still runs.
    if (!keepEngineForFloatWindow) {
      ZGBaseHelper.getInstance().release();
    }
    // Live-room calls switch the mode-1 camera back off.
    if (CallState.isFromLiveRoom()) {
      ZegoAudioHelper.getInstance().enableCameraWithMode(false, 1);
    }
    ZGBaseHelper.getInstance().setTrackStatusListener(null);
    // Leaves the room that login, publishing and pulling all used.
    ZGBaseHelper.getInstance().logoutRoom(String.valueOf(roomId));
    UserInfo me = AppPrefs.getInstance().getUserInfo();

    if (me.getUserType() == 5 && LiveRecordHelper.getInstance().isRecording()) {
      LiveRecordHelper.getInstance().stopRecording();
    }

    // Spend is logged only for VIP type-1 users with a positive clock, in started minutes: 125000
    // ms is 2 minutes plus 5 seconds, which rounds up to 3, times the stored video price.
    if (mConnectedTime > 0) {
      if (me != null && me.getVipStatus() == 1 && me.getUserType() == 1) {
        long seconds = mConnectedTime / 1000;
        long second = seconds % 60;
        long minutes = seconds / 60;
        if (second != 0) {
          minutes += 1;
        }
        Map<String, Object> spendParams = new HashMap<>();
        spendParams.put("item_name", "video_call");
        spendParams.put("virtual_currency_name", "gem");
        spendParams.put("value", String.valueOf(minutes * AppPrefs.getInstance().getCallVideoPrice()));
        FirebaseTracker.getInstance().logEventValues("spend_virtual_currency", spendParams);
      }
    }
  }
}
