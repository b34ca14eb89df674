package com.android.billingclient.api;

/**
 * Test code only: switches the billing stand-in's purchase flows to end paid, with a purchase
 * the stand-in store signed.
 */
public class TestBilling {

    public static void setPaid(boolean paid) {
        BillingClient.paidForTests = paid;
    }
}
