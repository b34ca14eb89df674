/*
 * Binds anchor invite cards for the horizontal list in the invite dialog. Each bind fills in the
 * name, nation, VIP name background, location icon and cover image. It then picks the button image
 * and word from the invite type, registers the button as a child click target and starts a pulsing
 * guide animation. Before a new animator starts on a view, any older one on that view is
 * cancelled, so recycled rows never stack animators. stopVideoGuideAnimator ends every animator
 * and is called when the dialog is dismissed.
 */
package com.teltevel.live.ui.anchor.adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltevel.live.R;
import com.teltevel.live.api.model.AnchorInvite;
import com.teltevel.live.base.recyclerview.BaseQuickViewHolder;
import com.teltevel.live.databinding.ItemAnchorDialogBinding;
import com.teltevel.live.utils.AppContext;
import com.teltevel.live.utils.glide.ImageTransform;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Binds invite cards. Each bind sets the button image and word from the invite type and restarts
 * a pulsing guide animation behind the button.
 */
public class AnchorDialogAdapter extends BaseQuickAdapter<AnchorInvite, AnchorDialogAdapter.DialogViewHolder> {

    // button image per invite type
    private int[] iConDrawable = new int[]{R.drawable.ic_chat_icon, R.drawable.ic_chat_icon, R.drawable.ic_chat_done, R.drawable.ic_video_chat_go};
    // button word per invite type
    private int[] iConWord = new int[]{R.string.anchor_word_hi, R.string.anchor_word_hi, R.string.anchor_word_chat, R.string.anchor_word_video};

    private CallBack mCallBack;

    /**
     * Holds only the animator of the most recently bound row. Each bind replaces it, and
     * stopVideoGuideAnimator cancels it together with all others in mAnimators.
     */
    private ObjectAnimator mAnimator;

    // every running guide animator, one per bound view
    private final List<ObjectAnimator> mAnimators = new ArrayList<>();

    public AnchorDialogAdapter() {
        // Starts with no data; the list arrives later through setNewData.
        super(null);
    }

    @Override
    protected DialogViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        ItemAnchorDialogBinding binding = ItemAnchorDialogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DialogViewHolder(binding);
    }


    @Override
    protected void convert(DialogViewHolder helper, AnchorInvite item) {
        helper.convert(item);
    }


    class DialogViewHolder extends BaseQuickViewHolder<AnchorInvite, ItemAnchorDialogBinding> {

        public DialogViewHolder(ItemAnchorDialogBinding binding) {
            super(binding);
        }

        @Override
        public void convert(AnchorInvite data) {
            super.convert(data);

            mBinding.tvName.setText(data.getName());
            mBinding.tvNation.setText(data.getNation());
            // A VIP value of exactly 1 gets the anchor name background; any other value gets the
            // user background.
            if (1 == data.getVip()) {
                AppContext.setBackgroundRes(mBinding.tvName, R.drawable.anchor_name_bg);
            } else {
                AppContext.setBackgroundRes(mBinding.tvName, R.drawable.user_name_bg);
            }
            Glide.with(mBinding.imgLocation).load(data.getLocationIcon()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(mBinding.imgLocation);
            initVideo(mBinding, data);

            // The invite type is used directly as an index into iConDrawable and iConWord, so it
            // must be 0 to 3. Any other value throws ArrayIndexOutOfBoundsException.
            mBinding.imgClick.setImageResource(iConDrawable[data.getType()]);
            mBinding.clickWord.setText(iConWord[data.getType()]);
            // Registers the button id so taps reach the adapter's OnItemChildClickListener instead
            // of the item click.
            addOnClickListener(mBinding.imgClick.getId());
            startVideoGuideAnimator(mBinding);
        }
    }

    /**
     * The video view and progress bar are hidden and the cover shown on every bind, so a recycled
     * row never keeps another card's state.
     */
    private void initVideo(ItemAnchorDialogBinding holder, AnchorInvite data) {

        holder.videoView.setVisibility(View.GONE);
        holder.imgBg.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);

        Glide.with(holder.imgBg).load(data.getImageUrl()).apply(new RequestOptions().transform(new ImageTransform()).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.def_img_new)).into(holder.imgBg);
    }


    private void startVideoGuideAnimator(ItemAnchorDialogBinding holder) {

        // 组合动画
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.3f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.3f);
        PropertyValuesHolder aValue = PropertyValuesHolder.ofFloat("alpha", 0.5f, 0f);

        // Removing through the iterator avoids a ConcurrentModificationException. Matching on the
        // target view means a recycled row stops its previous pulse before it gets a new one.
        for (Iterator<ObjectAnimator> it = mAnimators.iterator(); it.hasNext(); ) {
            ObjectAnimator old = it.next();
            if (old.getTarget() == holder.imgGoBg) {
                old.cancel();
                it.remove();
            }
        }

        // Each cycle grows the halo from 1.0 to 1.3 times its size while fading its alpha from 0.5
        // to 0 over 1000 ms. It then restarts from the start and repeats until cancelled.
        mAnimator = ObjectAnimator.ofPropertyValuesHolder(holder.imgGoBg, scaleXHolder,
                scaleYHolder, aValue).setDuration(1000);

        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.setDuration(1000);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.start();
        mAnimators.add(mAnimator);

    }

    /**
     * After this the list is empty, so the next bind starts a fresh animator.
     */
    public void stopVideoGuideAnimator() {

        if (null != mAnimator) {
            mAnimator.cancel();
        }
        for (ObjectAnimator animator : mAnimators) {
            animator.cancel();
        }
        mAnimators.clear();
    }


    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface CallBack {

    }

}
