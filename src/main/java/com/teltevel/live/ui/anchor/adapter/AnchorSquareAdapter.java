/*
 * Binds the online anchor cards of the square, each with hi, video and voice buttons. A bind loads
 * the avatar, age, online state, location and nation, and picks the hi icon from the item's hi
 * state. CallGate decides whether the hi and video buttons show, and the item's first bind logs a
 * show event. A hi tap opens the chat if the anchor was already greeted. Otherwise it checks the
 * say-hi limit, sends the greeting, posts a SquareEvent and plays a shrink-and-pop animation.
 * Video taps check their own limit before posting a ChatOpenEvent; voice taps post one without any
 * limit. The isShowTag flag only adds Umeng bonus-task events.
 */
package com.teltevel.live.ui.anchor.adapter;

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
import com.teltevel.live.limit.CallGate;
import com.teltevel.live.databinding.ItemAnchorOnlienLayoutBinding;
import com.teltevel.live.firebase.FirebaseTracker;
import com.teltevel.live.ui.anchor.bean.AnchorSquareItem2;
import com.teltevel.live.ui.event.ChatOpenEvent;
import com.teltevel.live.ui.message.ChatIdHelper;
import com.teltevel.live.ui.message.IMChatActivity;
import com.teltevel.live.ui.square.SquareEvent;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.utils.ToastUtils;
import com.teltevel.live.utils.glide.ImageTransform;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AnchorSquareAdapter extends BaseQuickAdapter<AnchorSquareItem2, AnchorSquareAdapter.SquareHolder> {
    private HiListener listener;
    private boolean isShowTag = false;
    private String country;

    /**
     * The country is only forwarded in the SquareEvent sent after a say-hi.
     */
    public AnchorSquareAdapter(String country) {
        super(null);
        this.country = country;
    }

    @Override
    public SquareHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        ItemAnchorOnlienLayoutBinding binding = ItemAnchorOnlienLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SquareHolder(binding);
    }


    @Override
    protected void convert(SquareHolder helper, AnchorSquareItem2 item) {
        helper.convert(item);
    }


    public void setHiListener(HiListener listener) {
        this.listener = listener;
    }

    /**
     * Affects only whether clicks also log the Umeng bonus-task events.
     */
    public void setType(boolean isShowTag) {
        this.isShowTag = isShowTag;
    }

    public class SquareHolder extends BaseQuickViewHolder<AnchorSquareItem2, ItemAnchorOnlienLayoutBinding> {
        /**
         * True while this holder's hi animation runs; onHiClick ignores taps meanwhile.
         */
        private boolean isHiRunning;

        public SquareHolder(ItemAnchorOnlienLayoutBinding binding) {
            super(binding);
        }

        @Override
        public void convert(AnchorSquareItem2 data) {
            super.convert(data);


            Glide.with(mBinding.imgIcon).asDrawable().load(data.getAvatar()).apply(new RequestOptions().transform(new ImageTransform()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.def_img_new)).into(mBinding.imgIcon);
            mBinding.tvName.setText(data.getName());
            // The English locale keeps the digits Western; an age of 23 becomes " ,23".
            mBinding.tvAge.setText(String.format(Locale.ENGLISH, " ,%d", data.getAge()));
            if (data.isOnline()) {
                mBinding.tvState.setBackgroundResource(R.drawable.anchor_online_bg);

            } else {
                mBinding.tvState.setBackgroundResource(R.drawable.anchor_busy_bg);
            }

            Glide.with(mBinding.imgLocation).load(data.getLocationIcon())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(mBinding.imgLocation);

            mBinding.tvNation.setText(data.getNation());

                // Captured once per bind; the hi listener keeps this value until the row is bound
                // again.
                boolean isHiClick = data.getHiState() == 1;
                if (isHiClick) {
                    mBinding.imgHi.setImageResource(R.drawable.anchor_online_hi_select_icon);
                } else {
                    mBinding.imgHi.setImageResource(R.drawable.anchor_online_hi_icon);
                }
                if (CallGate.isSayHiVisible()) {
                    mBinding.imgHi.setVisibility(View.VISIBLE);

                    // Analytics errors are caught so a failed log never breaks binding.
                    try {
                        Map<String, Object> map = new HashMap<>();
                        map.put("to_uid", String.valueOf(data.getUid()));
                        map.put("from", "1");
                        ThinkingTracker.getInstance().trackWithMap("im_sayhi_button_show", map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    mBinding.imgHi.setVisibility(View.GONE);
                }
                // The label always follows the button's visibility.
                mBinding.hiWord.setVisibility(mBinding.imgHi.getVisibility());
                mBinding.imgHi.setOnClickListener(v -> onHiClick(isHiClick, data, v));

            if (CallGate.isVideoCallVisible()) {
                mBinding.imgVideo.setVisibility(View.VISIBLE);
            } else {
                mBinding.imgVideo.setVisibility(View.GONE);
            }
            mBinding.videoWord.setVisibility(mBinding.imgVideo.getVisibility());


            // The video button is wired even when hidden, and the voice button has no visibility
            // gate here.
            mBinding.imgVideo.setOnClickListener(v -> onVideoClick(data, v));
            mBinding.imgVoice.setOnClickListener(v -> onVoiceClick(data, v));

            // The flag lives on the item, so the show event fires once per item object, not once
            // per bind.
            if (!data.isExplored) {
                data.isExplored = true;
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("to_uid", String.valueOf(data.getUid()));
                    map.put("source", "1");
                    ThinkingTracker.getInstance().trackWithMap("vip_list_item_show", map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        /**
         * The listener hears every accepted tap before any branch runs, including taps that the
         * limit then blocks. It gets the raw adapter position.
         */
        private void onHiClick(boolean isHi, AnchorSquareItem2 data, View v) {
            if (isHiRunning) {
                return;
            }
            if (null != listener) {
                listener.onHiClick(v, isHi, getAdapterPosition());
            }

            if (isHi) {
                if (isShowTag) {
                    MobclickAgent.onEvent(mContext, "bonus_tasks_chat");
                }
                AppPrefs.getInstance().setChatSource("1");
                IMChatActivity.start(SocialApplication.getContext(), data.getUid(), ChatIdHelper.getChatId(data));
            } else {
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("to_uid", String.valueOf(data.getUid()));
                    map.put("from", "1");
                    // The result is "1" when the say-hi limit was already reached at click time.
                    map.put("result", CallGate.isSayHiLimited() ? "1" : "0");
                    ThinkingTracker.getInstance().trackWithMap("im_sayhi_button_click", map);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (CallGate.isSayHiLimited()) {
                    ToastUtils.showLimitTip(0);
                } else {
                    // The say-hi is counted against the limit before it is sent.
                    CallGate.recordSayHi();
                    FirebaseTracker.getInstance().trackEvent("sayhi");
                    ImManager.getInstance().sendSayHi(data.getUid(), ChatIdHelper.getChatId(data));
                    // Subtracting the header count turns the adapter position into a data index;
                    // with one header, adapter position 3 becomes index 2.
                    EventBus.getDefault().post(new SquareEvent(getAdapterPosition() - getHeaderLayoutCount(), data.getUid(), ChatIdHelper.getChatId(data), country));
                    hiAnim();
                }
            }

            // Every accepted hi tap logs the click with action "2", whatever the branch took.
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("to_uid", String.valueOf(data.getUid()));
                map.put("action", "2");
                map.put("source", "1");
                ThinkingTracker.getInstance().trackWithMap("vip_list_item_click", map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void onVideoClick(AnchorSquareItem2 data, View v) {
            if (CallGate.isVideoCallLimited()) {
                // Tip type 1 is used for video calls and 0 for say-hi.
                ToastUtils.showLimitTip(1);
            } else {
                CallGate.recordVideoCall();
                if (isShowTag) {
                    MobclickAgent.onEvent(mContext, "bonus_tasks_videocall");
                }
                FirebaseTracker.getInstance().trackEvent("call_video");

                // The call source and the static event source are set before the post so the
                // subscriber sees them.
                AppPrefs.getInstance().setCallSource("online");
                ChatOpenEvent.source = "user_anchor_square";
                EventBus.getDefault().post(new ChatOpenEvent(data.getUid(), 2, ChatIdHelper.getChatId(data)));
            }

            // The click is logged with action "1" even when the limit blocked the call.
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("to_uid", String.valueOf(data.getUid()));
                map.put("action", "1");
                map.put("source", "1");
                ThinkingTracker.getInstance().trackWithMap("vip_list_item_click", map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void onVoiceClick(AnchorSquareItem2 data, View v) {
            if (isShowTag) {
                MobclickAgent.onEvent(mContext, "bonus_tasks_voicecall");
            }
            FirebaseTracker.getInstance().trackEvent("call_voice");

            ChatOpenEvent.source = "user_anchor_square";
            // The voice request posts call type 1, where video uses 2, and it skips the video-call
            // limit and counter.
            EventBus.getDefault().post(new ChatOpenEvent(data.getUid(), 1, ChatIdHelper.getChatId(data)));
        }

        private void onHiAnimUpdate(ValueAnimator animation) {
            float animatedValue = (float) animation.getAnimatedValue();
            mBinding.imgHi.setScaleX(animatedValue);
            mBinding.imgHi.setScaleY(animatedValue);
            // The icon is swapped to the selected one only while it is almost invisible, so the
            // change is not seen.
            if (animatedValue < 0.1f) {
                mBinding.imgHi.setImageResource(R.drawable.anchor_online_hi_select_icon);
            }
        }

        private void hiAnim() {
            // The scale passes through 1.0, 0, 1.3 and 1.0 over 700 ms. The icon shrinks to
            // nothing, pops past full size and then settles.
            ValueAnimator va = ValueAnimator.ofFloat(1.0F, 0.0F, 1.3f, 1.0f);
            va.addUpdateListener(animation -> onHiAnimUpdate(animation));
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isHiRunning = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    isHiRunning = true;
                }
            });
            va.setDuration(700);
            va.start();


        }
    }

    /**
     * isHi is the hi state captured at bind time; position is the raw adapter position, headers
     * included.
     */
    public interface HiListener {
        /**
         * @param isHi     true: hi，false:say hi
         */
        void onHiClick(View v, boolean isHi, int position);
    }
}
