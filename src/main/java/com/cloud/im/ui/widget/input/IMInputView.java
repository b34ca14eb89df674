/*
 * Builds its whole layout in code as one vertical column: the gift row (balance first), the input
 * row, the block bar and the menu row. Each tap goes to whichever callback is set at that moment,
 * so a tap with no callback set does nothing. setInputType and setBlock switch which rows are
 * visible, and showGiftDialog rebuilds the gift row after the balance. The voice item toggles
 * between start and stop on the recorder view passed to setRecorderView, and it does nothing until
 * one is set.
 */
package com.cloud.im.ui.widget.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.ui.voice.IMVoiceRecorderView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The chat's input bar: a text box with send, a gift button opening the gift row with the balance,
 * a menu row (camera, album, quick messages, a voice clip, voice and video calls), and a block bar
 * shown to non-VIP users in place of the box and the menu.
 */
public class IMInputView extends FrameLayout {

    /** True while a voice message plays; a second one waits. */
    public static boolean voicePlaying;

    /** What the bar shows. */
    public enum IMInputType {
        /**
         * setInputType only compares against COMMON, so COMMON hides the gift row and every other
         * value shows it.
         */
        COMMON, GIFT, GIFT_REQUEST, GIFT_ANCHOR
    }

    /** Told when the block bar is tapped. */
    public interface BlockCallback {
        void onBlockClick();
    }

    private final EditText input;
    private final TextView send;
    private final TextView giftButton;
    private final TextView balanceView;
    private final TextView blockBar;
    private final LinearLayout giftRow;
    private final LinearLayout inputRow;
    private final LinearLayout menuRow;
    private final TextView voiceButton;
    private final TextView videoButton;
    /**
     * Starts as COMMON, which matches the gift row being built hidden.
     */
    private IMInputType inputType = IMInputType.COMMON;
    private InputCallback inputCallback;
    private MenuCallback menuCallback;
    private GiftCallback giftCallback;
    private AnswerCallback answerCallback;
    private BlockCallback blockCallback;
    private IMVoiceRecorderView recorderView;
    /**
     * Never null, because showGiftDialog swaps a null list for an empty one; getGifts returns this
     * same object.
     */
    private List<IMGiftBean> gifts = new ArrayList<>();
    private boolean vip;
    private boolean videoEnable;
    private boolean guide;
    private int userType;
    /**
     * Mirrors the number shown in balanceView; setGiftBalance updates both together.
     */
    private int giftBalance;
    private String targetAvatar;
    private String targetNick;
    private Runnable onSent;

    public IMInputView(Context context) {
        this(context, null);
    }

    public IMInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        giftRow = new LinearLayout(context);
        giftRow.setOrientation(LinearLayout.HORIZONTAL);
        // Stays hidden until setInputType picks a gift type.
        giftRow.setVisibility(GONE);
        balanceView = new TextView(context);
        // The balance must be child 0, because showGiftDialog removes every child from index 1 on
        // and relies on the balance staying.
        giftRow.addView(balanceView);
        // The balance view also works as the recharge button.
        balanceView.setOnClickListener(v -> {
            if (giftCallback != null) {
                giftCallback.onRechargeClick(v);
            }
        });
        inputRow = new LinearLayout(context);
        inputRow.setPadding(0, 8, 16, 8);
        input = new EditText(context);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including the clear after a send, so the callback then
                // receives an empty string.
                if (inputCallback != null) {
                    inputCallback.onInputTextChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        giftButton = new TextView(context);
        giftButton.setText("\uD83C\uDF81");
        giftButton.setOnClickListener(v -> {
            if (menuCallback != null) {
                menuCallback.onGiftClick();
            }
        });
        send = new TextView(context);
        send.setText("Send");
        send.setTextColor(0xFFFFFFFF);
        send.setBackgroundColor(0xFF2895FE);
        send.setPadding(32, 16, 32, 16);
        send.setOnClickListener(v -> onSendClick());
        // Zero width with weight 1 lets the text box take whatever width the gift and send buttons
        // leave.
        inputRow.addView(input, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(giftButton);
        inputRow.addView(send);
        menuRow = new LinearLayout(context);
        // tell looks up the menu callback at tap time, so setMenuCallback can be called after
        // construction.
        menuItem("Camera", tell(MenuCallback::onCameraClick));
        menuItem("Album", tell(MenuCallback::onAlbumClick));
        menuItem("Quick", tell(MenuCallback::onQuickMessageClick));
        // Voice is handled here rather than by the menu callback, because it drives the recorder
        // view.
        voiceButton = menuItem("Voice", v -> onVoiceClick());
        menuItem("Call", tell(MenuCallback::onVoiceCallClick));
        videoButton = menuItem("Video", tell(MenuCallback::onVideoCallClick));
        // Stays hidden until setVideoEnable(true).
        videoButton.setVisibility(GONE);
        blockBar = new TextView(context);
        blockBar.setVisibility(GONE);
        blockBar.setOnClickListener(v -> {
            if (blockCallback != null) {
                blockCallback.onBlockClick();
            }
        });
        // The order of these addView calls is the on-screen order, top to bottom.
        column.addView(giftRow);
        column.addView(inputRow);
        column.addView(blockBar);
        column.addView(menuRow);
        addView(column);
    }

    /** Adds a word to the menu row. */
    private TextView menuItem(String word, OnClickListener click) {
        TextView item = new TextView(getContext());
        item.setText(word);
        item.setPadding(16, 8, 16, 8);
        item.setOnClickListener(click);
        menuRow.addView(item);
        return item;
    }

    /** A click that tells the menu callback. */
    private OnClickListener tell(Consumer<MenuCallback> click) {
        return v -> {
            if (menuCallback != null) {
                click.accept(menuCallback);
            }
        };
    }

    /**
     * The first tap starts a clip in the recorder view (the live session gives up the microphone
     * first), the second stops it and hands it on as recorded.
     */
    private void onVoiceClick() {
        // With no recorder view set, the voice item does nothing.
        if (recorderView == null) {
            return;
        }
        if (!recorderView.isRecording()) {
            // onFinishLive runs even if start then returns false. The label only changes to Stop
            // on success, so after a failed start the next tap tries to start again.
            if (inputCallback != null) {
                inputCallback.onFinishLive();
            }
            if (recorderView.start()) {
                voiceButton.setText("Stop");
            }
            return;
        }
        // The length that stop returns is passed on with the file path, and the label goes back to
        // Voice before the callback runs.
        int duration = recorderView.stop();
        voiceButton.setText("Voice");
        if (inputCallback != null) {
            inputCallback.onVoiceRecorded(recorderView.getPath(), duration);
        }
    }

    private void onSendClick() {
        String text = input.getText().toString();
        // Whitespace-only text is not sent and stays in the box. When something is sent, it is the
        // untrimmed text.
        if (inputCallback != null && !text.trim().isEmpty()) {
            inputCallback.onSendText(text);
            // The box is cleared only after onSendText has the text, and onSent runs only when a
            // text was actually handed on.
            input.setText("");
            if (onSent != null) {
                onSent.run();
            }
        }
    }

    /** Run after the bar handed a text to send, e.g. to show it in the list. */
    public void setOnSentListener(Runnable onSent) {
        this.onSent = onSent;
    }

    public void setRecorderView(IMVoiceRecorderView recorderView) {
        this.recorderView = recorderView;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /** Whether the menu offers video calls. */
    public void setVideoEnable(boolean videoEnable) {
        this.videoEnable = videoEnable;
        videoButton.setVisibility(videoEnable ? VISIBLE : GONE);
    }

    public void setInputCallback(InputCallback callback) {
        inputCallback = callback;
    }

    public void setMenuCallback(MenuCallback callback) {
        menuCallback = callback;
    }

    public void setBlockCallback(BlockCallback callback) {
        blockCallback = callback;
    }

    public void setAnswerCallback(AnswerCallback callback) {
        answerCallback = callback;
    }

    public void setGiftCallback(GiftCallback callback) {
        giftCallback = callback;
    }

    public void setGuide(boolean guide) {
        this.guide = guide;
    }

    public void setGiftBalance(int balance) {
        giftBalance = balance;
        // Shows the raw number, so a balance of 250 is displayed as "250".
        balanceView.setText(String.valueOf(balance));
    }

    public int getGiftBalance() {
        return giftBalance;
    }

    public void setChatTarget(String avatar, String nick) {
        targetAvatar = avatar;
        targetNick = nick;
    }

    public IMInputType getInputType() {
        return inputType;
    }

    /** COMMON shows the text box; the gift types open the gift row too. */
    public void setInputType(IMInputType type) {
        inputType = type;
        // Example: GIFT_ANCHOR gives showGift true, so the gift row shows and the callback
        // receives true.
        boolean showGift = type != IMInputType.COMMON;
        giftRow.setVisibility(showGift ? VISIBLE : GONE);
        // Showing the input and menu rows and hiding the block bar undoes an earlier setBlock.
        inputRow.setVisibility(VISIBLE);
        menuRow.setVisibility(VISIBLE);
        blockBar.setVisibility(GONE);
        // The callback is told on every call, even when the type is unchanged.
        if (inputCallback != null) {
            inputCallback.onGiftLayoutToggled(showGift);
        }
    }

    /** Replaces the text box and the menu with the bar that asks for VIP. */
    public void setBlock(ChatDirection direction) {
        // After this, only setInputType makes the rows visible again.
        inputRow.setVisibility(GONE);
        menuRow.setVisibility(GONE);
        giftRow.setVisibility(GONE);
        blockBar.setVisibility(VISIBLE);
    }

    /** Fills the gift row; a tap on a gift sends one of it. */
    public void showGiftDialog(FragmentManager manager, List<IMGiftBean> list) {
        // Keeps the caller's list object itself rather than a copy.
        gifts = list == null ? new ArrayList<>() : list;
        // Keeps child 0, the balance. Example: with five children, four removals leave only the
        // balance.
        while (giftRow.getChildCount() > 1) {
            giftRow.removeViewAt(1);
        }
        for (int i = 0; i < gifts.size(); i++) {
            IMGiftBean gift = gifts.get(i);
            TextView item = new TextView(getContext());
            item.setText(gift.getName());
            item.setPadding(16, 8, 16, 8);
            // A copy of i is needed because Java lambdas need an effectively final variable; each
            // item then reports its own position.
            final int index = i;
            item.setOnClickListener(v -> {
                if (giftCallback != null) {
                    giftCallback.onGiftSend(index, gift, 1);
                }
            });
            giftRow.addView(item);
        }
    }

    public List<IMGiftBean> getGifts() {
        return gifts;
    }
}
