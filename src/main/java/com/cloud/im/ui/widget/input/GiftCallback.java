package com.cloud.im.ui.widget.input;

import android.view.View;

import com.cloud.im.http.model.IMGiftBean;

/** The chat's gift panel: recharge, send a gift, the guide. */
public interface GiftCallback {
    void onRechargeClick(View view);

    void onGiftSend(int index, IMGiftBean gift, int num);

    void onGuideClick();
}
