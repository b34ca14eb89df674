/*
 * Shows a full-screen anchor invite dialog that cannot be cancelled by touch or back key, lists
 * the invites in a horizontal row, and lets the user say hi, open a chat or start a call from each
 * card. create() puts the invite list into the arguments, onViewCreated reads it back and hands it
 * to AnchorDialogAdapter, and taps on each card's button come back through onChildItemClick. The
 * dialog stays registered on the default EventBus from attach to detach, so an InviteEvent of type
 * 1017 can mark a card as done. Dismissing stops the adapter's guide animators, clears the showing
 * flag and logs a cancel event.
 */
package com.teltevel.live.ui.anchor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.liveroom.ImManager;
import com.cloud.im.user.UserInfo;
import com.teltevel.live.R;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.api.model.AnchorInvite;
import com.teltevel.live.base.BaseDialogFragment;
import com.teltevel.live.databinding.PublicAnchorDialogBinding;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.analytics.Analytics;
import com.teltevel.live.ui.anchor.adapter.AnchorDialogAdapter;
import com.teltevel.live.ui.details.DetailsActivity;
import com.teltevel.live.ui.event.ChatOpenEvent;
import com.teltevel.live.ui.event.InviteEvent;
import com.teltevel.live.ui.message.ChatIdHelper;
import com.teltevel.live.ui.message.IMChatActivity;
import com.teltevel.live.utils.AppContext;
import com.teltevel.live.utils.SvgaUtils;
import com.teltevel.live.utils.ToastUtils;
import com.teltevel.live.utils.AppFlags;
import com.teltevel.live.widget.CustomLinearLayoutManager;
import com.opensource.svgaplayer.SVGACallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PublicAnchorDialog extends BaseDialogFragment<PublicAnchorDialogBinding> {

    /**
     * Filled only from the "InviteList" argument and stays null when no arguments were set.
     */
    private ArrayList<AnchorInvite> inviteList;
    private View.OnClickListener okClickListener;
    /**
     * Set true at the end of onViewCreated and false in onDismiss; isShow() reports it.
     */
    private boolean isShowing = false;

    private AnchorDialogAdapter detailsTagsAdapter;

    @Override
    public int setRootView() {
        return R.layout.public_anchor_dialog;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration lasts from attach until onDetach, so InviteEvents are delivered while the
        // fragment is attached, even when the dialog is hidden.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (null != bundle) {
            // The key must match the one create() writes. This must run before initRv, which
            // passes inviteList to the adapter.
            inviteList = (ArrayList<AnchorInvite>) bundle.getSerializable("InviteList");
        }


        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // consume the back key so the dialog can only be closed by its close button
        getDialog().setOnKeyListener((dialogInterface, i, keyEvent) -> {
            return i == KeyEvent.KEYCODE_BACK;
        });

        SvgaUtils.load("anchor_dialog_title.svga", mBinding.title);
        // Plays the title animation once; onFinished then stops it so it rests on its final frame.
        mBinding.title.setLoops(1);
        mBinding.title.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                mBinding.title.stopAnimation();
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onPause() {

            }
        });


        initRv();

        mBinding.imgClose.setOnClickListener(this::onCloseClick);


        // Marked only after the view is fully set up.
        isShowing = true;
    }

    private void onCloseClick(View v) {
        // Dismissing with state loss allowed means a tap after the activity saved its state still
        // closes the dialog instead of throwing.
        dismissAllowingStateLoss();
    }

    private void initRv() {
        detailsTagsAdapter = new AnchorDialogAdapter();
        detailsTagsAdapter.bindToRecyclerView(mBinding.recycler);
        // Cards scroll sideways in one row.
        final LinearLayoutManager layoutManager = new CustomLinearLayoutManager(SocialApplication.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recycler.setLayoutManager(layoutManager);
        detailsTagsAdapter.setNewData(inviteList);
        detailsTagsAdapter.setOnItemClickListener((adapter, view, position) -> {
            AnchorInvite invite = (AnchorInvite) adapter.getData().get(position);
            // Both branches open the profile with the card position and request code 1017, the
            // same type onEvent listens for; the media-enabled branch also passes the card image.
            if (AppFlags.isProfileMediaEnabled()) {
                DetailsActivity.start(SocialApplication.getContext(), invite.getUid(), position, new String[]{invite.getImageUrl()}, 1017);
            } else {
                DetailsActivity.start(SocialApplication.getContext(), invite.getUid(), position, 1017);
            }
        });
        detailsTagsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onChildItemClick(adapter, view, position);


        });

    }

    /**
     * Dispatches on the invite type. Type 1 sends a say-hi and marks the card done, type 3
     * requests a video chat through the EventBus, type 2 opens the text chat, and any other type
     * is ignored.
     */
    private void onChildItemClick(BaseQuickAdapter adapter, View view, int position) {


        AnchorInvite invite = (AnchorInvite) adapter.getData().get(position);
        switch (invite.getType()) {
            case 1:
                ImManager.getInstance().sendSayHi(invite.getUid(), ChatIdHelper.getChatId(invite));
                ToastUtils.showDialog(true, AppContext.getAppContext().getString(R.string.video_chat_started),
                        AppContext.getAppContext().getString(R.string.go_to_chat_tip),
                        R.drawable.pop_confirm, v -> IMChatActivity.start(SocialApplication.getContext(), invite.getUid(), ChatIdHelper.getChatId(invite)));

                // Marks the invite with state 2 and rebinds only this row so its button refreshes.
                invite.setState(2);
                detailsTagsAdapter.notifyItemChanged(position);
                break;
            case 3:
                // The static source is set before the post, so subscribers that read it see this
                // dialog as the origin.
                ChatOpenEvent.source = "user_recommend_dialog";
                EventBus.getDefault().post(new ChatOpenEvent(invite.getUid(), 2, ChatIdHelper.getChatId(invite)));
                break;
            case 2:
                IMChatActivity.start(SocialApplication.getContext(), invite.getUid(), ChatIdHelper.getChatId(invite));
                break;
            default:
                break;
        }
    }

    /**
     * Callers create the dialog and then call show(). That shows it through mFragmentManager,
     * which is set from the fm passed here.
     */
    public static PublicAnchorDialog create(FragmentManager fm, ArrayList<AnchorInvite> inviteList) {
        PublicAnchorDialog dialogFragment = new PublicAnchorDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("InviteList", inviteList);
        dialogFragment.setArguments(bundle);
        dialogFragment.setFragmentManger(fm);
        return dialogFragment;
    }

    @Override
    public void setDialogSize(Dialog dialog) {
        // Stretches the window to match the parent in both directions with no decor padding.
        // configWindow runs before the attributes are applied, and an empty ColorDrawable gives a
        // transparent background.
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window mWindow = getDialog().getWindow();
            mWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            configWindow(mWindow);
            mWindow.setAttributes(lp);
            mWindow.setBackgroundDrawable(new ColorDrawable());
        }
    }

    @Override
    public boolean isShow() {
        return isShowing;
    }

    public void setOkClickListener(View.OnClickListener clickListener) {
        okClickListener = clickListener;
    }

    @Override
    public PublicAnchorDialog show() {
        show(mFragmentManager);
        return this;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the start-app-only-one-home preference whenever the dialog closes, by any path.
        AppPrefs.getInstance().setStartAppOnlyOneHome(false);
        if (null != detailsTagsAdapter) {
            // Cancels every card's repeating guide animation so none keeps running after the
            // dialog is gone.
            detailsTagsAdapter.stopVideoGuideAnimator();
        }
        isShowing = false;
        // The same event name goes to both the Umeng and the in-app analytics.
        MobclickAgent.onEvent(getContext(), "host_recommened_window_cancel");
        Analytics.getInstance().trackEvent("host_recommened_window_cancel");
    }


    @Subscribe
    @SuppressWarnings("unused")
    public void onEvent(InviteEvent event) {
        if (null != event) {
            // Only events tagged 1017 are handled, the request code this dialog passes to
            // DetailsActivity. The event's position is used directly as an index into the adapter
            // data.
            if (event.getType() == 1017) {
                int position = event.getPosition();
                long uid = event.getUid();
                UserInfo userInfo = event.getUser();


                if (null != detailsTagsAdapter) {
                    AnchorInvite invite = detailsTagsAdapter.getData().get(position);
                    invite.setState(2);
                    detailsTagsAdapter.notifyItemChanged(position, "payload");
                }

                // Unlike the type 1 click, this chat shortcut opens the chat with the UserInfo
                // carried by the event instead of a chat id.
                ToastUtils.showDialog(true, AppContext.getAppContext().getString(R.string.video_chat_started),
                        AppContext.getAppContext().getString(R.string.go_to_chat_tip),
                        R.drawable.pop_confirm, v -> IMChatActivity.start(SocialApplication.getContext(), uid, userInfo));
            }
        }
    }

}
