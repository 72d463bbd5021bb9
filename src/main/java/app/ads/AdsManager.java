package app.ads;

import B7.a_2;

import F7.o_2;

import app.support.AppPreferences;
import app.support.BuildConfigFlags;
import app.support.RemoteConfig;
import app.ui.components.AdUtils;

import S7.l_2;

import android.app.Activity;
import android.content.Context;

import c7.r_2;

import c7.s_2;
import c7.v_2;

import com.google.android.gms.ads.MobileAds;

import g3.t_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.consent.c_2;
import app.consent.d_2;
import app.consent.e_2;
import app.consent.f_2;

/**
 * Gathers user consent, initializes the Mobile Ads SDK at most once, and holds back interstitial
 * and list ad loading until then. Every public entry point returns early when the user has removed
 * ads.
 */
public final class AdsManager {

    private final Context context;
    private final AppPreferences prefs;
    private final List<String> testDeviceIds;
    private final AtomicBoolean mobileAdsInitialized;
    private final c_2 consentInformation;
    private final d_2 consentRequestParams;
    private final a_2 consentSubject;
    private final r_2 canRequestAdsFlowable;

    public AdsManager(Context ctx, AppPreferences prefs) {
        super();
        this.context = ctx;
        this.prefs = prefs;
        // These IDs feed the consent debug options in debug builds and the ads request
        // configuration in non-release builds.
        testDeviceIds = o_2.k(new String[]{"DA5863EBFE0E1DEB79CE3D1D3AA8D1B1", "959E0686C38B2CBDD1223D06B17BF03F"});
        mobileAdsInitialized = new AtomicBoolean(false);
        consentInformation = f_2.a(ctx);
        d_2.a_2 requestParamsBuilder = new d_2.a_2();

        // For testing purpose
        if (BuildConfigFlags.INSTANCE.isDebugBuild()) {
            z4.a_2.a_3 optionsBuilder = new z4.a_2.a_3(ctx);
            for (String testDeviceId : testDeviceIds) {
                optionsBuilder.a(testDeviceId);
            }
            requestParamsBuilder.b(optionsBuilder.b());
        }
        consentRequestParams = requestParamsBuilder.c(false).a();
        // Starts false. Only initializeMobileAdsSdk2 sets it to true, and only after the SDK has
        // been initialized.
        consentSubject = a_2.O0(Boolean.FALSE);
        // isTrueFn passes the Boolean through unchanged, so only a true value is accepted.
        l_2 isTrueFn = it -> isTrue((Boolean) it);
        this.canRequestAdsFlowable = consentSubject
            .I((p0) -> applyBooleanFunction(isTrueFn, p0))
            .J(false);
    }

    public final void gatherConsent(Activity act) {
        if (prefs.hasAdsRemoved()) {
            // Do nothing
            return;
        }
        consentInformation.c(act, consentRequestParams,
            () -> loadAndShowConsentForm(act, this),
            AdsManager::logConsentInfoError
        );
        V8.a_2.a.a("canRequestAds = " + consentInformation.b());
        // Consent from an earlier session may already allow requests, so the SDK can start here
        // without waiting for the form callback. The once-only guard covers the callback reaching
        // it too.
        if (consentInformation.b()) {
            initializeMobileAdsSdk2();
        }
    }

    public final void resetConsent() {
        consentInformation.reset();
    }

    public final void showPrivacyOptionsForm2(Activity act) {
        f_2.c(act, AdsManager::logPrivacyFormError);
    }

    public final r_2 observeAdsReady() {
        // With ads removed, callers get an IllegalStateException instead of an ad.
        if (prefs.hasAdsRemoved()) {
            return r_2.h(
                new IllegalStateException("User has removed the ads"));
        }
        r_2 canRequest = this.canRequestAdsFlowable;
        l_2 fn = p0 -> initSdkAfterConsent(this, (Boolean) p0);
        r_2 result = canRequest.j(p0 -> applyInitFlowable(fn, p0));
        return result;
    }

    public final boolean isPrivacyOptionsRequired() {
        if (prefs.hasAdsRemoved()) {
            return false;
        }
        // True only when the consent information reports REQUIRED. Always false once ads are
        // removed.
        return consentInformation.a() ==
            c_2.c_3.REQUIRED;
    }

    public final c7.b_2 loadAds(List adList) {
        // With ads removed, this returns at once without loading anything.
        if (prefs.hasAdsRemoved()) {
            return c7.b_2.c();
        }
        r_2 canRequest = this.canRequestAdsFlowable;
        l_2 fn = p0 -> loadAdsWhenAllowed(this, adList, (Boolean) p0);
        c7.b_2 loadCompletable = canRequest.k(p0 -> applyLoadCompletable(fn, p0));
        return loadCompletable;
    }

    private void initializeMobileAdsSdk2() {
        V8.a_2.a.a("initializeMobileAdsSdk() - isMobileAdsInitializeCalled = " + mobileAdsInitialized.get());
        // getAndSet makes initialization run once, even when both gatherConsent and the form
        // callback get here.
        if (mobileAdsInitialized.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        V8.a_2.a.a("calling MobileAds.initialize(ctx)");
        MobileAds.a(context);
        // This checks isReleaseBuild, not isDebugBuild as the constructor does, so the two
        // test-device conditions can differ.
        if (!BuildConfigFlags.INSTANCE.isReleaseBuild()) {
            t_2 requestConfiguration
                = new t_2.a_2()
                    .b(testDeviceIds)
                    .a();
            MobileAds.b(requestConfiguration);
        }
        // Set last, so anything waiting on readiness proceeds only after initialize and the test
        // configuration are done.
        consentSubject.c(true);
    }

    private static void logConsentInfoError(e_2 error) {
        V8.a_2.a.o("requestConsentInfoUpdate() failed -> " + error.a() + ": " + error.b());
    }

    private static void loadAndShowConsentForm(Activity activity,
        AdsManager adsManager
    ) {
        f_2.b(activity, (error) ->
            onConsentGathered(adsManager, error)
        );
    }

    private static void onConsentGathered(
        AdsManager adsManager,
        e_2 error
    ) {
        // A form error is only logged. The check below still runs, so earlier consent can still
        // start the SDK.
        if (error != null) {
            V8.a_2.a.o("loadAndShowConsentFormIfRequired() failed -> " +
                error.a() + ": " + error.b());
        }
        // Consent has been gathered.
        V8.a_2.a.a("Consent has been gathered -> " + adsManager.consentInformation.b());
        if (adsManager.consentInformation.b()) {
            adsManager.initializeMobileAdsSdk2();
        }
    }

    private static void logPrivacyFormError(e_2 error) {
        if (error != null) {
            V8.a_2.a.o("showPrivacyOptionsForm() failed -> " +
                error.a() + ": " + error.b());
        }
    }

    private static boolean isTrue(Boolean it) {
        return it;
    }

    private static boolean applyBooleanFunction(
        l_2 fn, Object p0) {
        return ((Boolean) fn.j(p0));
    }

    private static v_2 initSdkAfterConsent(
        AdsManager adsManager, Boolean it) {
        return adsManager.createInitFlowable();
    }

    private static v_2 applyInitFlowable(l_2 fn, Object p0) {
        return (v_2) fn.j(p0);
    }

    /**
     * Each subscription starts a new interstitial load.
     */
    private r_2 createInitFlowable() {
        AdsManager adsManager = this;
        r_2 flowable
            = r_2
                .e(s -> subscribeInterstitial(adsManager, s))
                .v(f7.a_2.a());
        return flowable;
    }

    /**
     * The ad unit ID comes from remote config. The callback passes the loaded ad to this emitter.
     */
    private static void subscribeInterstitial(
        AdsManager adsManager,
        final s_2 emitter
    ) {

        t3.a_2.b(
            adsManager.context, RemoteConfig.INSTANCE.getInterstitialBpId(),
            BuildConfigFlags.INSTANCE.createConfig(),
            new InterstitialLoadCallback(emitter)
        );
    }

    private static c7.f_2 loadAdsWhenAllowed(AdsManager adsManager, List list, Boolean it) {
        return adsManager.createLoadCompletable(list);
    }

    private static c7.f_2 applyLoadCompletable(l_2 fn, Object p0) {
        return (c7.f_2) fn.j(p0);
    }

    private c7.b_2 createLoadCompletable(List list) {
        c7.b_2 completable
            = c7.b_2
            .d(c -> subscribeLoadAds(list, c))
            .k(f7.a_2.a());
        return completable;
    }

    private static void subscribeLoadAds(final List list, final c7.c_2 emitter) {
        V8.a_2.a.a("loadList(" + list.size() + ")");
        // Loading starts at index 0. The emitter completes only from the AdUtils callback.
        AdUtils.loadAdAt(list, 0, () -> completeLoad(emitter));
    }

    private static E7.s_2 completeLoad(c7.c_2 emitter) {
        emitter.a();
        return E7.s_2.a;
    }

}
