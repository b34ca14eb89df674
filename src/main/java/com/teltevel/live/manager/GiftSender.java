/*
 * Sends a gift in a fixed order. create checks the input, then send asks the server to charge the
 * gift. Only when the server answers with data is the gift message sent over IM, the effect played
 * and a user-info refresh event posted. Any other outcome only shows toast type 1002.
 */
package com.teltevel.live.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.cloud.im.ChatMessageBuilder;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.liveroom.ImManager;
import com.cloud.im.model.message.GiftScene;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.user.UserInfo;
import com.opensource.svgaplayer.SVGAImageView;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.utils.SvgaUtils;
import com.teltevel.live.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * Sends one gift to a user in a call or chat: the server takes its price from the sender, then the
 * gift goes to the receiver as a chat message and its effect plays here.
 */
public class GiftSender {
    private final Activity activity;
    private final SVGAImageView effectView;
    private final long toUid;
    private final UserInfo toUser;
    private final IMGiftBean gift;
    private final GiftScene scene;

    /**
     * The constructor is private, so every instance has passed the checks in create.
     */
    private GiftSender(Activity activity, SVGAImageView effectView, long toUid, UserInfo toUser, IMGiftBean gift,
                       GiftScene scene) {
        this.activity = activity;
        this.effectView = effectView;
        this.toUid = toUid;
        this.toUser = toUser;
        this.gift = gift;
        this.scene = scene;
    }

    /** Null when there is no gift or no receiver. */
    public static GiftSender create(Activity activity, Object owner, SVGAImageView effectView, long toUid,
                                    UserInfo toUser, IMGiftBean gift, GiftScene scene) {
        // A missing gift or a receiver id of 0 or below yields no sender. Callers must check for
        // null before calling send.
        if (gift == null || toUid <= 0) {
            return null;
        }
        return new GiftSender(activity, effectView, toUid, toUser, gift, scene);
    }

    public void send() {
        // The request runs on an I/O thread, and its answer is handled on the main thread because
        // the handler touches views and toasts. The sender's id is read from the stored user info.
        ApiClient.getService().sendGift(UUID.randomUUID().toString(), System.currentTimeMillis(),
                        AppPrefs.getInstance().getUserInfo().getUserId(), toUid, gift.getId(), scene.value(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    // An answer without data is treated like a network error: nothing is sent over
                    // IM and no effect plays.
                    if (r.getData() == null) {
                        ToastUtils.showType(1002);
                        return;
                    }
                    // The chat message is built and sent only after the server has accepted the
                    // charge, so an unpaid gift never reaches the receiver.
                    ChatMessage message = ChatMessageBuilder.create(toUid).gift(toUser, gift, scene, 1).toMessage();
                    ImManager.getInstance().sendMessage(message, toUser, false);
                    showDynamic(activity, effectView, gift);
                    // The event lets subscribers reload the user's info after the charge.
                    EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
                }, t -> ToastUtils.showType(1002));
    }

    /** Plays the gift's effect on view, when it has one. */
    public static void showDynamic(Activity activity, SVGAImageView view, IMGiftBean gift) {
        // Without a view or an effect path there is nothing to play, and the method returns
        // quietly.
        if (view != null && !TextUtils.isEmpty(gift.getEffect())) {
            SvgaUtils.load(gift.getEffect(), view);
        }
    }
}
