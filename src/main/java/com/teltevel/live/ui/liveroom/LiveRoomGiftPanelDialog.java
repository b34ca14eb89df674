/*
 * Shows a bottom-sheet dialog with a paged grid of live-room gifts, a quantity picker and a send
 * button. Setup binds the views, picks a gift type from the stored user type, shows the balance
 * and requests the gift list with RxJava, working on the io scheduler and delivering on the main
 * thread. The loaded list is split into pages of eight, each held by a gift fragment. Each
 * fragment's click listener writes the shared current page, position and gift, then refreshes the
 * title area. Choosing from the quantity popup sets currentGiftNum, and the send button hands the
 * current page, gift and quantity to the GiftCallback set by the host.
 */
package com.teltevel.live.ui.liveroom;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.booking.rtlviewpager.RtlViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.http.model.IMLiveRoomGiftBean;
import com.cloud.im.http.model.IMLiveRoomGiftList;
import com.cloud.im.ui.image.CircleTransform;
import com.cloud.im.ui.widget.input.GiftNumAdapter;
import com.cloud.im.ui.widget.liveroom.GiftClickListener;
import com.cloud.im.ui.widget.liveroom.IMLiveRoomGiftFragment;
import com.cloud.im.util.CollectionUtils;
import com.cloud.im.util.DeviceUtils;
import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.base.helper.utils.EmptyUtils;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.databinding.LiveRoomGiftPanelBinding;
import com.teltevel.live.ui.livecompat.CompatBaseBottomDialog;
import com.teltevel.live.utils.DisposableUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class LiveRoomGiftPanelDialog extends CompatBaseBottomDialog<LiveRoomGiftPanelBinding> {
    private String avatar = "";
    private ListView giftListView;
    /**
     * Starts at 1, but initGiftLayout replaces it with the last entry of the quantity list before
     * the label is shown.
     */
    private int currentGiftNum = 1;

    /**
     * Page and in-page position of the last clicked gift; currentGiftPage also indexes
     * giftFragments to clear the previous page's selection.
     */
    private int currentGiftPage, currentGiftPos;

    /**
     * Set to the first gift when the list loads and then to each clicked gift; sending does
     * nothing while it is null.
     */
    private IMLiveRoomGiftBean currentGift;

    /**
     * One fragment per page of eight gifts, read directly by MyPagerAdapter, so its size is the
     * pager's page count.
     */
    private List<IMLiveRoomGiftFragment> giftFragments;

    /**
     * Gift-list request subscription, disposed after a result, after an error and in
     * onDestroyView.
     */
    private Disposable mGiftSubscribe;

    private GiftCallback giftCallback;

    private TextView giftNick, giftDesc, giftBalance, giftBottomNum;
    private ImageView giftAvatar, giftBottomArrow;
    private ViewGroup giftLayout, giftTitleLayout, giftBottomLayout, giftBalanceLayout, giftBottomNumLayout;
    private TextView giftBottomSend;

    private View giftBlockView;

    private LinearLayout giftDots;
    private RtlViewPager giftVP;

    //礼物数量
    private GiftNumAdapter giftPopupAdapter;

    /**
     * Set to 1 when the stored user type is 5, otherwise 0. Types 1 and 2 hide the quantity
     * picker; types other than 0 and 2 always show the target user in the title.
     */
    private int giftType;
    private int giftPages;

    /**
     * Avatar and nick are only stored here because the views do not exist yet; setTitleInfo later
     * passes them to setGiftUser.
     */
    public LiveRoomGiftPanelDialog(String tagName, String avatar, String nick) {
        super(tagName);
        this.avatar = avatar;
        this.nick = nick;
    }

    /**
     * 做一个动画，控制下箭头动画
     */
    private void animationNumArrow(boolean show) {
        if (show) {
            RotateAnimation rotateAnimation = new RotateAnimation(0, 180,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, .5f);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setDuration(100);
            giftBottomArrow.startAnimation(rotateAnimation);
        } else {
            RotateAnimation rotateAnimation2 = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, .5f);
            rotateAnimation2.setFillAfter(true);
            rotateAnimation2.setDuration(100);
            giftBottomArrow.startAnimation(rotateAnimation2);
        }
    }

    /**
     * Writes the chosen quantity into the gift bean before handing it over, so the callback sees
     * it both in the bean and as an argument. The first argument is the page index, not the
     * position within the page.
     */
    private void onSendButtonClick(View view) {
        if (giftCallback != null && currentGift != null && currentGiftNum > 0) {
            currentGift.num = currentGiftNum;
            giftCallback.onSendGift(currentGiftPage, currentGift, currentGiftNum);
        }
    }

    private void onBalanceLayoutClick(View view) {
        if (giftCallback != null) {
            giftCallback.onBalanceClick(view);
        }
    }

    /**
     * 选择礼物数量
     */
    private void onGiftNumSelected(AdapterView<?> parent, View view, int position, long id) {
        hideNumPopup();
        animationNumArrow(false);

        Object selItem = giftPopupAdapter.getItem(position);
        if (selItem instanceof Integer) {
            int num = (int) selItem;
            currentGiftNum = num;
            giftBottomNum.setText(String.valueOf(num));
        }
    }

    /**
     * While the quantity popup is open, a touch on the block view closes it and is consumed;
     * otherwise it returns false so the touch passes through.
     */
    private boolean onBlockTouch(View v, MotionEvent event) {
        if (giftListView.getVisibility() == View.VISIBLE) {
            hideNumPopup();
            animationNumArrow(false);
            return true;
        }
        return false;
    }

    private void hideNumPopup() {
        giftListView.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initGiftLayout(View root) {
        giftLayout = root.findViewById(R.id.giftLayout);

        giftTitleLayout = root.findViewById(R.id.giftTitleLayout);
        giftAvatar = root.findViewById(R.id.gift_title_avatar);
        giftNick = root.findViewById(R.id.gift_title_nick);
        giftDesc = root.findViewById(R.id.gift_title_desc);

        giftVP = root.findViewById(R.id.gift_viewpager);
        giftDots = root.findViewById(R.id.giftDots);

        giftBottomLayout = root.findViewById(R.id.giftBottomLayout);
        giftBalanceLayout = root.findViewById(R.id.gift_bottom_balance_layout);
        giftBalance = root.findViewById(R.id.gift_bottom_balance);

        giftBottomNumLayout = root.findViewById(R.id.giftBottomNumLayout);
        giftBottomNum = root.findViewById(R.id.giftBottomNum);
        giftBottomArrow = root.findViewById(R.id.giftBottomArrow);
        giftBottomSend = root.findViewById(R.id.giftBottomSend);

        giftBlockView = root.findViewById(R.id.giftBlockView);
        giftListView = root.findViewById(R.id.giftListView);

        giftFragments = new ArrayList<>();

        giftBottomSend.setOnClickListener(this::onSendButtonClick);

        giftBalanceLayout.setOnClickListener(this::onBalanceLayoutClick);

        giftPopupAdapter = new GiftNumAdapter(getContext());
        giftListView.setAdapter(giftPopupAdapter);

        giftListView.setOnItemClickListener(this::onGiftNumSelected);

        List<Integer> nums = new ArrayList<>();
        nums.add(777);
        nums.add(555);
        nums.add(77);
        nums.add(17);
        nums.add(7);
        nums.add(1);
        setGiftNums(nums);

        giftBlockView.setOnTouchListener(this::onBlockTouch);

        // Runs after setGiftNums so the label shows the default taken from the list.
        giftBottomNum.setText(String.valueOf(currentGiftNum));
        giftBottomNumLayout.setSelected(true);

        giftBottomNumLayout.setOnClickListener(this::onNumLayoutClick);
    }

    private void onNumLayoutClick(View v) {
        showNumPopup();
        animationNumArrow(true);
    }

    /**
     * Builds the pages only for a successful response; the subscription is disposed either way.
     * The child fragment manager makes the gift fragments belong to this dialog.
     */
    private void onGiftListLoaded(ApiResponse<IMLiveRoomGiftList> ret) throws Exception {
        if (EmptyUtils.isSuccess(ret)) {
            setGiftLayout(
                    getChildFragmentManager(),
                    ret.getData().getGiftList()
            );
        }
        DisposableUtils.dispose(mGiftSubscribe);
    }

    private void onGiftListError(Throwable t) throws Exception {
        t.printStackTrace();
        DisposableUtils.dispose(mGiftSubscribe);
    }

    private void setGiftLayout(FragmentManager fm, List<IMLiveRoomGiftBean> gifts) {
        if (CollectionUtils.isNotEmpty(gifts)) {
            // Ceiling division by eight. For example, 17 gifts gives 17 / 8 = 2 with remainder 1,
            // so 3 pages; 16 gifts gives exactly 2.
            giftPages = gifts.size() % 8 == 0 ? gifts.size() / 8 : gifts.size() / 8 + 1;
            // Fragments and dots from an earlier load are dropped so a reload replaces them
            // instead of appending.
            giftFragments.clear();
            giftDots.removeAllViews();

            for (int i = 0; i < giftPages; i++) {
                //item 点击事件
                IMLiveRoomGiftFragment giftFragment = IMLiveRoomGiftFragment.newInstance(i, new GiftClickListener() {
                    @Override
                    public void onGiftClick(int page, View view, String tag, IMLiveRoomGiftBean item, int position) {
                        // When the click comes from another page, that earlier page's fragment is
                        // told to drop its selection. The size check guards against a page index
                        // left over from a larger list.
                        if (currentGiftPage != page) {
                            //重置上一个
                            if (currentGiftPage < giftFragments.size()) {
                                giftFragments.get(currentGiftPage).unSelectLast();
                            }
                        }
                        currentGiftPage = page;
                        currentGiftPos = position;

                        currentGift = item;
                        // Page and position are also stored on the bean itself, next to the dialog
                        // fields.
                        currentGift.page = page;
                        currentGift.pos = position;
                        setTitleInfo();
                    }
                });
                // The type is applied before the items are given to the fragment.
                giftFragment.refreshByType(giftType);
                // Page i gets items from i*8 up to min((i+1)*8, size). With 17 gifts, page 2 gets
                // only index 16.
                giftFragment.refresh(gifts.subList(i * 8, Math.min((i + 1) * 8, gifts.size())));
                giftFragments.add(giftFragment);

                View dot = new View(getContext());
                dot.setBackgroundResource(R.drawable.drawable_livegift_dot);
                // The dot for the pager's first page starts selected, mirrored in right-to-left
                // layouts as in onPageSelected.
                dot.setSelected(i == (DeviceUtils.isRtl() ? giftPages - 1 : 0));

                // Each dot is 6 dp square with a 5 dp left margin, converted to pixels.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        (int) DeviceUtils.dpToPx(6.0F),
                        (int) DeviceUtils.dpToPx(6.0F));
                layoutParams.setMargins((int) DeviceUtils.dpToPx(5.0F), 0, 0, 0);
                giftDots.addView(dot, layoutParams);
            }

            giftVP.setAdapter(new MyPagerAdapter(fm));
            // An offscreen limit equal to the page count keeps every page fragment alive while
            // swiping.
            giftVP.setOffscreenPageLimit(giftPages);
            giftVP.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // In right-to-left layouts the pager position is mirrored onto the dot index;
                    // with 3 dots, position 0 lights dot 2.
                    if (DeviceUtils.isRtl()) {
                        position = giftDots.getChildCount() - 1 - position;
                    }
                    if (position >= 0 && position < giftDots.getChildCount()) {
                        for (int i = 0; i < giftDots.getChildCount(); i++) {
                            View dot = giftDots.getChildAt(i);
                            dot.setSelected(i == position);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Defaults to the first gift for the title, while currentGiftPage and currentGiftPos
            // keep their old values.
            if (gifts.size() > 0) {
                currentGift = gifts.get(0);
            }
            setTitleInfo();
        }
    }

    /**
     * A null list leaves the adapter untouched; for a non-empty list the last entry becomes the
     * current quantity.
     */
    private void setGiftNums(List<Integer> nums) {
        if (nums != null) {
            giftPopupAdapter.setItems(nums);
            if (nums.size() > 0) {
                currentGiftNum = nums.get(nums.size() - 1);
            }
        }
    }

    /**
     * Does nothing until a gift is current. For types 0 and 2, a gift with global flag 1 shows the
     * platform avatar, name and description; any other gift shows the target user with the action
     * text. All other types show the target user with the other text.
     */
    private void setTitleInfo() {
        if (currentGift != null) {
            if (giftType != 0 && giftType != 2) {
                setGiftUser(avatar, nick);
                giftDesc.setText(R.string.gift_desc_other);
            } else {
                if (currentGift.getGlobal() == 1) {
                    giftAvatar.setImageResource(R.drawable.drawable_giftdlg_title_platform);
                    giftNick.setText(R.string.gift_nick_platform);
                    giftDesc.setText(R.string.gift_desc_platform);
                } else {
                    setGiftUser(avatar, nick);
                    giftDesc.setText(R.string.gift_desc_action);
                }
            }
        }
    }

    private void showNumPopup() {
        giftListView.setVisibility(View.VISIBLE);
    }

    /**
     * Serves pages straight from giftFragments, with empty page titles.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return giftFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return giftFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    @Override
    protected int getLiveRoomContentId() {
        return R.layout.live_room_gift_panel;
    }

    @Override
    protected void initLiveRoomViewAndData() {
        initGiftLayout(mBinding.getRoot());

        setGiftType(AppPrefs.getInstance().getUserInfo().getUserType() == 5 ? 1 : 0);

        setGiftBalance(AppPrefs.getInstance().getUserInfo().getBalance());

        mGiftSubscribe = ApiClient.getService().requestLiveRoomGiftList(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGiftListLoaded, this::onGiftListError);
    }

    /**
     * The pager goes back to the first page only when the type actually changes. Then the title,
     * bottom bar and existing fragments are updated. Fragments built later get the type in
     * setGiftLayout.
     */
    private void setGiftType(int type) {
        if (giftType != type) {
            giftVP.setCurrentItem(0);
        }
        giftType = type;
        setTitleInfo();

        //底部显示
        if (giftType == 1 || giftType == 2) {
            //信息布局
            giftBottomNumLayout.setVisibility(View.INVISIBLE);
            giftBottomSend.setBackgroundResource(R.drawable.drawable_livegift_dialog_send_bg_family);
        } else {
            //信息布局
            giftBottomNumLayout.setVisibility(View.VISIBLE);
            giftBottomSend.setBackgroundResource(R.drawable.drawable_livegift_dialog_send_bg);
        }

        if (CollectionUtils.isNotEmpty(giftFragments)) {
            for (IMLiveRoomGiftFragment giftFragment : giftFragments) {
                giftFragment.refreshByType(giftType);
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CompatBottomSheetDialogStyle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops a late gift-list result from touching views that are gone.
        DisposableUtils.dispose(mGiftSubscribe);
    }

    public void refreshGiftItem(int page, int itemId) {
        // A page index past the end is ignored.
        if (giftFragments != null && giftFragments.size() > page) {
            giftFragments.get(page).refreshItem(itemId);
        }
    }

    public void resetToFirstPage() {
        if (giftVP != null) {
            giftVP.setCurrentItem(0);
        }
    }

    public void setGiftBalance(int balance) {
        giftBalance.setText(String.valueOf(balance));
    }

    public void setGiftCallback(GiftCallback callback) {
        this.giftCallback = callback;
    }

    private String nick = "";

    /**
     * An empty avatar or nick leaves the stored value and its view unchanged. The image currently
     * shown is the placeholder, so the avatar does not blank while loading; the result is cropped
     * to a circle.
     */
    public void setGiftUser(String avatar, String nick) {
        if (!TextUtils.isEmpty(avatar)) {
            this.avatar = avatar;

            Glide.with(this)
                    .load(avatar)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(giftAvatar.getDrawable())
                            .transform(new CircleTransform(getContext())))
                    .into(giftAvatar);
        }

        if (!TextUtils.isEmpty(nick)) {
            this.nick = nick;
            giftNick.setText(nick);
        }
    }

    /**
     * Implemented by the host. Send receives the page index, the gift bean with its num set, and
     * the quantity.
     */
    public interface GiftCallback {
        void onBalanceClick(View view);

        void onSendGift(int position, IMLiveRoomGiftBean giftInfo, int giftNum);
    }

}
