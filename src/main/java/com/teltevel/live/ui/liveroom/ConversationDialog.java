/*
 * Runs a bottom dialog inside a live room that shows a conversation list and, once an item is
 * picked, a single chat view with an input bar, a message list and a gift panel. Picking a
 * conversation stores convId and targetUser, rebinds the message list and swaps the two layouts.
 * The back button reloads the list and swaps the layouts back. Text, voice, image, private-picture
 * and gift sends all build messages for the current convId and pass them to the IM manager or
 * GiftSender. A keyboard-height listener animates the sheet up and shrinks the chat area, EventBus
 * carries conversation-selection and call-start events between attach and detach, and translation
 * tries the device first and then the server, with paid unlocks checked against a locally cached
 * gem balance.
 */
package com.teltevel.live.ui.liveroom;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.AppSettings;
import com.cloud.im.ChatMessageBuilder;
import com.cloud.im.IMClient;
import com.cloud.im.IMSApplication;
import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.http.model.IMGiftList;
import com.cloud.im.http.service.IMApiService;
import com.cloud.im.liveroom.ImManager;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.message.GiftScene;
import com.cloud.im.model.newmsg.AnchorCheckEntity;
import com.cloud.im.model.newmsg.AnswerEntity;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.ConversationInfo;
import com.cloud.im.model.newmsg.GiftRequestEntity;
import com.cloud.im.model.newmsg.GuidanceEntity;
import com.cloud.im.model.newmsg.LikeEntity;
import com.cloud.im.model.newmsg.MediaCallEntity;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.model.newmsg.PrivacyPicEntity;
import com.cloud.im.model.newmsg.QuestionEntity;
import com.cloud.im.model.newmsg.ViewProfileEntity;
import com.cloud.im.socket.api.ClientApi;
import com.cloud.im.storage.dao.MessageStore;
import com.cloud.im.storage.dao.UserStore;
import com.cloud.im.ui.image.IMImagePagerActivity;
import com.cloud.im.ui.image.IMImagePreviewActivity;
import com.cloud.im.ui.helper.TranslateHelper;
import com.cloud.im.ui.voice.VoicePlayer;
import com.cloud.im.ui.widget.input.AnswerCallback;
import com.cloud.im.ui.widget.input.GiftCallback;
import com.cloud.im.ui.widget.input.IMInputView;
import com.cloud.im.ui.widget.input.InputCallback;
import com.cloud.im.ui.widget.input.MenuCallback;
import com.cloud.im.user.UserInfo;
import com.cloud.im.util.CollectionUtils;
import com.cloud.im.util.DeviceUtils;
import com.cloud.im.util.FileUtils;
import com.cloud.im.util.IMLogger;
import com.cloud.im.util.PermissionUtils;
import com.teltevel.live.R;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.analytics.Analytics;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.ConfigInfoResponse;
import com.teltevel.live.api.model.QuickReplyItem;
import com.teltevel.live.base.helper.utils.EmptyUtils;
import com.teltevel.live.databinding.LiveRoomConversationBinding;
import com.teltevel.live.firebase.FirebaseTracker;
import com.teltevel.live.limit.CallGate;
import com.teltevel.live.manager.GiftSender;
import com.teltevel.live.manager.TrackingManager;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.audio.dialog.QuickMessageDialog;
import com.teltevel.live.ui.conversation.ConversationCacheHelper;
import com.teltevel.live.ui.details.DetailsActivity;
import com.teltevel.live.ui.dialog.PublicDialog;
import com.teltevel.live.ui.event.ChatOpenEvent;
import com.teltevel.live.ui.livecompat.CompatBaseBottomDialog;
import com.teltevel.live.ui.message.IMChatActivity;
import com.teltevel.live.ui.message.event.ConversationSelectEvent;
import com.teltevel.live.ui.message.gift.GiftRequestDialog;
import com.teltevel.live.ui.message.gift.GiftViewDialog;
import com.teltevel.live.ui.message.privacypic.PrivacyPicSendDialog;
import com.teltevel.live.ui.message.privacypic.PrivacyUnlockDialog;
import com.teltevel.live.ui.pay.PayActivity2;
import com.teltevel.live.ui.subscription.SubscriptionActivity;
import com.teltevel.live.utils.AppContext;
import com.teltevel.live.utils.AppFlags;
import com.teltevel.live.utils.AppUpdater;
import com.teltevel.live.utils.BehaviorLogger;
import com.teltevel.live.utils.KeyboardHeightProvider;
import com.teltevel.live.utils.LanguageUtils;
import com.teltevel.live.utils.RoomNavigator;
import com.teltevel.live.utils.PaySourceTracker;
import com.teltevel.live.utils.ToastUtils;
import com.teltevel.live.utils.ToastUtils2;
import com.teltevel.live.utils.activity.ActivityStack;
import com.teltevel.live.utils.glide.ImageTransform;
import com.teltevel.live.widget.JumpHelper;
import com.teltevel.stats.core.report.StatsReporter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationDialog extends CompatBaseBottomDialog<LiveRoomConversationBinding> {

    /**
     * Started in initLiveRoomViewAndData and closed in onDestroyView; it reports keyboard heights
     * to onKeyboardHeightChanged.
     */
    private KeyboardHeightProvider heightProvider;
    /**
     * True from a positive keyboard-height report until the next zero report; hideKeyboardPanel
     * reads it so it skips the collapse animation when nothing was raised.
     */
    private boolean isKeyboardShowing;

    /**
     * The last positive keyboard height. The collapse animation starts the sheet at minus this
     * value and slides it back to zero.
     */
    private int panelHeight;

    /**
     * Identifier of the open conversation. It stays 0 until startChat sets it, and every message
     * builder and server call here uses it.
     */
    private long convId;
    /**
     * Peer of the open conversation, looked up from UserStore when a list item is clicked. It is
     * null until then, and isVip, the sends and the head click all read it.
     */
    private UserInfo targetUser;

    /**
     * Output URI given to the camera. onActivityResult reads it back for request code 1000,
     * because the capture is written there.
     */
    private Uri imageUri;

    /**
     * The current keyboard animation. beginTranslation cancels it if it is still running before
     * starting the next one.
     */
    private ValueAnimator valueAnimator;
    /**
     * Locally cached gem balance. It is refreshed from AppPrefs at init and before a translation
     * purchase, and it is lowered locally after a successful unlock or purchase, without a server
     * read.
     */
    private int balance = AppPrefs.getInstance().getUserInfo().getBalance();
    /**
     * Reference height. The animation takes about 34 percent of it as the largest shrink or growth
     * of the chat layout.
     */
    private int chatLayoutHeight;

    public ConversationDialog(String trackingFragment) {
        super(trackingFragment);
    }

    @Override
    protected int getLiveRoomContentId() {
        return R.layout.live_room_conversation;
    }

    /**
     * Wires the list callbacks, keyboard tracking, and the back and dismiss clicks, then sets up
     * the input bar, the message list and the gift list request, in that order.
     */
    @Override
    protected void initLiveRoomViewAndData() {
        mBinding.convList.setItemClickCallback((view, action, c, position) -> onConvItemClick(view, action, c, position));
        mBinding.convList.setDataLoadedCallback(count -> updateEmptyView(count));
        mBinding.convList.setInLiveRoom(true);
        mBinding.convList.setRefreshEnabled(false);

        // With ADJUST_NOTHING the window does not resize for the soft keyboard, so the keyboard
        // listener below moves the sheet itself through translation.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        heightProvider = new KeyboardHeightProvider(getActivity());
        heightProvider.start();
        heightProvider.setListener(height -> onKeyboardHeightChanged(height));

        mBinding.includeChat.back.setOnClickListener(view -> onBackClick(view));
        mBinding.topMargin.setOnClickListener(view -> onTopMarginClick(view));
        // Scales the screen height by 510/360. On a screen 1920 pixels high this gives 1920 × 510
        // / 360 = 2720.
        chatLayoutHeight = (int) (AppFlags.getScreenHeight() * 510f / 360f);
        // Re-reads the balance so that any change made since construction is used.
        balance = AppPrefs.getInstance().getUserInfo().getBalance();
        initInputView();
        initMsgList();
        initGift();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        String path;
        switch (requestCode) {
            case 1001:
                // The picker returns the chosen image as the intent's data URI, so a missing
                // intent or URI ends the method here.
                if (data == null || data.getData() == null) {
                    return;
                }
                path = FileUtils.getFilePath(getActivity(), data.getData());
                IMLogger.debug("chat", "take path = " + path);
                if (CollectionUtils.isNotEmpty(path)) {
                    sendImageMsg(path);
                }
                break;
            case 1000:
                // The camera result is read from imageUri, which was set when the capture started,
                // rather than from the returned intent.
                if (imageUri == null) {
                    return;
                }
                path = FileUtils.getFilePath(getActivity(), imageUri);
                if (CollectionUtils.isNotEmpty(path)) {
                    IMLogger.debug("chat", "select path = " + path);
                    sendImageMsg(path);
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Registration here is paired with unregistration in onDetach, so this subscriber only
        // receives events while attached.
        EventBus.getDefault().register(this);
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenStyle);
    }

    @Override
    public void onDestroyView() {
        // Stops the keyboard listener started at init so that it no longer calls back into a
        // destroyed view.
        heightProvider.close();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * Selects the conversation carried by the event in the conversation list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickConversationItemEvent(ConversationSelectEvent event) {
        // Type 0 is the value this dialog posts itself in onConvItemClick, so its own selection
        // events are dropped here. The null check skips events that arrive while no view is bound.
        if (mBinding == null || event.type == 0) {
            return;
        }
        mBinding.convList.selectConversation(event.convId);
    }

    /**
     * Asks the server to unlock a private picture, sending a fresh UUID, the current time, convId,
     * the file id and the message id. The response is handled on the main thread by
     * onPrivacyPicUnlocked; a network error only prints and shows error tip 1002.
     */
    public void doUnlockPrivacyPic(PrivacyPicEntity priPic, int position, String msgId) {
        ApiClient.getService()
                .unlockPic(UUID.randomUUID().toString(), System.currentTimeMillis(), convId, priPic.fileId, msgId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> this.onPrivacyPicUnlocked(priPic, position, response), throwable -> {
                    throwable.printStackTrace();
                    ToastUtils.showErrorTip(1002);
                });
    }

    /**
     * Called from the server translation callback with a positive code, which is used as the
     * price. A VIP sees a dialog whose text formats that price and whose confirm button buys
     * translation through onTranslateBuyConfirm. Anyone else sees a subscribe prompt.
     */
    public void handleTranslateError(int diamond) {
        if (isVip()) {
            PublicDialog dialog = PublicDialog.create(getChildFragmentManager(), true, false, getString(R.string.dialog_translate_title),
                    String.format(getString(R.string.dialog_translate_content), diamond), getString(R.string.general_gems),
                    getString(R.string.general_cancel));
            dialog.show();
            dialog.setCancelOnclickListener(view -> dialog.dismiss());
            dialog.setOKOnclickListener(view -> onTranslateBuyConfirm(dialog, diamond, view));
        } else {
            PublicDialog dialog = PublicDialog.create(getChildFragmentManager(), true, false, getString(R.string.dialog_translate_title),
                    getString(R.string.dialog_translate_content2), getString(R.string.general_subscribe),
                    getString(R.string.general_cancel));
            dialog.show();
            dialog.setCancelOnclickListener(view -> dialog.dismiss());
            dialog.setOKOnclickListener(view -> onSubscribeConfirm(dialog, view));
        }
    }

    /**
     * Collapses the sheet by animating with a height of 0. It does nothing when there is no
     * binding or when no keyboard was reported as shown.
     */
    public void hideKeyboardPanel() {
        if (mBinding == null || !isKeyboardShowing)
            return;
        beginTranslation(0);
    }

    public void sendGift(IMGiftBean gift) {
        // User type 5 in the stored profile selects the ANCHOR_SEND_GIFT scene; every other type
        // sends with NORMAL.
        sendGift(gift, AppPrefs.getInstance().getUserInfo().getUserType() == 5 ? GiftScene.ANCHOR_SEND_GIFT : GiftScene.NORMAL);
    }

    /**
     * Delegates to GiftSender with the current convId and targetUser. create can return null, in
     * which case nothing is sent.
     */
    public void sendGift(IMGiftBean gift, GiftScene scene) {
        GiftSender sender = GiftSender.create(getActivity(), mBinding.includeChat.inputView, null,
                convId, targetUser, gift, scene);
        if (sender != null) {
            sender.send();
        }
    }

    /**
     * Sends a picture from a local path. Files over the size limit and blocked sends stop early.
     * For user type 5 a private-picture send dialog appears instead of an immediate send; for
     * other users the path goes out directly as a plain image message.
     */
    public void sendImageMsg(String path) {
        // The limit is 10 × 1024 × 1024 = 10,485,760 bytes. A file of exactly that size passes;
        // one byte more shows the "Max 10M" toast.
        if (FileUtils.getFileSize(path) > 10 * 1024 * 1024) {
            ToastUtils2.makeText(IMSApplication.getInstance(), "Max 10M", 0).show();
            return;
        }
        if (ImManager.getInstance().isSendBlocked()) {
            return;
        }
        if (CollectionUtils.isNotNull(AppPrefs.getInstance().getUserInfo()) &&
                AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            ConfigInfoResponse configInfoResponse = AppPrefs.getInstance().getConfigInfo();
            // When no config is cached, the defaults are price 100, free-coin value 50 and expiry
            // 15000.
            int minPrice = CollectionUtils.isNotNull(configInfoResponse) ? configInfoResponse.getViewPrivacyImagePrice() : 100;
            int freeCoins = CollectionUtils.isNotNull(configInfoResponse) ? configInfoResponse.getViewPrivacyImageCoinPrice() : 50;
            int freedays = CollectionUtils.isNotNull(configInfoResponse) ? configInfoResponse.getViewPrivacyImageExpire() : 15000;
            // This message only feeds the dialog's preview. The send listeners below build a new
            // message from the same path and values.
            ChatMessageBuilder builder = ChatMessageBuilder.create(convId);
            builder.privacyPic(path, minPrice, freedays);
            ChatMessage msg = builder.toMessage();

            PrivacyPicSendDialog dialog = PrivacyPicSendDialog.create(getChildFragmentManager(), msg, freeCoins);
            dialog.show();
            // The private option sends the priced private-picture type, while the free option
            // sends the same file as an ordinary image.
            dialog.setSendPrivacyClickListener(view -> this.onPrivacyPicSendClick(dialog, path, minPrice, freedays, view));
            dialog.setSendFreeClickListener(view -> this.onPrivacyPicFreeSendClick(dialog, path, view));
        } else {
            ImManager imManager = ImManager.getInstance();
            ChatMessageBuilder builder = ChatMessageBuilder.create(convId);
            builder.image(path);
            imManager.sendMessage(builder.toMessage(), targetUser, false);
        }
    }

    /**
     * Text goes through sendTextMessage, while voice and image use sendMessage with false. Nothing
     * is sent while the IM manager reports sending as blocked.
     */
    public void sendTextMsg(String msgContent) {
        if (ImManager.getInstance().isSendBlocked()) {
            return;
        }
        final ImManager imManager = ImManager.getInstance();
        ChatMessageBuilder builder = ChatMessageBuilder.create(convId);
        builder.text(msgContent);
        imManager.sendTextMessage(builder.toMessage(), targetUser);
    }

    /**
     * Sends a recorded voice clip with its duration for the current conversation. Blocked sends
     * are dropped without any message to the user.
     */
    public void sendVoiceMsg(String path, int duration) {
        if (ImManager.getInstance().isSendBlocked()) {
            return;
        }
        ImManager imManager = ImManager.getInstance();
        ChatMessageBuilder builder = ChatMessageBuilder.create(convId);
        builder.voice(path, duration);
        imManager.sendMessage(builder.toMessage(), targetUser, false);
    }

    /**
     * Raises the sheet for a positive keyboard height. Zero or negative heights are ignored here
     * and handled by hideKeyboardPanel.
     */
    public void showKeyboardPanel(int keyboardHeight) {
        if (mBinding == null || keyboardHeight <= 0)
            return;
        beginTranslation(keyboardHeight);
    }

    /**
     * Sets the tracking sources, then requests the call by posting a ChatOpenEvent carrying
     * convId, the call type's value and targetUser.
     */
    public void startMediaCall(IMMediaCallType type) {
        if (type == IMMediaCallType.VIDEO) {
            // Only VIDEO records the bot-chat source "botchat". It is recorded again with
            // "live_room" below, and every call type goes out as one ChatOpenEvent with the chat
            // source code.
            AppPrefs.getInstance().setChatSource("botchat");
        }
        // VIDEO and LIVE_VIDEO set the call source. VOICE leaves whatever call source was set
        // before.
        if (type == IMMediaCallType.VIDEO || type == IMMediaCallType.LIVE_VIDEO) {
            PaySourceTracker.getInstance().setCallSource("botchat");
        }
        // The subscribe and pay sources get the video values for every call type, voice included.
        PaySourceTracker.getInstance().setSubscribeSource("vip_im_video");
        PaySourceTracker.getInstance().setPaySource("gems_im_video");
        AppPrefs.getInstance().setChatSource("live_room");
        ChatOpenEvent.source = "live_room";
        EventBus.getDefault().post(new ChatOpenEvent(convId, type.value(), targetUser, TrackingManager.SOURCE_CHAT));
    }

    /**
     * Runs the unlock checks in order. Non-VIP users get error tip 1001 and the subscription
     * screen. VIPs whose cached balance is below the price go to the payment screen. Otherwise the
     * unlock proceeds, through a confirm dialog when the preference asks for one. With a balance
     * of 20 and a price of 30, the payment screen opens.
     */
    public void unlockPrivacyPic(PrivacyPicEntity priPic, int position, String msgId) {
        if (isVip()) {
            if (balance >= priPic.diamond) {
                if (AppPrefs.getInstance().isUnlockPrivacyPicDialog()) {
                    PrivacyUnlockDialog dialog = PrivacyUnlockDialog.create(getChildFragmentManager(), priPic.diamond);
                    dialog.show();
                    dialog.setOkClickListener(view -> this.onPrivacyUnlockConfirm(dialog, priPic, position, msgId, view));
                } else {
                    doUnlockPrivacyPic(priPic, position, msgId);
                }

            } else {
                ToastUtils.showErrorTip(1002);
                PaySourceTracker.getInstance().setPaySource("gems_anchor_photos");
                PayActivity2.start(getActivity());
            }

        } else {
            ToastUtils.showErrorTip(1001);
            SubscriptionActivity.start(getActivity(), 1);
        }
    }

    /**
     * Applies one animation frame as the fraction runs from 0 to 1. When showing, the sheet moves
     * from 0 to minus the keyboard height and the chat layout shrinks. When hiding, the sheet
     * moves from minus panelHeight back to 0 and the layout grows.
     */
    private void applyTranslationFrame(int keyboardHeight, float initialLayoutHeight,
                                       ValueAnimator animation) {
        float animatedFraction = (float) animation.getAnimatedValue();
        // For an 800-pixel keyboard at fraction 0.5 the offset is −400. When hiding with a
        // panelHeight of 800, it runs −800, −400 and 0 at fractions 0, 0.5 and 1.
        int translationY = (int) (keyboardHeight > 0 ?
                -keyboardHeight * animatedFraction :
                panelHeight * (animatedFraction - 1f));
        mBinding.getRoot().setTranslationY(translationY);

        float scale = 0.33999997f;
        // With a chatLayoutHeight of 2720 this is about 924.8 pixels, the full change in height
        // reached at fraction 1.
        float maxTargetHeight = chatLayoutHeight * scale;
        ViewGroup.LayoutParams layoutParams = mBinding.includeChat.chatLayout.getLayoutParams();
        float deltaHeight = animatedFraction * maxTargetHeight;
        // The layout starts from the height captured when the animation began. From 1500 pixels, a
        // full show ends at 575 and a full hide at 2424.
        int newHeight = (int) (keyboardHeight > 0 ?
                initialLayoutHeight - deltaHeight :
                initialLayoutHeight + deltaHeight);
        layoutParams.height = newHeight;
        mBinding.includeChat.chatLayout.setLayoutParams(layoutParams);
    }

    /**
     * Starts a 100 ms animation from 0 to 1 whose frames go to applyTranslationFrame; a keyboard
     * height of zero means collapse.
     */
    private void beginTranslation(int keyboardHeight) {
        boolean hasOldAnimation = valueAnimator != null && valueAnimator.isRunning();
        if (hasOldAnimation) {
            // Listeners are removed before cancelling so the old animation can no longer write
            // frames. The new animation then starts from the layout's current height, but its
            // translation restarts from its fixed start value.
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
            valueAnimator = null;
        }

        valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(100);
        // Store the initial height of layout before animation.
        float initialLayoutHeight = mBinding.includeChat.chatLayout.getHeight();
        // The captured height and the keyboard height are fixed inside the lambda, so every frame
        // computes from the same starting point rather than from the already-changed layout.
        valueAnimator.addUpdateListener(animation -> this.applyTranslationFrame(keyboardHeight, initialLayoutHeight, animation));
        valueAnimator.start();
    }

    /**
     * Returns to the list by reloading the conversations and hiding the chat view; convId and
     * targetUser keep their last values.
     */
    private void closeChat() {
        mBinding.convList.reload();
        mBinding.convLayout.setVisibility(View.VISIBLE);
        mBinding.includeChat.getRoot().setVisibility(View.GONE);
    }

    /**
     * Leaves the three gift modes (GIFT, GIFT_REQUEST, GIFT_ANCHOR). VIPs return to the common
     * input and others get the input blocked with RECV; any other input type is left as it is.
     */
    private void hideGiftLayout() {
        if (mBinding.includeChat.inputView.getInputType() == IMInputView.IMInputType.GIFT || mBinding.includeChat.inputView.getInputType() == IMInputView.IMInputType.GIFT_REQUEST || mBinding.includeChat.inputView.getInputType() == IMInputView.IMInputType.GIFT_ANCHOR) {
            if (isVip()) {
                mBinding.includeChat.inputView.setInputType(IMInputView.IMInputType.COMMON);
            } else {
                mBinding.includeChat.inputView.setBlock(ChatDirection.RECV);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void initGift() {
        // Loads the full gift list once at init. On success the list goes to the input view's gift
        // dialog; a failure is only printed.
        ApiClient.getService()
                .requestGiftAllList(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    this.onGiftListLoaded(response);
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * Configures the input bar with the recorder view, the VIP flag, the user type and video-call
     * visibility, then installs the input, menu, block, answer and gift callbacks and seeds the
     * gift balance.
     */
    private void initInputView() {
        mBinding.includeChat.inputView.setRecorderView(mBinding.includeChat.recorderView);
        // At init targetUser is normally still null, so only the profile's VIP status decides this
        // flag.
        mBinding.includeChat.inputView.setVip(isVip());
        mBinding.includeChat.inputView.setUserType(AppPrefs.getInstance().getUserInfo().getUserType());
        mBinding.includeChat.inputView.setVideoEnable(CallGate.isVideoCallVisible());
        mBinding.includeChat.inputView.setInputCallback(new InputCallback() {
            @Override
            public void onInputTextChanged(String msg) {
                // Typing in the box marks the current conversation as read.
                ImManager.getInstance().markRead(convId);
            }

            @Override
            public void onGiftLayoutToggled(boolean showGift) {
                if (showGift) {
                    // Scrolls to the bottom 200 ms after the gift panel opens; closing the panel
                    // schedules nothing.
                    new Handler().postDelayed(() -> refreshMessages(), 200);
                }
            }

            @Override
            public void onVoiceRecorded(String path, int duration) {
                // Recordings with an empty path or a zero duration are discarded.
                if (!TextUtils.isEmpty(path) && duration > 0) {
                    sendVoiceMsg(path, duration);
                }
            }

            @Override
            public void onSendText(String msg) {
                // The emptiness check runs on the untrimmed text, and the trimmed text is what
                // gets sent.
                if (CollectionUtils.isNotEmpty(msg)) {
                    sendTextMsg(msg.trim());
                }
            }

            @Override
            public void onFinishLive() {
                // Posts the plain string "FINISH_LIVE" on the default EventBus.
                EventBus.getDefault().post("FINISH_LIVE");
            }

            private void refreshMessages() {
                mBinding.includeChat.msgList.scrollToBottom();
            }
        });
        mBinding.includeChat.inputView.setMenuCallback(new MenuCallback() {
            @Override
            public void onGiftClick() {
                // User type 5 opens the anchor gift panel; every other type opens the regular one.
                mBinding.includeChat.inputView.setInputType(AppPrefs.getInstance().getUserInfo()
                        .getUserType() == 5 ? IMInputView.IMInputType.GIFT_ANCHOR : IMInputView.IMInputType.GIFT);
                MobclickAgent.onEvent(SocialApplication.getContext(), "chat_gift");
            }

            @Override
            public void onCameraClick() {
                // Opening the camera or the album also posts "FINISH_LIVE" right after the
                // permission request starts.
                takePhoto();
                EventBus.getDefault().post("FINISH_LIVE");

                MobclickAgent.onEvent(SocialApplication.getContext(), "chat_camera");
            }

            @Override
            public void onAlbumClick() {
                selectPhoto();
                EventBus.getDefault().post("FINISH_LIVE");

                MobclickAgent.onEvent(SocialApplication.getContext(), "chat_photo");
            }

            @Override
            public void onQuickMessageClick() {
                showQuickMessageDialog();
            }

            @Override
            public void onVoiceCallClick() {
                startMediaCall(IMMediaCallType.VOICE);
                MobclickAgent.onEvent(SocialApplication.getContext(), "chat_call_voice");

                BehaviorLogger.getInstance().logEvent("t_user_behavior", "e_call_audio", 1013, convId);

                // Peers of type 4 and type 5 log separate Firebase click events; other types and a
                // null peer log none.
                if (targetUser != null) {
                    if (targetUser.getType() == 4) {
                        FirebaseTracker.getInstance().logEvent("AI_Audio_Call_click");
                    } else if (targetUser.getType() == 5) {
                        FirebaseTracker.getInstance().logEvent("Anchor_Audio_Call_click");
                    }
                }
            }

            @Override
            public void onVideoCallClick() {
                // When the call gate reports its limit, only tip 1 appears. Otherwise the call is
                // recorded with the gate before it starts.
                if (CallGate.isVideoCallLimited()) {
                    ToastUtils.showTip(1);
                } else {
                    CallGate.recordVideoCall();
                    startMediaCall(IMMediaCallType.VIDEO);
                    MobclickAgent.onEvent(SocialApplication.getContext(), "chat_call_video");

                    BehaviorLogger.getInstance().logEvent("t_user_behavior", "e_call_video", 1013, convId);

                    if (targetUser != null) {
                        if (targetUser.getType() == 4) {
                            FirebaseTracker.getInstance().logEvent("AI_Video_Call_click");
                        } else if (targetUser.getType() == 5) {
                            FirebaseTracker.getInstance().logEvent("Anchor_Video_Call_click");
                        }
                    }
                }
            }
        });
        // Tapping the blocked input opens the subscription flow through onVipMessageBlockClick.
        mBinding.includeChat.inputView.setBlockCallback(() -> onVipMessageBlockClick());
        mBinding.includeChat.inputView.setAnswerCallback(new AnswerCallback() {

            // This flag lives in the single callback object installed at init and is set after the
            // first selection, whatever the request's outcome, so every later selection returns at
            // the check below.
            boolean answered = false;

            @Override
            public void onAnswerSelected(ChatMessage q, String inputMsg, AnswerEntity a) {
                if (answered) {
                    return;
                }
                // Before the report is sent, the input leaves answer mode: common input for VIPs,
                // a RECV block for everyone else.
                if (isVip()) {
                    mBinding.includeChat.inputView.setInputType(IMInputView.IMInputType.COMMON);
                } else {
                    mBinding.includeChat.inputView.setBlock(ChatDirection.RECV);
                }
                // Reports the chosen answer with the question's conversation, the typed text, and
                // the answer and script ids; failures are ignored.
                IMApiService.getInstance().requestQuestionReport(q.convId, inputMsg, a.answerId, a.scriptMessageId, new IMHttpCallback<Object>() {
                    @Override
                    public void onSuccess(IMHttpEntity<Object> entity) {
                        // On success the answer text is sent as a normal text message, then the
                        // question is flagged as answered and saved to MessageStore.
                        if (q.extensionData instanceof QuestionEntity) {
                            sendTextMsg(a.text);
                            ((QuestionEntity) q.extensionData).isAnswered = true;
                            MessageStore.getInstance().updateMessage(q);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg, String content) {

                    }
                });
                answered = true;
            }

        });
        mBinding.includeChat.inputView.setGiftCallback(new GiftCallback() {

            @Override
            public void onRechargeClick(View view) {
                // Recharging from the gift panel tags the pay source before opening the payment
                // screen.
                PaySourceTracker.getInstance().setPaySource("gems_im_gift");
                PayActivity2.start(getActivity());
            }

            @Override
            public void onGiftSend(int index, IMGiftBean gift, int num) {
                sendGift(gift);
                HashMap<String, String> params = new HashMap<>();
                params.put("giftItemId", gift.getId());
                MobclickAgent.onEvent(SocialApplication.getContext(), "chat_message_gift", params);

            }

            @Override
            public void onGuideClick() {
                // After the flag is saved, the value passed to setGuide is the negation of
                // shouldShowGiftGuide.
                AppPrefs.getInstance().setGiftGuideShowed(true);
                mBinding.includeChat.inputView.setGuide(!AppPrefs.getInstance().shouldShowGiftGuide());
            }

        });
        // Whenever the input bar's top edge moves, for example when a panel opens, the message
        // list scrolls to the bottom.
        mBinding.includeChat.inputView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> this.onInputLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

        // The balance is refreshed and shown only when a profile is stored.
        if (CollectionUtils.isNotNull(AppPrefs.getInstance().getUserInfo())) {
            balance = AppPrefs.getInstance().getUserInfo().getBalance();
            mBinding.includeChat.inputView.setGiftBalance(balance);
        }
    }

    /**
     * Binds the message list and routes its clicks, long clicks and gift sends back to this
     * dialog.
     */
    private void initMsgList() {
        // At init convId is 0 and targetUser null unless they were set earlier; setUserInfo binds
        // the list again once a conversation opens.
        mBinding.includeChat.msgList.bind(convId, targetUser, mBinding.includeChat.inputView, isVip());
        mBinding.includeChat.msgList.setItemClickCallback((view, action, m, position) -> onMsgItemClick(view, action, m, position));
        // Gift sends from inside the list use the same sendGift path as the input bar; recharge
        // and guide taps here do nothing.
        mBinding.includeChat.msgList.setGiftCallback(new GiftCallback() {
            @Override
            public void onRechargeClick(View view) {
            }

            @Override
            public void onGiftSend(int index, IMGiftBean gift, int num) {
                sendGift(gift);
            }

            @Override
            public void onGuideClick() {
            }
        });
        mBinding.includeChat.msgList.setItemLongClickCallback((view, action, m, position) -> this.onMsgLongClick(view, action, m, position));
    }

    /**
     * Guest profiles are never treated as VIP. Otherwise, a VIP status of 1 in the profile counts,
     * and so does chatting with a peer of type 2. A non-guest with status 0 talking to a type-2
     * peer is treated as VIP; the same user talking to any other peer is not.
     */
    private boolean isVip() {
        if (CollectionUtils.isGuestUser(AppPrefs.getInstance().getUserInfo())) {
            return false;
        }
        return AppPrefs.getInstance().getUserInfo().getVipStatus() == 1
                || (targetUser != null && targetUser.getType() == 2);
    }

    private void onBackClick(View v) {
        closeChat();
    }

    /**
     * Only ACTION_CLICK_ITEM is handled. It opens the chat when the clicked conversation's user is
     * in UserStore and logs an error otherwise; in both cases it posts a selection event.
     */
    private void onConvItemClick(View v, String action, ConversationInfo c, int position) {
        switch (action) {
            case "ACTION_CLICK_ITEM":
                UserInfo user = UserStore.getInstance().getUser(c.convId);
                if (user != null) {
                    AppPrefs.getInstance().setChatSource("5");
                    startChat(c.convId, user);
                } else {
                    IMLogger.e("chat", "invalid user(user is null)");
                }
                // Type 0 marks the event as coming from here, and onClickConversationItemEvent
                // ignores it.
                EventBus.getDefault().post(new ConversationSelectEvent(0, c.convId));
                break;
        }
    }

    /**
     * Scrolls only when the top coordinate changes; other size or position changes are ignored.
     */
    private void onInputLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (top != oldTop) {
            mBinding.includeChat.msgList.scrollToBottom();
        }
    }

    /**
     * Dispatches message-list taps by action string; unknown actions do nothing. Most cases first
     * check that the message's extension data has the expected type.
     */
    private void onMsgItemClick(View v, String action, ChatMessage m, int position) {
        switch (action) {
            case "ACTION_CLICK_GIFT":
                if (m.extensionData instanceof MsgGiftEntity) {
                    MsgGiftEntity giftMsg = (MsgGiftEntity) m.extensionData;
                    GiftViewDialog.create(getChildFragmentManager(), giftMsg.image, giftMsg.diamond).show();
                }
                break;
            case "ACTION_CLICK_GIFT_REQUEST":
                if (m.extensionData instanceof GiftRequestEntity) {
                    GiftRequestEntity gift = (GiftRequestEntity) m.extensionData;
                    // showType is 0 for a request this user sent and 1 for one received; only 1
                    // sends the gift on confirm.
                    int showType = m.direction == ChatDirection.SEND ? 0 : 1;
                    GiftRequestDialog dialog = GiftRequestDialog.create(getChildFragmentManager(), gift.image, gift.diamond, showType).show();
                    dialog.setOkOnClickListener(view -> this.onGiftRequestConfirm(showType, dialog, gift, view));
                }
                break;
            case "ACTION_CLICK_GIFT_REQUEST_SEND":
                if (m.extensionData instanceof GiftRequestEntity) {
                    sendGift(IMGiftBean.fromMsgGiftRequest((GiftRequestEntity) m.extensionData));
                }
                break;
            case "ACTION_CLICK_GUIDE":
                if (m.extensionData instanceof GuidanceEntity) {
                    GuidanceEntity guide = (GuidanceEntity) m.extensionData;
                    // Two known links tag the pay or subscribe source with the push id; for push 7
                    // on the diamond link the pay source becomes "gems_im_guide_7". Any other link
                    // jumps without tagging.
                    switch (guide.link) {
                        case "app://app.example/diamond":
                            PaySourceTracker.getInstance().setPaySource("gems_im_guide_" + guide.pushId);
                            break;
                        case "app://app.example/vip":
                            PaySourceTracker.getInstance().setSubscribeSource("vip_im_guide_" + guide.pushId);
                            break;
                    }
                    JumpHelper.jump(getActivity(), ((GuidanceEntity) m.extensionData).link);
                }
                break;
            case "ACTION_CLICK_IMAGE":
                if (m.extensionData instanceof MsgPictureEntity) {
                    // A null file id becomes "", so it only matches pictures whose id is "". When
                    // nothing matches, the pager opens at position 0.
                    String fileId = ((MsgPictureEntity) m.extensionData).fileId != null ? ((MsgPictureEntity) m.extensionData).fileId : "";
                    List<MsgPictureEntity> pics = MessageStore.getInstance()
                            .getPictureMessages(m.convId);
                    IMImagePagerActivity.ImageSize imageSize = new IMImagePagerActivity
                            .ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    int selectedPos = 0;

                    // The loop does not stop at a match, so with duplicate ids the last match
                    // wins: for ids [a, b, a], a tapped "a" selects index 2.
                    for (int i = 0; i < pics.size(); i++) {
                        if (fileId.equals(pics.get(i).fileId)) {
                            selectedPos = i;
                        }
                    }
                    IMImagePagerActivity.startImagePagerActivity(getActivity(), pics, selectedPos, imageSize, m.direction);
                }
                break;
            case "ACTION_CLICK_MEDIA_CALL":
                if (m.extensionData instanceof MediaCallEntity) {
                    startMediaCall(((MediaCallEntity) m.extensionData).type);
                }
                // The message is marked read even when its extension data is not a call entity.
                notifyMessageRead(m);
                break;
            case "ACTION_CLICK_ANCHOR_CHECK":
                if (m.extensionData instanceof AnchorCheckEntity) {
                    JumpHelper.jump(getActivity(), ((AnchorCheckEntity) m.extensionData).link);
                }
                break;
            case "ACTION_CLICK_TRANSLATE":
                // State 1 marks the message as being translated; every callback path below sets it
                // to 2 when done.
                m.tranlateState = 1;
                mBinding.includeChat.msgList.refreshItem(position);

                // 客户端去拉取翻译
                String language = LanguageUtils.getLanguage();
                IMLogger.debug("translate", "language=" + language);
                HashMap<String, String> params = new HashMap<>();
                params.put("language", language);
                MobclickAgent.onEvent(getActivity(), "chat_translate", params);
                Analytics.getInstance().incrementCounter("chat_translate_client_try_times");

                // Device translation runs first; ClientTranslateCallback falls back to the server
                // when it fails.
                TranslateHelper.translate(language, m.getContent(), new ClientTranslateCallback(this, m, position));

                break;
            case "ACTION_CLICK_VOICE":
                // A tap while a clip is playing does nothing. A received unread clip loses its red
                // dot and is marked read with false passed to the list, unlike notifyMessageRead,
                // which passes true.
                if (!IMInputView.voicePlaying) {
                    VoicePlayer player = new VoicePlayer(getActivity(), m, v.findViewById(R.id.img_voice));
                    player.play();
                    if (m.direction == ChatDirection.RECV && m.status != ChatStatus.RECV_READED) {
                        v.findViewById(R.id.img_red_point).setVisibility(View.GONE);
                        mBinding.includeChat.msgList.updateStatus(m.msgId, ChatStatus.RECV_READED, false);
                        MessageStore.getInstance().updateStatus(m.msgId, -1L, ChatStatus.RECV_READED);
                    }
                }
                break;

            case "ACTION_CLICK_PRIVACY_PIC":
                if (m.extensionData instanceof PrivacyPicEntity) {
                    PrivacyPicEntity priPic = (PrivacyPicEntity) m.extensionData;
                    // Own pictures open in preview directly. For received pictures, an unloaded
                    // one shows a wait toast, status 0 starts the unlock flow, status 1 opens the
                    // preview, and any other status shows the expired toast.
                    if (m.direction == ChatDirection.SEND) {
                        IMImagePagerActivity.ImageSize imageSize = new IMImagePagerActivity
                                .ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                        IMImagePreviewActivity.startImagePreviewActivity(getActivity(), priPic, imageSize, m.direction);
                    } else {
                        if (priPic.hasLoaded) {
                            if (priPic.status == 0) {
                                unlockPrivacyPic(priPic, position, m.msgId);
                            } else if (priPic.status == 1) {
                                IMImagePagerActivity.ImageSize imageSize = new IMImagePagerActivity
                                        .ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                                IMImagePreviewActivity.startImagePreviewActivity(getActivity(), priPic, imageSize, m.direction);
                            } else {
                                ToastUtils.showToast(false, getString(R.string.privacy_pic_expired), R.drawable.icon_dialog_fail);
                            }
                        } else {
                            ToastUtils2.makeText(getActivity(), getString(R.string.please_waiting_for_load), 0).show();
                        }
                    }
                }
                break;

            case "ACTION_CLICK_STATUS":
                // Only failed outgoing messages react. Image, voice and private-picture messages
                // are set back to SENDING and redrawn here without a resend call; other types are
                // resent through IMClient with targetUser.
                if (m.direction == ChatDirection.SEND && m.status == ChatStatus.SEND_FAILED) {
                    if (m.msgType == ChatType.IMAGE || m.msgType == ChatType.VOICE || m.msgType == ChatType.PRIVACY_PIC) {
                        m.status = ChatStatus.SENDING;
                        mBinding.includeChat.msgList.refreshItem(position);
                        return;
                    }
                    IMClient.getInstance().resendMessage(m, targetUser);
                }
                break;

            case "ACTION_CLICK_UPDATE":
                AppUpdater.openUpdate(getActivity(), AppPrefs.getInstance().getUpdateUrl());
                break;

            case "ACTION_CLICK_HEAD":
                // Reads targetUser's avatar, so this expects a conversation to be open.
                DetailsActivity.startDetailsActivity(getActivity(), convId, targetUser.getAvatar());
                BehaviorLogger.getInstance().logEvent("t_user_behavior", "e_view_profile", 1014, convId);
                break;

            case "ACTION_CLICK_ITEM":
                // A plain tap marks the message read and leaves any gift mode; the ABS variant
                // leaves gift mode without marking anything read.
                notifyMessageRead(m);
                hideGiftLayout();
                break;
            case "ACTION_CLICK_ITEM_ABS":
                hideGiftLayout();
                break;

            case "ACTION_CLICK_VIEW_PROFILE":
                if (m.extensionData instanceof ViewProfileEntity) {
                    // Posts "GO_TO_FRIENDS", then finishes every activity held in ActivityStack.
                    EventBus.getDefault().post("GO_TO_FRIENDS");
                    ActivityStack.getInstance().finishAll();
                }
                break;

            case "ACTION_CLICK_LIKE":
                if (m.extensionData instanceof LikeEntity) {
                    // Opens the profile of the user stored in the like entity, passing -1 as the
                    // third argument.
                    DetailsActivity.startDetailsActivity(getActivity(), ((LikeEntity) m.extensionData).uin, -1);
                }
                break;
        }

    }

    /**
     * Only a long press on a call message reacts: it opens that call's room and vibrates.
     */
    private void onMsgLongClick(View v, String action, ChatMessage m, int position) {
        switch (action) {
            case "ACTION_LONG_CLICK_CONTENT":
                if (m.extensionData instanceof MediaCallEntity) {
                    RoomNavigator.openRoom(getActivity(), ((MediaCallEntity) m.extensionData).roomId, false);
                    Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    // In Android's vibration pattern the first entry is a pause, so this waits 200
                    // ms, vibrates for 200 ms, and does not repeat because the repeat index is -1.
                    vibrator.vibrate(new long[]{200, 200}, -1);
                }
                break;

        }

    }

    /**
     * An unsuccessful response shows nothing. On success the data is cast to IMGiftList and its
     * gifts are handed to the input view's gift dialog.
     */
    private void onGiftListLoaded(ApiResponse apiResponse) throws Exception {
        if (EmptyUtils.isSuccess(apiResponse)) {
            mBinding.includeChat.inputView.showGiftDialog(getChildFragmentManager(), ((IMGiftList) apiResponse.getData()).getGiftList());
        }
    }

    /**
     * Both choices close the dialog; only a received request (showType 1) turns into a gift that
     * is sent.
     */
    private void onGiftRequestConfirm(int showType, GiftRequestDialog dialog, GiftRequestEntity gift, View view) {
        if (showType == 1) {
            dialog.dismiss();
            sendGift(IMGiftBean.fromMsgGiftRequest(gift));
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Ignored while the fragment is being removed or detached. A positive height saves panelHeight
     * and raises the sheet; a zero report collapses the sheet only if it was raised.
     */
    private void onKeyboardHeightChanged(int height) {
        if (isRemoving() || isDetached()) {
            return;
        }
        if (height > 0) {
            panelHeight = height;
            showKeyboardPanel(height);
            isKeyboardShowing = true;
        } else if (isKeyboardShowing) {
            // hideKeyboardPanel checks isKeyboardShowing, so the flag must still be true here and
            // is cleared only afterwards; clearing it first would skip the collapse.
            hideKeyboardPanel();
            isKeyboardShowing = false;
        }
    }

    /**
     * Updates only received messages that are not yet read, both in the list and in MessageStore;
     * own messages and read messages are left untouched.
     */
    private void notifyMessageRead(ChatMessage msg) {
        if (msg.direction == ChatDirection.RECV && msg.status != ChatStatus.RECV_READED) {
            mBinding.includeChat.msgList.updateStatus(msg.msgId, ChatStatus.RECV_READED, true);
            MessageStore.getInstance().updateStatus(msg.msgId, -1L, ChatStatus.RECV_READED);
        }
    }

    /**
     * Opens the system image picker; the result comes back under request code 1001.
     */
    private void onPhotoPickerGranted(List<String> permissions) {
        Intent i = new Intent(Intent.ACTION_PICK, null);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(i, 1001);
    }

    /**
     * The private option puts the chosen price and expiry into a private-picture message sent to
     * targetUser.
     */
    private void onPrivacyPicSendClick(PrivacyPicSendDialog dialog, String path, int minPrice, int freeDays, View view) {
        dialog.dismiss();
        ImManager imManager = ImManager.getInstance();
        ChatMessageBuilder builder = ChatMessageBuilder.create(convId);
        builder.privacyPic(path, minPrice, freeDays);
        imManager.sendMessage(builder.toMessage(), targetUser, false);
    }

    /**
     * The free option sends the same path as an ordinary image message.
     */
    private void onPrivacyPicFreeSendClick(PrivacyPicSendDialog dialog, String path, View view) {
        dialog.dismiss();
        ImManager imManager = ImManager.getInstance();
        ChatMessageBuilder builder = ChatMessageBuilder.create(convId);
        builder.image(path);
        imManager.sendMessage(builder.toMessage(), targetUser, false);
    }

    private void onPrivacyPicUnlocked(PrivacyPicEntity priPic, int position, ApiResponse response) throws Exception {
        // Only a success response counts as an unlock. Status becomes 1, the time is stamped, and
        // the price comes off the cached balance locally, so 120 minus 30 leaves 90.
        if (!EmptyUtils.isSuccess(response)) {
            ToastUtils.showErrorTip(1002);
            return;
        }
        priPic.status = 1;
        priPic.unlockedTimestamp = System.currentTimeMillis();
        mBinding.includeChat.msgList.refreshItem(position);
        balance -= priPic.diamond;
        mBinding.includeChat.inputView.setGiftBalance(balance);
        // Logs the spend to Firebase with the price as a string.
        Map<String, Object> param = new HashMap<>();
        param.put("item_name", "private_photo");
        param.put("virtual_currency_name", "gem");
        param.put("value", String.valueOf(priPic.diamond));
        FirebaseTracker.getInstance().logEventWithParams("spend_virtual_currency", param);
    }

    /**
     * Dismisses the dialog, then calls the same unlock request used when no confirmation is
     * required.
     */
    private void onPrivacyUnlockConfirm(PrivacyUnlockDialog dialog, PrivacyPicEntity priPic, int position, String msgId, View view) {
        dialog.dismiss();
        doUnlockPrivacyPic(priPic, position, msgId);
    }

    /**
     * On denial the camera still opens under request code 1000 if both the camera and storage
     * permission checks pass; otherwise only the debug log remains.
     */
    private void onCameraDenied(List<String> permissions) {
        IMLogger.debug("chat", "camera denied");
        if (PermissionUtils.hasCameraPermission() && PermissionUtils.hasStoragePermission()) {
            Intent imgCam = new Intent("android.media.action.IMAGE_CAPTURE");
            imageUri = FileUtils.createImageUri(getActivity());
            imgCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(imgCam, 1000);
        }
    }

    /**
     * Closes the prompt, shows error tip 1001 and opens the subscription screen with argument 1.
     */
    private void onSubscribeConfirm(PublicDialog dialog, View view) {
        dialog.dismiss();
        ToastUtils.showErrorTip(1001);
        SubscriptionActivity.start(getActivity(), 1);
    }

    /**
     * Tapping the top margin dismisses the whole dialog, allowing state loss.
     */
    private void onTopMarginClick(View v) {
        this.dismissAllowingStateLoss();
    }

    /**
     * Runs when a VIP confirms the translation purchase. The balance is re-read from the stored
     * profile first. If it covers the price the purchase request is sent; otherwise tip 1002 shows
     * and the payment screen opens. With a price of 50, a balance of 40 goes to payment and 60
     * sends the request.
     */
    private void onTranslateBuyConfirm(PublicDialog dialog, int diamond, View view) {
        dialog.dismiss();
        if (CollectionUtils.isNotNull(AppPrefs.getInstance().getUserInfo())) {
            balance = AppPrefs.getInstance().getUserInfo().getBalance();
            mBinding.includeChat.inputView.setGiftBalance(balance);
        }
        if (balance >= diamond) {
            ApiClient.getService()
                    .translateBuy(UUID.randomUUID().toString(), System.currentTimeMillis())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        this.onTranslateBuyResult(diamond, response);
                    }, throwable -> {
                        throwable.printStackTrace();
                        ToastUtils.showErrorTip(1002);
                    });
        } else {
            ToastUtils.showErrorTip(1002);
            PayActivity2.start(getActivity());
        }
    }

    /**
     * A purchase counts only if the response succeeds and its data is Boolean true; the price then
     * comes off the cached balance, so 60 − 50 leaves 10. Anything else shows error tip 1002.
     */
    private void onTranslateBuyResult(int diamond, ApiResponse response) throws Exception {
        if (EmptyUtils.isSuccess(response)) {
            boolean translationEnabled = (Boolean) response.getData();
            if (translationEnabled) {
                balance -= diamond;
                mBinding.includeChat.inputView.setGiftBalance(balance);
                ToastUtils.showToast(false, AppContext.getContext().getString(R.string.message_translation_unlocked_message), R.drawable.icon_dialog_success);
                return;
            }
        }
        ToastUtils.showErrorTip(1002);
    }

    /**
     * Triggered by the blocked input: shows error tip 1001, opens the subscription screen with
     * argument 0, and reports the same event name to Firebase and StatsReporter.
     */
    private void onVipMessageBlockClick() {
        ToastUtils.showErrorTip(1001);
        PaySourceTracker.getInstance().setSubscribeSource("vip_im_message_auto");
        SubscriptionActivity.start(getActivity(), 0);
        FirebaseTracker.getInstance().logEvent("vip_buy_chat_reply");
        StatsReporter.getInstance().report("vip_buy_chat_reply");
    }

    /**
     * Asks only for the storage permissions. Granting opens the picker; denial does nothing.
     */
    private void selectPhoto() {
        com.yanzhenjie.permission.runtime.PermissionRequest request = com.yanzhenjie.permission.AndPermission.with(this).runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        request.onGranted(permissions -> this.onPhotoPickerGranted(permissions));
        request.onDenied(permissions -> {
        });
        request.start();

    }

    /**
     * Fills the chat header from targetUser, saves the user and marks the conversation as opened,
     * then rebinds the message list. With a null targetUser the header is left as it was and the
     * list is still rebound.
     */
    private void setUserInfo() {
        if (targetUser != null) {
            UserStore.getInstance().saveUser(targetUser);
            ConversationCacheHelper.markConversationOpened(convId);
            Glide.with(this)
                    .load(targetUser.getAvatar())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.drawable.user_icon_dis)
                            .transform(new ImageTransform()))
                    .into(mBinding.includeChat.head);
            mBinding.includeChat.nick.setText(targetUser.getUserName());
            mBinding.includeChat.inputView.setChatTarget(targetUser.getAvatar(), targetUser.getUserName());
        }
        mBinding.includeChat.msgList.bind(convId, targetUser, mBinding.includeChat.inputView, isVip());

        // Type-2 peers hide the input bar and give the list 20 dp of bottom padding; other peers
        // show the input with no padding.
        if (targetUser != null && targetUser.getType() == 2) {
            mBinding.includeChat.inputView.setVisibility(View.GONE);
            mBinding.includeChat.msgList.getRecyclerView().setPadding(0, 0, 0, (int) DeviceUtils.dpToPx(20f));
        } else {
            mBinding.includeChat.inputView.setVisibility(View.VISIBLE);
            mBinding.includeChat.msgList.getRecyclerView().setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Shows the quick replies; a choice goes to onQuickMessageSelected, which also closes the
     * dialog.
     */
    private void showQuickMessageDialog() {
        final QuickMessageDialog dialog = QuickMessageDialog.create(getChildFragmentManager());
        dialog.show();
        dialog.setQuickMessageClickListener((item, position) -> onQuickMessageSelected(dialog, item, position));
    }

    /**
     * The fields must be set before setUserInfo, which reads convId and targetUser; the chat view
     * is shown and the list hidden only after binding.
     */
    private void startChat(long convId, UserInfo userInfo) {
        ConversationDialog.this.convId = convId;
        ConversationDialog.this.targetUser = userInfo;
        ConversationDialog.this.setUserInfo();

        mBinding.includeChat.getRoot().setVisibility(View.VISIBLE);
        mBinding.convLayout.setVisibility(View.GONE);

    }

    /**
     * Requests the camera permission and both storage permissions; grant and denial each lead to a
     * camera-launch attempt.
     */
    private void takePhoto() {
        com.yanzhenjie.permission.runtime.PermissionRequest request = com.yanzhenjie.permission.AndPermission.with(this).runtime()
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE");
        request.onGranted(permissions -> this.onCameraGranted(permissions));
        request.onDenied(permissions -> this.onCameraDenied(permissions));
        request.start();
    }

    private void onCameraGranted(List<String> permissions) {
        Intent imgCam = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // A new output URI is created for each capture and stored in imageUri so that
        // onActivityResult can read the written file.
        imageUri = FileUtils.createImageUri(getActivity());
        imgCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(imgCam, 1000);
    }

    /**
     * Sends the trimmed reply only when it is non-empty and a peer is set; the dialog closes
     * either way.
     */
    private void onQuickMessageSelected(QuickMessageDialog dialog, QuickReplyItem item, int position) {
        if (CollectionUtils.isNotEmpty(item.content) && targetUser != null)
            sendTextMsg(item.content.trim());
        dialog.dismiss();
    }

    /**
     * Called with the number of loaded items: zero shows the empty view, and any positive count
     * hides it.
     */
    private void updateEmptyView(int count) {
        if (count > 0) {
            mBinding.emptyView.setVisibility(View.GONE);
        } else {
            mBinding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Translates one message at one list position in two stages. A device result is applied
     * directly, and a device failure starts the server translation through ApiTranslateCallback.
     * Every outcome sets the state to 2 and redraws that row, and each stage keeps its own try,
     * success and failure counters.
     */
    class ClientTranslateCallback implements TranslateHelper.TranslateCallback {

        final ChatMessage message;
        final ConversationDialog conversationDialog;
        final int position;

        ClientTranslateCallback(ConversationDialog conversationDialog, ChatMessage message,
                                int position) {
            this.conversationDialog = conversationDialog;
            this.message = message;
            this.position = position;
        }

        /**
         * Handles the server stage. A code counts as a failure and leaves the message without
         * translated text; a positive code is passed on as the price to handleTranslateError,
         * while zero or a negative code shows nothing.
         */
        class ApiTranslateCallback implements ClientApi.StatusCallback {

            final ClientTranslateCallback clientCallback;

            ApiTranslateCallback(ClientTranslateCallback clientCallback) {
                this.clientCallback = clientCallback;
            }

            @Override
            public void onCode(int code) {
                Analytics.getInstance().incrementCounter("chat_translate_api_fail_times");
                clientCallback.message.tranlateState = 2;
                clientCallback.conversationDialog.mBinding.includeChat.msgList.refreshItem(clientCallback.position);
                if (code > 0) {
                    clientCallback.conversationDialog.handleTranslateError(code);
                }
            }

            /**
             * Stores and shows the translated text, then logs the spend using the translation
             * price from AppPrefs rather than a value from the response.
             */
            @Override
            public void onText(String text) {

                Analytics.getInstance().incrementCounter("chat_translate_api_succ_times");

                clientCallback.message.tranlateState = 2;
                clientCallback.message.tranlatedContent = text;
                clientCallback.conversationDialog.mBinding.includeChat.msgList.refreshItem(clientCallback.position);

                // 上报翻译消费
                Map<String, Object> param = new HashMap<>();
                param.put("item_name", "translate");
                param.put("virtual_currency_name", "gem");
                param.put("value", String.valueOf(AppPrefs.getInstance().getTranslationPrice()));
                FirebaseTracker.getInstance().logEventWithParams("spend_virtual_currency", param);

            }
        }

        /**
         * Counts a device failure and a server attempt, then calls the server translation with the
         * message text and the stored user type.
         */
        @Override
        public void onFailure(String msg) {
            Analytics.getInstance().incrementCounter("chat_translate_client_fail_times");
            Analytics.getInstance().incrementCounter("chat_translate_api_try_times");

            // 失败后走API方式
            AppSettings.MsgContentFormatter.translate(message.getContent(), AppPrefs.getInstance().getUserInfo().getUserType(), new ApiTranslateCallback(this));

        }

        /**
         * On device success the result is stored as the translation and the row is redrawn; no
         * spend is logged on this path.
         */
        @Override
        public void onSuccess(String res) {
            Analytics.getInstance().incrementCounter("chat_translate_client_succ_times");
            message.tranlateState = 2;
            message.tranlatedContent = res;
            conversationDialog.mBinding.includeChat.msgList.refreshItem(position);
        }
    }

}
