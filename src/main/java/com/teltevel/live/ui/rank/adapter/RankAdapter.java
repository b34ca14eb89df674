/*
 * Binds one ranked user per row: avatar, rank number, name, age and a money figure with diamond
 * icons, plus a video-call button and a say-hi button. The adapter has only two jobs: inflate a
 * RankListItemBinding for each holder and hand every bind to the holder's own convert. A say-hi
 * tap on an already greeted row opens the chat screen. Otherwise, once CallGate allows it, the tap
 * sends a greeting through ImManager, posts a RankSayHiEvent and plays a 700 ms pop animation. The
 * holder's animating flag blocks further taps while that animation runs.
 */
package com.teltevel.live.ui.rank.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.liveroom.ImManager;
import com.teltevel.live.R;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.analytics.ThinkingTracker;
import com.teltevel.live.base.recyclerview.BaseQuickViewHolder;
import com.teltevel.live.databinding.RankListItemBinding;
import com.teltevel.live.firebase.FirebaseTracker;
import com.teltevel.live.limit.CallGate;
import com.teltevel.live.ui.event.ChatOpenEvent;
import com.teltevel.live.ui.message.ChatIdHelper;
import com.teltevel.live.ui.message.IMChatActivity;
import com.teltevel.live.ui.rank.event.RankSayHiEvent;
import com.teltevel.live.ui.rank.bean.RankModel;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.utils.BehaviorLogger;
import com.teltevel.live.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RankAdapter extends BaseQuickAdapter<RankModel.RankItem, RankAdapter.RankItemHolder> {

    public RankAdapter() {
        // No initial list is passed, and row views come from onCreateDefViewHolder's binding
        // rather than from a layout id.
        super(null);
    }

    @Override
    protected void convert(RankItemHolder helper, RankModel.RankItem item) {
        // All view logic lives in the holder, which owns the binding, so the adapter only forwards
        // the item.
        helper.convert(item);
    }

    @Override
    public RankItemHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params resolve.
        return new RankItemHolder(RankListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class RankItemHolder extends BaseQuickViewHolder<RankModel.RankItem, RankListItemBinding> {

        /**
         * Set true when the animator starts and false when it ends. It belongs to the holder, so
         * it follows the recycled view rather than the data item.
         */
        private boolean animating;

        public RankItemHolder(RankListItemBinding binding) {
            super(binding);
        }

        /**
         * enable is the item's say-hi status captured at bind time. True means the user was
         * already greeted, so the tap opens the chat; false means a greeting is sent, subject to
         * the limit.
         */
        private void sayHi(final boolean enable, final RankModel.RankItem item, final View v) {
            if (animating) {
                return;
            }
            if (enable) {
                AppPrefs.getInstance().setChatSource("4");
                IMChatActivity.start(SocialApplication.getContext(), item.getUid(), ChatIdHelper.toChatUser(item));
            } else {
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("to_uid", String.valueOf(item.getUid()));
                    map.put("from", "4");
                    // The limit is checked once here for the tracking "result" field ("1" limited,
                    // "0" not) and again below for the decision. A tracking failure is caught so
                    // it never stops the send.
                    map.put("result", CallGate.isSayHiLimited() ? "1" : "0");
                    ThinkingTracker.getInstance().trackWithMap("im_sayhi_button_click", map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (CallGate.isSayHiLimited()) {
                    // Limit toast kind 0 belongs to say-hi; the video button uses 1.
                    ToastUtils.showLimitToast(0);
                } else {
                    // The attempt is recorded before sending, so the gate counts it even if a
                    // later call throws.
                    CallGate.recordSayHi();
                    BehaviorLogger.getInstance().log("t_user_behavior", "e_say_hi", 1012,item.getUid());
                    ImManager.getInstance().sendSayHi(item.getUid(), ChatIdHelper.toChatUser(item));
                    FirebaseTracker.getInstance().logEvent("sayhi");
                    // getAdapterPosition is read at click time, not bind time, so the event
                    // carries the row's current position. That value can be
                    // RecyclerView.NO_POSITION if the row is being removed.
                    EventBus.getDefault().post(new RankSayHiEvent(getAdapterPosition(), item.getUid(), ChatIdHelper.toChatUser(item)));
                    hiAnim();
                }
            }
        }

        /**
         * The keyframes 1.0, 0.0, 1.3, 1.0 are evenly spaced over 700 ms. The icon vanishes at
         * about 233 ms, peaks at 130% at about 467 ms and settles at 700 ms. The image is swapped
         * on updates from the zero keyframe onward, once the icon has shrunk away.
         */
        private void updateHiScale(ValueAnimator animation) {
            // The value is a float because the animator was built with ofFloat.
            float scale = (float) animation.getAnimatedValue();
            mBinding.imgHi.setScaleX(scale);
            mBinding.imgHi.setScaleY(scale);
            if (animation.getAnimatedFraction() >= 1f / 3f) {
                mBinding.imgHi.setImageResource(R.drawable.gaga_ic_hi_enable);
            }
        }

        // Shrinks the hi icon, swaps it to the sent state and pops it back; clicks are ignored meanwhile.
        private void hiAnim() {
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f, 1.3f, 1.0f);
            // Each frame scales imgHi and, from a third of the way through, swaps its image to the
            // sent state.
            animator.addUpdateListener(animation -> updateHiScale(animation));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Android also calls onAnimationEnd after a cancel, so the flag is cleared and
                    // sayHi is not left blocked.
                    animating = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    animating = true;
                }
            });
            animator.setDuration(700);
            animator.start();
        }

        @Override
        public void convert(RankModel.RankItem item) {
            super.convert(item);
            // Assigned exactly once below, so the say-hi lambda can capture it as effectively
            // final.
            boolean finalEnableHi;
            // The Glide request is tied to imgHead, so rebinding the view supersedes the previous
            // avatar load. RESOURCE caches the decoded image, and the placeholder shows until it
            // arrives.
            Glide.with(mBinding.imgHead).load(item.getAvatar()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.gaga_user_default_avatar)).into(mBinding.imgHead);
            // Appending "" turns the number into text; passing an int to setText would be read as
            // a string resource id.
            mBinding.tvRankNum.setText(item.getRankNum() + "");
            mBinding.tvName.setText(item.getName());
            mBinding.tvAge.setText(", " + item.getAge());
            // The same money figure goes into two views, and the user-type block below decides
            // which container is shown.
            mBinding.tvMoney.setText(item.getMoney() + "");
            mBinding.tvCoinItem.setText(item.getMoney() + "");
            mBinding.imgCoinType.setImageDrawable(mContext.getResources().getDrawable(R.drawable.gaga_ic_diamond));
            mBinding.imgCoinIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.gaga_ic_diamond));

            // User type 5 shows the money block and hides say-hi. Type 3, or any
            // other type with the say-hi switch at 1, shows say-hi instead. For any other type
            // with the switch off, all three views keep the visibility left from the previous
            // bind.
            if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                mBinding.rlSiHi.setVisibility(View.GONE);
                mBinding.rlMoney.setVisibility(View.VISIBLE);
                mBinding.llMoney.setVisibility(View.GONE);
            } else if (AppPrefs.getInstance().getUserInfo().getUserType() == 3) {
                mBinding.rlSiHi.setVisibility(View.VISIBLE);
                mBinding.rlMoney.setVisibility(View.GONE);
                mBinding.llMoney.setVisibility(View.VISIBLE);
            } else if (AppPrefs.getInstance().getUserInfo().getUserType() != 5
                && AppPrefs.getInstance().getUserInfo().getUserType() != 3&& AppPrefs.getInstance().getSayHiSwitch() == 1) {
                mBinding.rlSiHi.setVisibility(View.VISIBLE);
                mBinding.rlMoney.setVisibility(View.GONE);
                mBinding.llMoney.setVisibility(View.VISIBLE);
            }

            // Visibility is set on every bind in both branches, so a recycled row never keeps a
            // stale state.
            if (CallGate.isVideoCallVisible()) {
                mBinding.imgVideo.setVisibility(View.VISIBLE);
            } else {
                mBinding.imgVideo.setVisibility(View.GONE);
            }
            // The caption copies the icon's visibility so the two always appear together.
            mBinding.videoWord.setVisibility(mBinding.imgVideo.getVisibility());
            // The listener is replaced on each bind and captures this item, so a recycled holder
            // never calls the previous row's user.
            mBinding.imgVideo.setOnClickListener(v -> {
                if (CallGate.isVideoCallLimited()) {
                    ToastUtils.showLimitToast(1);
                } else {
                    CallGate.recordVideoCall();
                    FirebaseTracker.getInstance().logEvent("call_video");
                    BehaviorLogger.getInstance().log("t_user_behavior", "e_call_video", 1012, item.getUid());
                    AppPrefs.getInstance().setCallSource("rank");
                    // This static field is set before the post, so whatever handles the event can
                    // read where the call came from.
                    ChatOpenEvent.source = "user_rank_list";
                    EventBus.getDefault().post(new ChatOpenEvent(item.getUid(), 2, ChatIdHelper.toChatUser(item)));
                }
            });
            // A status of 1 shows the enabled icon, and a tap then opens the chat instead of
            // sending.
            finalEnableHi = item.getSayHiStatus() == 1;
            if (finalEnableHi) {
                mBinding.imgHi.setImageResource(R.drawable.gaga_ic_hi_enable);
            } else {
                mBinding.imgHi.setImageResource(R.drawable.gaga_ic_hi);
            }
            // The show event is tracked on every bind while the button is visible, so scrolling a
            // row back into view tracks it again.
            if (CallGate.isSayHiVisible()) {
                mBinding.imgHi.setVisibility(View.VISIBLE);
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("to_uid", String.valueOf(item.getUid()));
                    map.put("from", "4");
                    ThinkingTracker.getInstance().trackWithMap("im_sayhi_button_show", map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mBinding.imgHi.setVisibility(View.GONE);
            }
            mBinding.hiWord.setVisibility(mBinding.imgHi.getVisibility());
            // The click uses the status captured at this bind; the image swap done by the
            // animation does not change it.
            mBinding.imgHi.setOnClickListener(v -> sayHi(finalEnableHi, item, v));
        }
    }
}
