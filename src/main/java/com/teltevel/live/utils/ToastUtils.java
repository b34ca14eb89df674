/*
 * Shows the app's tips in two ways. Codes and limit kinds become short system toasts through
 * ToastUtils2. A message with a title, icon or avatar is inflated as a card onto the top
 * activity's decor view and is removed after 2.5 seconds or on a tap. Most public methods are
 * aliases for show, showLimitTip or showCard.
 */
package com.teltevel.live.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.teltevel.live.R;
import com.teltevel.live.utils.activity.ActivityStack;

/**
 * The app's tips. Codes: 1000 network error, 1001 VIP needed, 1002 gems needed; limit kinds:
 * 0 say-hi limit, 1 call limit. A tip with an icon or a title is a card over the top activity
 * (at its top when top is set) that goes after a while; a tap on it runs its listener.
 */
public final class ToastUtils {

    /**
     * How long a card stays before its posted removal runs.
     */
    private static final long SHOW_MILLIS = 2500;
    /**
     * Holds the last value passed to setPaySource, returned by getPaySource.
     */
    private static int sPaySource;

    private ToastUtils() {
    }

    /** The pay page's source: 1001 from a VIP tip, 1002 from a gems tip. */
    public static void setPaySource(int source) {
        sPaySource = source;
    }

    public static int getPaySource() {
        return sPaySource;
    }

    public static void show(int code) {
        int text;
        // Any code other than 1001 and 1002, 1000 included, gets the network error text.
        switch (code) {
            case 1001:
                text = R.string.toast_need_vip;
                break;
            case 1002:
                text = R.string.toast_need_gems;
                break;
            default:
                text = R.string.toast_network_error;
                break;
        }
        ToastUtils2.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showType(int code) {
        show(code);
    }

    public static void showErrorTip(int code) {
        show(code);
    }

    public static void showNetworkError(int code) {
        show(code);
    }

    /**
     * Kind 0 gives the say-hi limit text; every other kind, not only 1, gives the call limit text.
     */
    public static void showLimitTip(int kind) {
        ToastUtils2.makeText(AppContext.getContext(),
                kind == 0 ? R.string.toast_limit_hi : R.string.toast_limit_call, Toast.LENGTH_SHORT).show();
    }

    public static void showLimitToast(int kind) {
        showLimitTip(kind);
    }

    public static void showTip(int kind) {
        showLimitTip(kind);
    }

    public static void show(boolean top, String message, int icon) {
        showCard(top, null, message, icon, null, null);
    }

    public static void showToast(boolean top, String message, int icon) {
        showCard(top, null, message, icon, null, null);
    }

    public static void showWithTitle(boolean top, String title, String message, int icon) {
        showCard(top, title, message, icon, null, null);
    }

    public static void showDialog(boolean top, String title, String message, int icon, View.OnClickListener listener) {
        showCard(top, title, message, icon, null, listener);
    }

    public static void showMessage(boolean top, String title, String message, String avatarUrl, View.OnClickListener listener) {
        showCard(top, title, message, 0, avatarUrl, listener);
    }

    private static void showCard(boolean top, String title, String message, int icon, String avatarUrl,
                                 View.OnClickListener listener) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // Without a live top activity there is nothing to attach the card to. Title and message
        // are then joined by a newline into a plain toast, or the message is shown alone when the
        // title is empty.
        if (activity == null || activity.isFinishing()) {
            ToastUtils2.makeText(AppContext.getContext(), TextUtils.isEmpty(title) ? message : title + "\n" + message,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor is passed only so the layout params are read; the card is not attached until
        // addView below.
        View card = LayoutInflater.from(activity).inflate(R.layout.toast_card_shared, decor, false);
        TextView titleView = card.findViewById(R.id.toast_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) card.findViewById(R.id.toast_message)).setText(message);
        ImageView iconView = card.findViewById(R.id.toast_icon);
        // A nonzero icon resource wins, else Glide loads the avatar URL, else the icon view is
        // hidden. showMessage passes 0 as the icon so that its avatar is used.
        if (icon != 0) {
            iconView.setImageResource(icon);
        } else if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with(iconView).load(avatarUrl).into(iconView);
        } else {
            iconView.setVisibility(View.GONE);
        }
        Runnable remove = () -> decor.removeView(card);
        // A tap removes the card first, then calls the listener when there is one.
        card.setOnClickListener(v -> {
            remove.run();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        // With top set the card sits at the decor's top edge, otherwise in its centre. In both
        // cases it is centred horizontally and sized to its content.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | (top ? Gravity.TOP : Gravity.CENTER));
        decor.addView(card, lp);
        // The removal is posted on the card's own view, so it runs on the UI thread SHOW_MILLIS
        // later.
        card.postDelayed(remove, SHOW_MILLIS);
    }
}
