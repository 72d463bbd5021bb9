// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK, play-services-ads), which
// Maven does not serve. There is no ad network here: initializing only records the configuration.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
