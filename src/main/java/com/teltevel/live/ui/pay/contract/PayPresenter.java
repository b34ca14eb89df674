package com.teltevel.live.ui.pay.contract;

import com.teltevel.live.base.MvpPresenter;

/**
 * Loads the pay screen's config for its view.
 */
public interface PayPresenter extends MvpPresenter<PayView> {

    void loadPayConfig(int payType);
}
