/*
 * Holds one recharge notice. fromProto copies order, product, type, channel and amount from
 * PbPayment.Payment field for field. The proto's currency is stored as productCurrency.
 */
package com.cloud.im.model.notify;

import com.cloud.im.proto.PbPayment;

/**
 * A recharge notice.
 */
public class PaymentNotify {
    public String orderId;
    public String productId;
    public String type;
    public String channel;
    public double amount;
    public String productCurrency;
    public int timeLimit;

    public String getType() {
        return type;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Each call returns a new instance. The getters expose type and channel, and the other values
     * are read as public fields.
     */
    public static PaymentNotify fromProto(PbPayment.Payment proto) {
        PaymentNotify notify = new PaymentNotify();
        notify.orderId = proto.getOrderId();
        notify.productId = proto.getProductId();
        notify.type = proto.getType();
        notify.channel = proto.getChannel();
        notify.amount = proto.getAmount();
        notify.productCurrency = proto.getCurrency();
        return notify;
    }
}
