// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads SDK), which
// Maven does not serve.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
}
