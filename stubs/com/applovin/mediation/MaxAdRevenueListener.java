// Stand-in for AppLovin MAX (an ad service, not to be had): told the revenue of a shown ad.
package com.applovin.mediation;

public interface MaxAdRevenueListener {

    void onAdRevenuePaid(MaxAd ad);
}
