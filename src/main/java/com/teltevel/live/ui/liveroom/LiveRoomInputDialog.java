/*
 * Shows a bottom-sheet chat input for the live room, with mention tracking and a panel whose
 * height follows the soft keyboard. Setup stops the window from resizing and attaches a
 * KeyboardHeightProvider whose reports drive onKeyboardHeightChanged. That method animates
 * panelLayout to the keyboard height, and once a shown keyboard closes, it shrinks the panel and
 * dismisses the dialog. addAtUser records mentions in order and appends their nicknames to
 * cachedContent, and a text watcher removes the last mention as a whole. Sending gives the text
 * and a copy of the mentions to the InputCallback, then clears both.
 */
package com.teltevel.live.ui.liveroom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.teltevel.live.R;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.databinding.LiveRoomInputBinding;
import com.teltevel.live.ui.livecompat.CompatBaseBottomDialog;
import com.teltevel.live.utils.KeyboardHeightProvider;
import com.teltevel.live.utils.ToastUtils2;
import com.cloud.im.model.liveroom.AtUserInfoModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomInputDialog extends CompatBaseBottomDialog<LiveRoomInputBinding> {
    /**
     * Text loaded into the field when the view is built. It collects appended mention nicknames,
     * takes the text left after a mention is removed, and is cleared on send.
     */
    private String cachedContent = "";

    /**
     * Mentions in the order added; the text watcher can only remove the last one.
     */
    private List<AtUserInfoModel> atUserInfos = new ArrayList<>();

    private InputCallback inputCallback;

    private InputMethodManager imm;

    private KeyboardHeightProvider heightProvider;
    /**
     * Becomes true on the first positive height, so a zero report before the keyboard ever
     * appeared does not dismiss the dialog.
     */
    private boolean isKeyboardShowing;
    private ValueAnimator valueAnimator;

    public LiveRoomInputDialog(String tagName) {
        super(tagName);
    }

    /**
     * Runs when the dialog is shown. The sheet opens expanded and skips the collapsed state; a
     * drag is forced back to expanded, and a hidden sheet dismisses the dialog.
     */
    private void setupBottomSheet(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * Applies each animated value as the panel's layout height, one frame at a time.
     */
    private void onPanelHeightUpdate(ValueAnimator animator) {
        Integer heightValue = (Integer) animator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = mBinding.panelLayout.getLayoutParams();
        layoutParams.height = heightValue;
        mBinding.panelLayout.setLayoutParams(layoutParams);
    }

    /**
     * A running animation is cancelled and its listeners removed first, so two animators never
     * write the height together. The start value is the layout-params height when it is positive.
     * Otherwise it is the measured height, since WRAP_CONTENT and MATCH_PARENT are negative
     * constants.
     */
    private void beginTranslation(int keyboardHeight) {
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
            valueAnimator = null;
        }
        valueAnimator = ValueAnimator.ofInt(mBinding.panelLayout.getLayoutParams().height > 0 ? mBinding.panelLayout.getLayoutParams().height : mBinding.panelLayout.getHeight(), keyboardHeight);
        valueAnimator.setDuration(100);
        valueAnimator.addUpdateListener(this::onPanelHeightUpdate);
        valueAnimator.start();
    }

    private void hidePanelLayout() {
        mBinding.panelLayout.setVisibility(View.GONE);
    }

    /**
     * Reports are ignored while the fragment is being removed or is detached.
     */
    private void onKeyboardHeightChanged(int height) {
        if (!isRemoving() && !isDetached()) {
            if (height > 0) {
                showKeyboardPanel(height);
                isKeyboardShowing = true;
            } else if (isKeyboardShowing) {
                hideKeyboardPanel();
                isKeyboardShowing = false;
                // The 100 ms delay lets the 100 ms shrink animation finish before dismissal.
                mBinding.panelLayout.postDelayed(this::dismissAllowingStateLoss, 100);
            }
        }
    }

    /**
     * Empty text only shows a toast. Without a callback, the text and mentions stay; the callback
     * gets a copy, so clearing the list afterwards does not affect it.
     */
    private void onSendClick(View v) {
        if (!TextUtils.isEmpty(mBinding.input.getText().toString())) {
            if (inputCallback != null) {
                inputCallback.onSendInput(mBinding.input.getText().toString(), new ArrayList<>(atUserInfos));
                atUserInfos.clear();
                cachedContent = "";
                mBinding.input.setText("");
            }
        } else {
            ToastUtils2.makeText(SocialApplication.getContext(), R.string.this_live_cannot_send_empty_messages, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only updates the list and cachedContent, not the field; the field is loaded from
     * cachedContent when the view is set up.
     */
    public void addAtUser(AtUserInfoModel atUserInfoModel) {
        atUserInfos.add(atUserInfoModel);
        cachedContent = String.format("%s%s", cachedContent, atUserInfoModel.nickname);
    }

    /**
     * The input method manager is fetched lazily and shared with showKeyboard; focus is cleared
     * only when the manager reports it is active.
     */
    public void hideKeyboard() {
        if (imm == null) {
            imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (imm.isActive()) {
            mBinding.input.clearFocus();
            imm.hideSoftInputFromWindow(mBinding.input.getWindowToken(), 0);
        }
    }

    /**
     * Animates the height to 0 right away and hides the panel after 100 ms, once that animation
     * has ended.
     */
    public void hideKeyboardPanel() {
        if (mBinding != null && mBinding.panelLayout.getVisibility() == View.VISIBLE) {

            mBinding.panelLayout.postDelayed(() -> hidePanelLayout(), 100);
            beginTranslation(0);
        }
    }

    /**
     * Snapshot taken in beforeTextChanged so afterTextChanged can compare old and new text.
     */
    private int preInputLength;
    private String preInputText = "";

    @Override
    protected int getLiveRoomContentId() {
        return R.layout.live_room_input;
    }

    @Override
    protected void initLiveRoomViewAndData() {
        // The window does not resize for the keyboard; the animated panel height makes room
        // instead.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        heightProvider = new KeyboardHeightProvider(getActivity());
        heightProvider.start();
        heightProvider.setListener(this::onKeyboardHeightChanged);

        mBinding.input.setText(cachedContent);
        mBinding.input.setSelection(cachedContent.length());
        mBinding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                preInputLength = s.length();
                preInputText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A shortening inside the last mention, when the text ended with it, removes the
                // whole mention. For example, with text "hi Bob" and last mention "Bob", one backspace
                // leaves "hi ". The setText below re-enters this watcher after the mention is
                // already dropped.
                if (s.length() < preInputLength && atUserInfos.size() > 0) {
                    AtUserInfoModel lastAt = atUserInfos.get(atUserInfos.size() - 1);
                    // The new text must still begin with the text before the mention, so an edit
                    // earlier in the text keeps it. For example, "hi Bob" becoming "h Bob" does
                    // not start with "hi ", so Bob stays.
                    if (preInputText.endsWith(lastAt.nickname) && s.toString().startsWith(preInputText.substring(0, preInputText.length() - lastAt.nickname.length()))) {
                        atUserInfos.remove(lastAt);
                        cachedContent = preInputText.substring(0, preInputText.length() - lastAt.nickname.length());
                        mBinding.input.setText(cachedContent);
                        mBinding.input.setSelection(cachedContent.length());
                    }
                }
            }
        });
        mBinding.send.setOnClickListener(this::onSendClick);
        // The 200 ms delay gives the dialog time to show before focus is requested and the
        // keyboard opened.
        mBinding.panelLayout.postDelayed(this::showKeyboard, 200);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CompatBottomSheetDialogStyle);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Configuring on show is needed because the bottom-sheet container is looked up from the
        // shown dialog.
        getDialog().setOnShowListener(this::setupBottomSheet);
    }

    @Override
    public void onDestroyView() {
        // The provider started in initLiveRoomViewAndData is closed before the view is torn down.
        heightProvider.close();
        super.onDestroyView();
    }

    public void setInputCallback(InputCallback inputCallback) {
        this.inputCallback = inputCallback;
    }

    public void showKeyboard() {
        if (imm == null) {
            imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        mBinding.input.requestFocus();
        imm.showSoftInput(mBinding.input, 0);
    }

    /**
     * A height of zero or less is ignored, and nothing happens before the binding exists.
     */
    public void showKeyboardPanel(int keyboardHeight) {
        if (mBinding != null && keyboardHeight > 0) {
            mBinding.panelLayout.setVisibility(View.VISIBLE);
            beginTranslation(keyboardHeight);
        }
    }

    public interface InputCallback {
        void onSendInput(String content, List<AtUserInfoModel> atInfos);
    }
}
