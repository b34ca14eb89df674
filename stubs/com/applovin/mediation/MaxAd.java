// Stand-in for AppLovin MAX (an ad service, not to be had): a loaded ad. The stand-in never fills,
// so no instance is ever handed to the app.
package com.applovin.mediation;

public interface MaxAd {

    String getAdUnitId();

    String getNetworkName();

    double getRevenue();
}
