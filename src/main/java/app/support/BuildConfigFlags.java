/*
 * Reports the build type and flavor by comparing the build-type string "release" with a name, so
 * as written only isReleaseBuild returns true. It also builds a default ad request with no custom
 * targeting.
 */
package app.support;

import com.google.android.gms.ads.AdRequest;

import kotlin.jvm.internal.Intrinsics;

public final class BuildConfigFlags {
    public static final BuildConfigFlags INSTANCE = new BuildConfigFlags();

    private BuildConfigFlags() {
    }

    /**
     * Each call returns a fresh AdRequest with the builder's default settings.
     */
    public final AdRequest createConfig() {
        AdRequest config = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(config, "build(...)");
        return config;
    }

    public final boolean isDebugBuild() {
        return "release".contentEquals("debug");
    }

    public final boolean isInAppBillingFlavor() {
        return "release".contentEquals("inAppBilling");
    }

    public final boolean isReleaseBuild() {
        return "release".contentEquals("release");
    }

    public final boolean isScreenshotsFlavor() {
        return "release".contentEquals("screenshots");
    }
}
