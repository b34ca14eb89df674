package com.cloud.im.model.notify;

import java.io.Serializable;

public class PaymentNotify implements Serializable {
}
