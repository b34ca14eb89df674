/*
 * Binds a sent gift-request row: the requested gift image from the notice, a gift area that
 * reports "ACTION_CLICK_GIFT_REQUEST", and a delayed three-stage scale pop on the image. One final
 * runnable is reused for the delayed start, so bindView and cancelAnim always refer to the same
 * queued task. release stops both the queued start and any running stage.
 */
package com.cloud.im.ui.widget.liveroom;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.model.liveroom.LiveMessage;
import com.cloud.im.model.liveroom.LiveRequestGiftNotice;
import com.cloud.im.ui.R;

public class IMLiveRoomVHGiftRequestSent extends IMLiveRoomVHBase {

    public ViewGroup giftlayout;
    public ImageView image;

    public IMLiveRoomVHGiftRequestSent(@NonNull View itemView, @NonNull IMLiveRoomAdapter imConversationListAdapter) {
        super(itemView, imConversationListAdapter);
        giftlayout = contentLayout.findViewById(R.id.im_gift_layout);
        image = contentLayout.findViewById(R.id.im_msg_image);
    }

    /**
     * Removing playAnimTask before clearing means a start still waiting out its 100 ms never runs
     * after release.
     */
    private void cancelAnim() {
        //取消动画
        if (animation != null) {
            animation.cancel();
        }
        if (image != null) {
            image.removeCallbacks(playAnimTask);
            Animation current = image.getAnimation();
            // The second and third stages are built inside listeners. Detaching the current one's
            // listener stops clearAnimation's end callback from chaining into the next stage.
            if (current != null && current != animation) {
                current.setAnimationListener(null);
            }
            image.clearAnimation();
        }
    }

    /**
     * The first stage scales 0→1 over 250 ms about the image's center and is created once, then
     * reused. Its end listener starts a new 150 ms shrink to 0.8, whose end listener starts a 150
     * ms return to 1. The pop ends roughly 650 ms after bindView posts it, counting the 100 ms
     * delay.
     */
    private void playAnim() {
        //播放动画
        if (animation == null) {
            animation = new ScaleAnimation(
                    0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(250);
            animation.setRepeatCount(0);
            animation.setRepeatMode(0);
            // fillAfter keeps the final scale of each stage, so the following stage begins from
            // that size.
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
    public void bindView(LiveMessage imMsg,  int position) {
        super.bindView(imMsg, position);

        // Without a LiveRequestGiftNotice holding a gift request, no image is loaded and the view
        // keeps its previous content.
        if (imMsg.extData instanceof LiveRequestGiftNotice) {
            LiveRequestGiftNotice liveSendGiftNotice = (LiveRequestGiftNotice) imMsg.extData;
            if (liveSendGiftNotice.giftRequest != null) {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter();

                Glide.with(image.getContext())
                        .load(liveSendGiftNotice.giftRequest.image)
                        .apply(options)
                        .into(image);
            }
        }

        // Removing the task before reposting keeps at most one start queued per holder, so quick
        // rebinding of a recycled row cannot stack several pops.
        image.removeCallbacks(playAnimTask);
        image.postDelayed(playAnimTask, 100);
        // The gift area gets its own listener alongside the row-wide item click.
        registerItemAction(giftlayout, "ACTION_CLICK_GIFT_REQUEST", imMsg, position);
    }

    @Override
    protected int contentResourceId() {
        return R.layout.im_live_room_item_gift_request_sent;
    }

    @Override
    public void release() {
        super.release();
        cancelAnim();
    }

    private ScaleAnimation animation;

    /**
     * Created with the holder and never replaced, so removeCallbacks always matches the instance
     * that was posted.
     */
    private final Runnable playAnimTask = new Runnable() {
        @Override
        public void run() {
            playAnim();
        }
    };
}
