/*
 * Pairs a Google Mobile Ads AdView with a flag that records whether the ad has loaded. The view is
 * fixed at construction and checked for null there, while setLoaded can change the flag later.
 * Equality, hashing and the string form all use both values, so changing the flag also changes
 * what equals and hashCode return.
 */
package com.welrofen.manager.scanner.home;

import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdViewContainer {
    private final AdView adView;
    private boolean isLoaded;

    public AdViewContainer(AdView adView, boolean isLoaded) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        this.adView = adView;
        this.isLoaded = isLoaded;
    }

    public final AdView getAdView() {
        return adView;
    }

    public final boolean isLoaded() {
        return isLoaded;
    }

    public final void setLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    // Default-argument constructor: bit 2 of the mask means isLoaded was omitted.
    public AdViewContainer(AdView adView, boolean isLoaded, int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 2 stores false whatever isLoaded was passed, and a mask of 0 keeps
        // the passed value.
        this(adView, (mask & 2) != 0 ? false : isLoaded);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdViewContainer)) {
            return false;
        }
        AdViewContainer other = (AdViewContainer) obj;
        if (!Intrinsics.areEqual(this.adView, other.adView)) {
            return false;
        }
        return this.isLoaded == other.isLoaded;
    }

    @Override
    public int hashCode() {
        // This uses the usual multiplier of 31, and adView is never null here because the
        // constructor rejects null.
        return (this.adView.hashCode() * 31) + Boolean.hashCode(this.isLoaded);
    }

    @Override
    public String toString() {
        AdView adView = this.adView;
        boolean isLoaded = this.isLoaded;
        return "AdViewContainer(adView=" + adView + ", isLoaded=" + isLoaded + ")";
    }
}
