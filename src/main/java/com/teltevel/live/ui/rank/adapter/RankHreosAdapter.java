/*
 * Binds one hero-ranked user per row into the same RankListItemBinding layout as the plain rank
 * list, here with gold coin icons. The adapter inflates the binding and forwards each bind to the
 * holder's convert. The video button posts a ChatOpenEvent tagged "user_rank_hero" when the call
 * gate allows it. The say-hi button opens the chat for an already greeted user. Otherwise it sends
 * a greeting through ImManager, posts a RankSayHiEvent and plays a 700 ms pop animation, and the
 * holder's animating flag ignores taps until that animation finishes.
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

public class RankHreosAdapter extends BaseQuickAdapter<RankModel.RankItem, RankHreosAdapter.RankHeroHolder> {

    public RankHreosAdapter() {
        // No initial list is passed, and row views come from onCreateDefViewHolder's binding
        // rather than from a layout id.
        super(null);
    }

    @Override
    protected void convert(RankHeroHolder helper, RankModel.RankItem item) {
        // Binding is delegated so each holder works through its own binding fields.
        helper.convert(item);
    }

    @Override
    public RankHeroHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies the layout params.
        return new RankHeroHolder(RankListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class RankHeroHolder extends BaseQuickViewHolder<RankModel.RankItem, RankListItemBinding> {

        /**
         * True from the animator's start until its end; sayHi returns early meanwhile, so a double
         * tap sends only one greeting.
         */
        private boolean animating;

        public RankHeroHolder(RankListItemBinding binding) {
            super(binding);
        }

        /**
         * enable comes from the item's say-hi status at bind time; true opens the chat and false
         * attempts a greeting.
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
                    // "result" records whether the limit was hit: "1" means limited, "0" means
                    // not. The try block keeps a tracking failure from blocking the send.
                    map.put("result", CallGate.isSayHiLimited() ? "1" : "0");
                    ThinkingTracker.getInstance().trackWithMap("im_sayhi_button_click", map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (CallGate.isSayHiLimited()) {
                    // Kind 0 is the say-hi limit toast; the video path passes 1.
                    ToastUtils.showLimitToast(0);
                } else {
                    // The gate records the attempt before the IM send, so the count rises even if
                    // sending fails.
                    CallGate.recordSayHi();
                    ImManager.getInstance().sendSayHi(item.getUid(), ChatIdHelper.toChatUser(item));
                    BehaviorLogger.getInstance().log("t_user_behavior", "e_say_hi", 1012,item.getUid());

                    // Position is read at click time and may be RecyclerView.NO_POSITION if the
                    // row is leaving the list.
                    EventBus.getDefault().post(new RankSayHiEvent(getAdapterPosition(), item.getUid(), ChatIdHelper.toChatUser(item)));
                    FirebaseTracker.getInstance().logEvent("sayhi");
                    hiAnim();
                }
            }
        }

        /**
         * Over 700 ms the evenly spaced keyframes 1.0, 0.0, 1.3, 1.0 reach 0 at about 233 ms and
         * 1.3 at about 467 ms. The image swap happens on updates at or past the 0.0f keyframe.
         */
        private void updateHiScale(ValueAnimator animation) {
            // The cast holds because the animator was created with ofFloat.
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
            // Every frame drives updateHiScale, which both scales the icon and swaps its image
            // once the icon has shrunk to zero.
            animator.addUpdateListener(animation -> updateHiScale(animation));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // onAnimationEnd also runs after a cancel, so taps are not blocked for good.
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
            // Assigned once below so the click lambda can capture it.
            boolean finalEnableHi;
            // Binding the request to imgHead replaces any earlier load on that recycled view; the
            // placeholder shows until the cached or fetched avatar arrives.
            Glide.with(mBinding.imgHead).load(item.getAvatar()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.gaga_user_default_avatar)).into(mBinding.imgHead);
            // The "" turns the int into text, so setText does not look it up as a resource id.
            mBinding.tvRankNum.setText(item.getRankNum() + "");
            mBinding.tvName.setText(item.getName());
            mBinding.tvAge.setText(", " + item.getAge());
            mBinding.tvMoney.setText(item.getMoney() + "");
            mBinding.tvCoinItem.setText(item.getMoney() + "");
            // Gold coin icons mark this list; the plain rank list uses diamonds in the same views.
            mBinding.imgCoinType.setImageDrawable(mContext.getResources().getDrawable(R.drawable.gaga_ic_gold_coin_icon));
            mBinding.imgCoinIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.gaga_ic_gold_coin_icon));

            // User types 5 and 3 both show say-hi and hide the money block. Any other type with the
            // say-hi switch at 1 shows money instead. Otherwise all three views keep their
            // visibility from the previous bind.
            if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                mBinding.rlSiHi.setVisibility(View.VISIBLE);
                mBinding.rlMoney.setVisibility(View.GONE);
                mBinding.llMoney.setVisibility(View.VISIBLE);
            } else if (AppPrefs.getInstance().getUserInfo().getUserType() == 3) {
                mBinding.rlSiHi.setVisibility(View.VISIBLE);
                mBinding.rlMoney.setVisibility(View.GONE);
                mBinding.llMoney.setVisibility(View.VISIBLE);
            } else if (AppPrefs.getInstance().getUserInfo().getUserType() != 5
                && AppPrefs.getInstance().getUserInfo().getUserType() != 3 && AppPrefs.getInstance().getSayHiSwitch() == 1) {
                mBinding.rlSiHi.setVisibility(View.GONE);
                mBinding.rlMoney.setVisibility(View.VISIBLE);
                mBinding.llMoney.setVisibility(View.GONE);
            }

            // Both branches set visibility so recycled rows never keep an old state.
            if (CallGate.isVideoCallVisible()) {
                mBinding.imgVideo.setVisibility(View.VISIBLE);
            } else {
                mBinding.imgVideo.setVisibility(View.GONE);
            }
            // The caption mirrors the icon.
            mBinding.videoWord.setVisibility(mBinding.imgVideo.getVisibility());
            // A new listener on each bind captures this row's item, so a recycled holder acts on
            // the right user.
            mBinding.imgVideo.setOnClickListener(v -> {
                if (CallGate.isVideoCallLimited()) {
                    ToastUtils.showLimitToast(1);
                } else {
                    CallGate.recordVideoCall();
                    FirebaseTracker.getInstance().logEvent("call_video");
                    BehaviorLogger.getInstance().log("t_user_behavior", "e_call_video", 1012, item.getUid());
                    AppPrefs.getInstance().setCallSource("rank");
                    // Static field assigned before posting so the handler can tell this list apart
                    // from the plain rank list.
                    ChatOpenEvent.source = "user_rank_hero";
                    EventBus.getDefault().post(new ChatOpenEvent(item.getUid(), 2, ChatIdHelper.toChatUser(item)));
                }
            });
            // Status 1 means already greeted: the enabled icon is shown, and a tap opens the chat.
            finalEnableHi = item.getSayHiStatus() == 1;
            if (finalEnableHi) {
                mBinding.imgHi.setImageResource(R.drawable.gaga_ic_hi_enable);
            } else {
                mBinding.imgHi.setImageResource(R.drawable.gaga_ic_hi);
            }
            // A show event is tracked on each visible bind, so rebinding the same row tracks it
            // again.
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
            // The lambda uses the status from this bind, not the image the animation may have
            // swapped in.
            mBinding.imgHi.setOnClickListener(v -> sayHi(finalEnableHi, item, v));
        }
    }
}
