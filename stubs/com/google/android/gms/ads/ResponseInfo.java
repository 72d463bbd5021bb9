// Stand-in for com.google.android.gms.ads.ResponseInfo (Google Mobile Ads SDK), which Maven does not
// serve.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }
}
