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
    public String currency;

    public static PaymentNotify fromProto(PbPayment.Payment proto) {
        PaymentNotify notify = new PaymentNotify();
        notify.orderId = proto.getOrderId();
        notify.productId = proto.getProductId();
        notify.type = proto.getType();
        notify.channel = proto.getChannel();
        notify.amount = proto.getAmount();
        notify.currency = proto.getCurrency();
        return notify;
    }
}
