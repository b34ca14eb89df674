package com.teltevel.live.ui.subscription;

import com.teltevel.live.R;
import com.teltevel.live.utils.AppContext;
import com.teltevel.live.utils.ToastUtils;

/**
 * What the user sees once a subscription went through outside the subscription screen.
 */
public class SubscriptionLauncher {

    public static void showResult(int source) {
        ToastUtils.show(true, AppContext.getString(R.string.vip_subscribed), R.drawable.toast_icon_ok);
    }
}
