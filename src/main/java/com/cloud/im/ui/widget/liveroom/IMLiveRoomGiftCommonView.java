package com.cloud.im.ui.widget.liveroom;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.im.model.liveroom.LiveMessage;
import com.cloud.im.model.liveroom.LiveSendGiftNotice;

/**
 * One gift banner in the live room: who sent which gift and how many, shown for a while in its
 * container, then removed; the finish listener then shows the next waiting gift.
 */
public class IMLiveRoomGiftCommonView {

    private final ViewGroup container;
    private final Runnable onFinish;
    private final TextView view;
    private int duration;

    private IMLiveRoomGiftCommonView(ViewGroup container, Runnable onFinish) {
        this.container = container;
        this.onFinish = onFinish;
        view = new TextView(container.getContext());
        view.setTextColor(Color.WHITE);
    }

    public static IMLiveRoomGiftCommonView create(ViewGroup container, Runnable onFinish) {
        return new IMLiveRoomGiftCommonView(container, onFinish);
    }

    public void bind(LiveMessage message, int durationInMillis) {
        duration = durationInMillis;
        StringBuilder text = new StringBuilder(message.fromNick == null ? "" : message.fromNick);
        if (message.extData instanceof LiveSendGiftNotice) {
            LiveSendGiftNotice notice = (LiveSendGiftNotice) message.extData;
            if (notice.giftInfo != null) {
                text.append(' ').append(notice.giftInfo.name);
            }
            text.append(" x").append(Math.max(notice.totalCount, 1));
        }
        view.setText(text);
    }

    /** Shows the banner; it leaves after the bound duration. */
    public void play() {
        container.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.postDelayed(() -> {
            container.removeView(view);
            if (onFinish != null) {
                onFinish.run();
            }
        }, duration);
    }

}
