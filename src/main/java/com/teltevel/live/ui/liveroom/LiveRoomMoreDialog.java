/*
 * Shows a bottom-sheet menu with beauty, camera and voice entries and turns each tap into an
 * action code sent to one caller-supplied DialogInterface.OnClickListener. The constructor records
 * the mic state, and initLiveRoomViewAndData, run by the base dialog once mBinding exists, applies
 * the mic icon and then wires the three taps. setEnableMic touches mBinding, so it relies on the
 * base dialog having bound the views first.
 */
package com.teltevel.live.ui.liveroom;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.teltevel.live.R;
import com.teltevel.live.databinding.LiveRoomMoreActionBinding;
import com.teltevel.live.ui.livecompat.CompatBaseBottomDialog;

public class LiveRoomMoreDialog extends CompatBaseBottomDialog<LiveRoomMoreActionBinding> {
    /**
     * Sent as the `which` argument of the listener, so one listener can switch on these three
     * codes to tell the entries apart.
     */
    public static final int ACTION_BEAUTY = 100;
    public static final int ACTION_CAMERA = 101;
    public static final int ACTION_VOICE = 102;

    /**
     * Optional: while it is null, every tap is ignored.
     */
    private DialogInterface.OnClickListener onClickListener;
    private boolean isCameraFront = true;
    private boolean isEnableMic = true;

    public LiveRoomMoreDialog(String title, boolean isCameraFront, boolean isEnableMic) {
        super(title);
        this.isCameraFront = isCameraFront;
        this.isEnableMic = isEnableMic;
    }

    /**
     * Each tap handler passes getDialog() along with its code, so the listener gets the dialog
     * itself together with the action.
     */
    private void onBeautyClicked(View v) {
        if (onClickListener != null) {
            onClickListener.onClick(getDialog(), ACTION_BEAUTY);
        }
    }

    private void onCameraClicked(View v) {
        if (onClickListener != null) {
            onClickListener.onClick(getDialog(), ACTION_CAMERA);
        }
    }

    private void onVoiceClicked(View v) {
        if (onClickListener != null) {
            onClickListener.onClick(getDialog(), ACTION_VOICE);
        }
    }

    @Override
    protected int getLiveRoomContentId() {
        return R.layout.live_room_more_action;
    }

    @Override
    protected void initLiveRoomViewAndData() {
        // Runs before the listeners are set, so the voice icon shows the state given to the
        // constructor as soon as the views exist.
        setEnableMic(isEnableMic);
        mBinding.menuBeauty.setOnClickListener(v -> onBeautyClicked(v));
        mBinding.menuCamera.setOnClickListener(v -> onCameraClicked(v));
        mBinding.menuVoice.setOnClickListener(v -> onVoiceClicked(v));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 2131952297);
    }

    /**
     * Replaces only the top compound drawable of the voice entry with one of two icons. The start,
     * end and bottom drawables are set to null.
     */
    public void setEnableMic(boolean enable) {
        this.isEnableMic = enable;
        if (isEnableMic) {
            mBinding.menuVoice.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(2131232148), null, null);
        } else {
            mBinding.menuVoice.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(2131232147), null, null);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops taps from being reported.
     */
    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
