// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK), which Maven does not
// serve.
package com.google.android.gms.ads;

public class AdRequest {
    /** The SDK's code for a request that could not reach the ad server. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
