/*
 * Binds a gift-sent row: a light-blue "nick: " prefix, a white line naming the recipient from the
 * notice's user info, and the gift image loaded through Glide. About 100 ms after each bind, the
 * image plays a three-stage pop: it grows from 0 to full size, shrinks to 80%, then returns to
 * full size. Each stage starts the next from its end listener. release cancels a pending start and
 * the running stage so a recycled row stops animating.
 */
package com.cloud.im.ui.widget.liveroom;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.model.liveroom.LiveMessage;
import com.cloud.im.model.liveroom.LiveSendGiftNotice;
import com.cloud.im.ui.R;
import com.cloud.im.ui.span.PrefixSpanBuilder;

/**
 * 直播间消息
 * 送礼物
 *
 */
public class IMLiveRoomVHGift extends IMLiveRoomVHBase {

    public ViewGroup giftlayout;
    public TextView text;
    public ImageView image;
    public Context context;

    public IMLiveRoomVHGift(@NonNull View itemView, @NonNull IMLiveRoomAdapter imConversationListAdapter) {
        super(itemView, imConversationListAdapter);
        context = itemView.getContext();
        giftlayout = contentLayout.findViewById(R.id.im_gift_layout);
        text = contentLayout.findViewById(R.id.im_msg_text);
        image = contentLayout.findViewById(R.id.im_msg_image);
    }

    /**
     * The queued start is removed before the view's animation is cleared, so a delayed playAnim
     * cannot restart the effect after release.
     */
    private void cancelAnim() {
        //取消动画
        if (animation != null) {
            animation.cancel();
        }
        if (image != null) {
            if (pendingAnim != null) {
                image.removeCallbacks(pendingAnim);
            }
            Animation current = image.getAnimation();
            // A current animation other than the cached first stage is one of the chained stages.
            // Dropping its listener keeps clearAnimation's end callback from launching the next
            // stage.
            if (current != null && current != animation) {
                current.setAnimationListener(null);
            }
            image.clearAnimation();
        }
    }

    /**
     * The first stage is built once and reused on every bind, while its listener creates fresh
     * second and third stages each time. Timing is 250 ms scaling 0→1 about the center, then 150
     * ms to 0.8, then 150 ms back to 1. The pop therefore finishes about 650 ms after bindView
     * posts it, counting the 100 ms delay.
     */
    private void playAnim() {
        //播放动画
        if (animation == null) {
            animation = new ScaleAnimation(
                    0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(250);
            animation.setRepeatCount(0);
            animation.setRepeatMode(0);
            // fillAfter keeps each stage's final scale, so the next stage starts where this one
            // stopped instead of snapping back.
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ScaleAnimation scaleAnimation = new ScaleAnimation(
                            1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(150);
                    scaleAnimation.setRepeatCount(0);
                    scaleAnimation.setRepeatMode(0);
                    scaleAnimation.setFillAfter(true);
                    scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            ScaleAnimation scaleAnimation2 = new ScaleAnimation(
                                    0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            scaleAnimation2.setDuration(150);
                            scaleAnimation2.setRepeatCount(0);
                            scaleAnimation2.setRepeatMode(0);
                            scaleAnimation2.setFillAfter(true);
                            image.startAnimation(scaleAnimation2);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    image.startAnimation(scaleAnimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        image.startAnimation(animation);
    }

    @Override
    public void bindView(LiveMessage imMsg, int position) {
        super.bindView(imMsg, position);

        PrefixSpanBuilder spanBuilder = new PrefixSpanBuilder();
        // The prefix is added unconditionally; a null nickname is concatenated as the text "null:
        // ".
        spanBuilder.appendColored(imMsg.fromNick + ": ",
                Color.parseColor("#32C5FF"));

        // For any other extData only the prefix is shown, and the image is not reloaded, so it
        // keeps its previous content.
        if (imMsg.extData instanceof LiveSendGiftNotice) {
            LiveSendGiftNotice liveSendGiftNotice = (LiveSendGiftNotice) imMsg.extData;
            if (liveSendGiftNotice.userInfo != null) {
                // The recipient's name is inserted into a localized format string resource.
                spanBuilder.appendColored(String.format(context.getString(R.string.live_msg_gift_sends), liveSendGiftNotice.userInfo.getUserName()), Color.parseColor("#FFFFFF"));
            }
            if (liveSendGiftNotice.giftInfo != null) {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter();

                Glide.with(image.getContext())
                        .load(liveSendGiftNotice.giftInfo.image)
                        .apply(options)
                        .into(image);
            }
        }
        text.setText(spanBuilder);

        // Stored in a field so cancelAnim can remove it from the image's message queue.
        pendingAnim = new Runnable() {
            @Override
            public void run() {
                playAnim();
            }
        };
        // Posting on the image runs playAnim on the main thread after 100 ms.
        image.postDelayed(pendingAnim, 100);
        // Taps on the gift area report "ACTION_CLICK_GIFT" in addition to the row-wide item click.
        registerItemAction(giftlayout, "ACTION_CLICK_GIFT", imMsg, position);
    }

    @Override
    protected int contentResourceId() {
        return R.layout.im_live_room_item_gift;
    }

    @Override
    public void release() {
        // The animation is stopped through cancelAnim after the base hook runs.
        super.release();
        cancelAnim();
    }

    private ScaleAnimation animation;

    private Runnable pendingAnim;
}
