/*
 * Binds a received gift-request row. It shows the requested gift image loaded via Glide and a send
 * control that reports "ACTION_CLICK_GIFT_REQUEST_SEND". 100 ms after each bind, the image pops:
 * 0→1 over 250 ms, down to 0.8 over 150 ms, back to 1 over 150 ms, each stage started by the
 * previous stage's end listener. release removes the delayed start and clears whichever stage is
 * running.
 */
package com.cloud.im.ui.widget.liveroom;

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
import com.cloud.im.model.liveroom.LiveRequestGiftNotice;
import com.cloud.im.ui.R;

public class IMLiveRoomVHGiftRequestRecv extends IMLiveRoomVHBase {

    public ViewGroup giftContent;
    public TextView send;
    public ImageView image;

    public IMLiveRoomVHGiftRequestRecv(@NonNull View itemView, @NonNull IMLiveRoomAdapter imConversationListAdapter) {
        super(itemView, imConversationListAdapter);
        giftContent = this.contentLayout.findViewById(R.id.im_gift_content);
        send = this.contentLayout.findViewById(R.id.im_gift_send);
        image = contentLayout.findViewById(R.id.im_msg_image);
    }

    /**
     * The queued start is removed first, so the delayed runnable cannot call playAnim once the row
     * has been released.
     */
    private void cancelAnim() {
        //取消动画
        if (animation != null) {
            animation.cancel();
        }
        if (image != null) {
            image.removeCallbacks(playAnimRunnable);
            Animation current = image.getAnimation();
            // Stages other than the cached first one are created inside listeners. Unhooking their
            // listener keeps clearAnimation's end notification from starting the following stage.
            if (current != null && current != animation) {
                current.setAnimationListener(null);
            }
            image.clearAnimation();
        }
    }

    /**
     * The 0→1 stage is built lazily and reused on later binds. Its end listener creates the 1→0.8
     * stage, whose end listener creates the 0.8→1 stage. Pivots of 0.5 relative to self keep every
     * stage centered on the image.
     */
    private void playAnim() {
        //播放动画
        if (animation == null) {
            animation = new ScaleAnimation(
                    0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(250);
            animation.setRepeatCount(0);
            animation.setRepeatMode(0);
            // fillAfter holds the last scale between stages, so the image does not jump back to
            // full size before the next stage begins.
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

        // Only a LiveRequestGiftNotice carrying a gift request loads an image; otherwise the image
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

        // Kept in a field so cancelAnim can remove it; each bind replaces it with a new instance.
        playAnimRunnable = new Runnable() {
            @Override
            public void run() {
                playAnim();
            }
        };
        image.postDelayed(playAnimRunnable, 100);
        // The send control gets its own listener in addition to the row-wide item click.
        registerItemAction(send, "ACTION_CLICK_GIFT_REQUEST_SEND", imMsg, position);
    }

    @Override
    protected int contentResourceId() {
        return R.layout.im_live_room_item_gift_request_recv;
    }

    @Override
    public void release() {
        super.release();
        cancelAnim();
    }

    private ScaleAnimation animation;

    private Runnable playAnimRunnable;
}
