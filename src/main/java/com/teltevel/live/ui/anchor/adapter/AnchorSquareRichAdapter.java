/*
 * Binds the rows of a square list, each showing a user's avatar, name, age, online state, country
 * flag, nation, a row of diamond-level tags and a hi button, and handles taps on that button. Each
 * SquareHolder fills its views in convert, and a tap on the button calls sayHi. For items whose hi
 * status is 1, sayHi opens the chat screen. Otherwise, if the CallGate limit allows, it sends a
 * say-hi, reports analytics, posts a SquareEvent and plays a scale animation. A per-holder flag,
 * set while the animation runs, makes further taps return early.
 */
package com.teltevel.live.ui.anchor.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.liveroom.ImManager;
import com.teltevel.live.R;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.analytics.ThinkingTracker;
import com.teltevel.live.base.recyclerview.BaseQuickViewHolder;
import com.teltevel.live.databinding.ItemAnchorRichLayoutBinding;
import com.teltevel.live.firebase.FirebaseTracker;
import com.teltevel.live.limit.CallGate;
import com.teltevel.live.ui.anchor.model.AnchorSquareItem;
import com.teltevel.live.ui.message.ChatIdHelper;
import com.teltevel.live.ui.message.IMChatActivity;
import com.teltevel.live.ui.square.SquareEvent;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.utils.ToastUtils;
import com.teltevel.live.utils.glide.ImageTransform;
import com.teltevel.stats.core.report.StatsReporter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AnchorSquareRichAdapter extends BaseQuickAdapter<AnchorSquareItem, AnchorSquareRichAdapter.SquareHolder> {

    /**
     * Optional callback; when null, taps are handled without notifying anyone.
     */
    private HiClickListener listener;

    public void setHiListener(HiClickListener listener) {
        this.listener = listener;
    }

    private boolean isShowTag = false;

    public void setType(boolean showTag) {
        isShowTag = showTag;
    }

    public AnchorSquareRichAdapter() {
        // Starts with no items; the base adapter treats a null list as empty.
        super(null);
    }

    @Override
    protected void convert(SquareHolder bhv, AnchorSquareItem data) {
        bhv.convert(data);
    }

    @Override
    public SquareHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView attaches the row itself.
        return new SquareHolder(ItemAnchorRichLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class SquareHolder extends BaseQuickViewHolder<AnchorSquareItem, ItemAnchorRichLayoutBinding> {

        public SquareHolder(ItemAnchorRichLayoutBinding binding) {
            super(binding);
        }

        /**
         * True from animation start to animation end; while set, sayHi ignores taps on this row.
         */
        private boolean isHiRunning;

        private void sayHi(boolean isMatch, AnchorSquareItem item, View view) {
            if (isHiRunning) return;
            if (AnchorSquareRichAdapter.this.listener != null) {
                // Passes the raw adapter position, which still counts header rows, unlike the
                // SquareEvent below.
                listener.onHiClick(view, isMatch, getAdapterPosition());
            }
            // The conversation is marked read on both paths, whether or not the say-hi is later
            // blocked.
            ImManager.getInstance().markRead(item.getUid());
            if (isMatch) {
                AppPrefs.getInstance().setChatSource("2");
                IMChatActivity.start(SocialApplication.getContext(), item.getUid(),
                        ChatIdHelper.toChatUser(item));
            } else {
                try {
                    Map<String, Object> param = new HashMap<>();
                    param.put("to_uid", String.valueOf(item.getUid()));
                    param.put("from", "2");
                    // Reports 1 when the limit is already reached and 0 otherwise, checked before
                    // the branch below decides the outcome.
                    param.put("result", CallGate.isSayHiLimited() ? "1" : "0");
                    ThinkingTracker.getInstance().trackWithMap("im_sayhi_button_click", param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When limited, only a tip is shown: nothing is sent, recorded or animated.
                if (CallGate.isSayHiLimited()) {
                    ToastUtils.showTip(0);
                } else {
                    // Recorded before sending so that this hi counts toward the limit on the next
                    // check.
                    CallGate.recordSayHi();
                    FirebaseTracker.getInstance().logEvent("Say_hi_click");
                    Map<String, String> map = new HashMap<>();
                    map.put("user_money", String.valueOf(item.getUserMoney()));
                    map.put("diamond_level", String.valueOf(item.getDiamondLevel()));
                    StatsReporter.getInstance().reportEvent("Say_hi_click", map);
                    MobclickAgent.onEvent(mContext, "Say_hi_click", map);
                    ImManager.getInstance().sendSayHi(item.getUid(), ChatIdHelper.toChatUser(item));
                    // Subtracts header rows to give an index into the data list; with one header
                    // and adapter position 3, the event carries 2.
                    EventBus.getDefault().post(new SquareEvent(getAdapterPosition() - getHeaderLayoutCount(),
                            item.getUid(), ChatIdHelper.toChatUser(item)));
                    hiAnim();
                }
            }
            // Runs for every tap that passed the running-animation guard, on both branches and
            // even when the say-hi was limited.
            try {
                HashMap<String, Object> param = new HashMap<>();
                param.put("to_uid", String.valueOf(item.getUid()));
                param.put("action", "1");
                param.put("source", "2");
                ThinkingTracker.getInstance().trackWithMap("vip_list_item_click", param);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Once the shrinking scale falls below 0.1, the button switches to the same drawable that
         * convert uses for hi status 1, so it grows back already showing the new state.
         */
        private void updateHiScale(ValueAnimator animator) {
            float value = (float) animator.getAnimatedValue();
            mBinding.imgHi.setScaleX(value);
            mBinding.imgHi.setScaleY(value);
            if (value < 0.1) {
                mBinding.imgHi.setImageResource(R.drawable.bg_round_white_radius_600);
            }
        }

        private void hiAnim() {
            // The keyframes 1, 0, 1.3, 1 over 700 ms shrink the button away, overshoot it to 130
            // percent, then settle it at full size.
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f, 1.3f, 1.0f);
            animator.addUpdateListener(animator1 -> updateHiScale(animator1));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Clearing the flag here is what lets this row accept taps again.
                    isHiRunning = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    isHiRunning = true;
                }
            });
            animator.setDuration(700);
            animator.start();
        }


        @Override
        public void convert(AnchorSquareItem data) {
            super.convert(data);
            Glide.with(mBinding.imgIcon).asDrawable().load(data.getAvatar()).apply(new RequestOptions().transform(new ImageTransform()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_square_default_icon)).into(mBinding.imgIcon);
            mBinding.tvName.setText(data.getName());
            // An age of 25 is shown as " ,25"; the fixed English locale keeps the digits Western
            // whatever the device language.
            mBinding.tvAge.setText(String.format(Locale.ENGLISH, " ,%d", data.getAge()));
            if (data.isOnline()) {
                mBinding.tvState.setBackgroundResource(R.drawable.select_square_state_bg_on);
            } else {
                mBinding.tvState.setBackgroundResource(R.drawable.select_square_state_bg_off);
            }
            Glide.with(mBinding.imgLocation)
                    .load(data.getCountryIcon())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(mBinding.imgLocation);
            mBinding.tvNation.setText(data.getNation());
            // Hi status 1 selects the drawable shown and makes a tap take the open-chat path
            // instead of sending a hi.
            boolean isHi = data.getHiStatus() == 1;
            if (isHi)
                mBinding.imgHi.setImageResource(R.drawable.bg_round_white_radius_600);
            else mBinding.imgHi.setImageResource(R.drawable.bg_circle_2895fe);

            // If our users can see the hi part.
            if (CallGate.isSayHiVisible()) {
                // Tracked on every bind while the button is visible, so scrolling a row back into
                // view reports it again.
                mBinding.imgHi.setVisibility(View.VISIBLE);
                try {
                    Map<String, Object> param = new HashMap<>();
                    param.put("to_uid", String.valueOf(data.getUid()));
                    param.put("from", "2");
                    ThinkingTracker.getInstance().trackWithMap("im_sayhi_button_show", param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mBinding.imgHi.setVisibility(View.GONE);
            }

            // The hi label is shown or hidden together with the button.
            mBinding.hiWord.setVisibility(mBinding.imgHi.getVisibility());
            mBinding.imgHi.setOnClickListener(v -> {
                // The lambda captures the item and hi status of this bind.
                sayHi(isHi, data, v);
            });

            final int display = data.getDiamondLevel();
            if (display > 0) {
                // Recycled rows keep earlier tags, so they are cleared first; one tag is then
                // added per level, so level 3 gives three images.
                mBinding.lineItem.removeAllViews();
                ImageView item;
                for (int i = 1; i <= display; i++) {
                    item = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.item_anchor_rich_tag, mBinding.lineItem, false);
                    mBinding.lineItem.addView(item);
                }
                mBinding.lineItem.setVisibility(View.VISIBLE);
            } else {
                mBinding.lineItem.setVisibility(View.GONE);
            }


            // The flag is stored on the item itself, so this show event is tracked once per item
            // object however often the row is rebound.
            if (!data.isExplored) {
                data.isExplored = true;
                try {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("to_uid", String.valueOf(data.getUid()));
                    param.put("source", "2");

                    ThinkingTracker.getInstance().trackWithMap("vip_list_item_show", param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface HiClickListener {
        /**
         * isMatch is the hi-status-1 flag captured at bind time, and position is the adapter
         * position including headers.
         */
        void onHiClick(View view, boolean isMatch, int position);
    }


}
