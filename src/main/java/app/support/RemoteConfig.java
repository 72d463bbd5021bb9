/*
 * Exposes typed remote configuration values through one shared instance, reading each from
 * FirebaseRemoteConfig under a fixed key. The Firebase instance is obtained lazily on the first
 * getter call and then reused. Nothing here fetches or activates values, so each getter returns
 * whatever the instance holds at call time. AppPreferences relies on the interstitial frequency
 * and the local data version.
 */
package app.support;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RemoteConfig {
    /**
     * Because this is lazy, getInstance runs on first use rather than when the class loads.
     */
    private static final Lazy remoteConfigDelegate = LazyKt.lazy(() -> createRemoteConfig());

    public static final RemoteConfig INSTANCE = new RemoteConfig();

    private RemoteConfig() {
    }

    private final FirebaseRemoteConfig getRemoteConfig() {
        return (FirebaseRemoteConfig) remoteConfigDelegate.getValue();
    }

    public final String getBpDetailsInterstitialId() {
        BuildConfigFlags buildConfigFlags = BuildConfigFlags.INSTANCE;
        boolean debugInterstitial = buildConfigFlags.isDebugBuild();
        // Debug builds return a fixed ad unit id and never consult remote config. Other builds
        // read bp_details_interstitial_id.
        if (debugInterstitial) {
            return "ca-app-pub-3940256099942544/1033173712";
        }
        String string = this.getRemoteConfig().getString("bp_details_interstitial_id");
        return string;
    }

    public final long getBpInterstitialFrequency() {
        return this.getRemoteConfig().getLong("bp_interstitial_frequency");
    }

    public final String getBpRvBannerId() {
        BuildConfigFlags buildConfigFlags = BuildConfigFlags.INSTANCE;
        boolean debugInterstitial = buildConfigFlags.isDebugBuild();
        // Applies the same debug override as getBpDetailsInterstitialId, here for the banner id.
        if (debugInterstitial) {
            return "ca-app-pub-3940256099942544/6300978111";
        }
        String string = this.getRemoteConfig().getString("bp_rv_banner_id");
        return string;
    }

    public final String getFeedbackFormLink() {
        String string = this.getRemoteConfig().getString("feedback_form_link");
        return string;
    }

    public final String getHelpTranslateLink() {
        String string = this.getRemoteConfig().getString("help_translate_link");
        return string;
    }

    public final String getLocalDataVersion() {
        // AppPreferences uses this string as a preference key, so changing it remotely makes that
        // stored flag read false again.
        String string = this.getRemoteConfig().getString("local_data_version");
        return string;
    }

    public final long getMaxPdfPages() {
        return this.getRemoteConfig().getLong("max_pdf_pages");
    }

    public final double getMaxFileSizeInMB() {
        return this.getRemoteConfig().getDouble("max_filesize_in_mb");
    }

    public final String getRemoveAdsSku() {
        String string = this.getRemoteConfig().getString("remove_ads_sku");
        return string;
    }

    public final String getShareStoreLink() {
        String string = this.getRemoteConfig().getString("share_store_link");
        return string;
    }

    public final boolean getShouldShowTranslateAppBtn() {
        return this.getRemoteConfig().getBoolean("should_show_translate_app_btn");
    }

    public final boolean getShouldRefreshFlightInfos() {
        return this.getRemoteConfig().getBoolean("should_refresh_flight_infos");
    }

    private static final FirebaseRemoteConfig createRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        return remoteConfig;
    }
}
