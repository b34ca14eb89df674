package com.android.installreferrer.api;

/**
 * Stand-in for the Play Install Referrer library (a store service, not served here).
 */
public class ReferrerDetails {
    private final String installReferrer;

    ReferrerDetails(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }
}
