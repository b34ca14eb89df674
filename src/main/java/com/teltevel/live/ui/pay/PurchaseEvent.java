/*
 * Carries a Play purchase through EventBus to PayActivity2, which reports it and closes the
 * screen. The success flag passed in is not stored, so subscribers can only check the purchase for
 * null.
 */
package com.teltevel.live.ui.pay;

import com.android.billingclient.api.Purchase;

public class PurchaseEvent {

    public PurchaseEvent(boolean success, Purchase purchase) {
        this.purchase = purchase;
    }

    private Purchase purchase;

    public Purchase getPurchase(){

        return purchase;
    }


}
