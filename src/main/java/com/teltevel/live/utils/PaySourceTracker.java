package com.teltevel.live.utils;

/**
 * Where the user came from to a call, the pay page or the subscription page, for the analytics
 * those pages send.
 */
public class PaySourceTracker {
    private static final PaySourceTracker INSTANCE = new PaySourceTracker();
    private String callSource = "";
    private String paySource = "";
    private String subscribeSource = "";

    public static PaySourceTracker getInstance() {
        return INSTANCE;
    }

    public String getCallSource() {
        return callSource;
    }

    public void setCallSource(String source) {
        callSource = source;
    }

    public String getPaySource() {
        return paySource;
    }

    public void setPaySource(String source) {
        paySource = source;
    }

    public String getSubscribeSource() {
        return subscribeSource;
    }

    public void setSubscribeSource(String source) {
        subscribeSource = source;
    }
}
