/*
 * Gates Google Mobile Ads behind user consent gathered with the User Messaging Platform, and
 * exposes the result as RxJava streams. gatherConsent requests a consent update, and either its
 * callbacks or an immediate check reach initializeMobileAdsSdk2. That method starts the SDK once
 * and pushes true into consentSubject. observeAdsReady and loadAds both wait on
 * canRequestAdsFlowable, which completes only after that true arrives, and then load an
 * interstitial or a list of ads on the main thread. The ads-removed preference short-circuits
 * every public entry point except resetConsent and showPrivacyOptionsForm2.
 */
package app.ads;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import kotlin.collections.CollectionsKt;

import app.support.AppPreferences;
import app.support.BuildConfigFlags;
import app.support.RemoteConfig;
import app.ui.components.AdUtils;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;

import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableSource;

import kotlin.Unit;

import timber.log.Timber;

public final class AdsManager {

    private final Context context;
    private final AppPreferences prefs;
    private final List<String> testDeviceIds;
    /**
     * Guards initializeMobileAdsSdk2 so the SDK starts at most once, even when both the immediate
     * check in gatherConsent and the form callback find that ads may be requested.
     */
    private final AtomicBoolean mobileAdsInitialized;
    private final ConsentInformation consentInformation;
    private final ConsentRequestParameters consentRequestParams;
    /**
     * Records whether the SDK was initialized after consent. It starts at false and only ever
     * receives true, and as a BehaviorSubject it replays the latest value to late subscribers.
     */
    private final BehaviorSubject consentSubject;
    /**
     * Emits the first true seen on consentSubject. A subscriber arriving after initialization gets
     * it at once, while an earlier one waits. The default false of first() is used only if the
     * subject completes without ever emitting true.
     */
    private final Single canRequestAdsFlowable;

    public AdsManager(Context ctx, AppPreferences prefs) {
        super();
        this.context = ctx;
        this.prefs = prefs;
        // Used both for UMP debug settings in debug builds and as Mobile Ads test devices in
        // non-release builds.
        testDeviceIds = CollectionsKt.listOf(new String[]{"DA705A0824733E427827E948EBDF5715", "95E3283739D74182E10892E8DC4D54A8"});
        mobileAdsInitialized = new AtomicBoolean(false);
        consentInformation = UserMessagingPlatform.getConsentInformation(ctx);
        ConsentRequestParameters.Builder requestParamsBuilder = new ConsentRequestParameters.Builder();

        // For testing purpose
        if (BuildConfigFlags.INSTANCE.isDebugBuild()) {
            // In debug builds the consent request carries debug settings for each listed hashed
            // device id.
            ConsentDebugSettings.Builder optionsBuilder = new ConsentDebugSettings.Builder(ctx);
            for (String testDeviceId : testDeviceIds) {
                optionsBuilder.addTestDeviceHashedId(testDeviceId);
            }
            requestParamsBuilder.setConsentDebugSettings(optionsBuilder.build());
        }
        // Every consent request states that the user is not under the age of consent.
        consentRequestParams = requestParamsBuilder.setTagForUnderAgeOfConsent(false).build();
        consentSubject = BehaviorSubject.createDefault(Boolean.FALSE);
        Function1 isTrueFn = it -> isTrue((Boolean) it);
        this.canRequestAdsFlowable = consentSubject
            .filter((p0) -> applyBooleanFunction(isTrueFn, p0))
            .first(false);
    }

    public final void gatherConsent(Activity act) {
        // With ads removed, no consent is requested and the SDK is never started from here.
        if (prefs.getHasAdsRemoved()) {
            // Do nothing
            return;
        }
        // The update runs asynchronously. On success the consent form is loaded and shown only if
        // required, and its callback re-checks canRequestAds. A failure is only logged.
        consentInformation.requestConsentInfoUpdate(act, consentRequestParams,
            () -> loadAndShowConsentForm(act, this),
            AdsManager::logConsentInfoError
        );
        Timber.d("canRequestAds = " + consentInformation.canRequestAds());
        // Checked right away, before the update callback, using the consent state
        // ConsentInformation already holds. A user whose consent is on record can therefore get
        // the SDK started without waiting for the form.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk2();
        }
    }

    public final void resetConsent() {
        // Clears stored consent state only. mobileAdsInitialized and consentSubject are left as
        // they are, so an SDK already started stays started.
        consentInformation.reset();
    }

    public final void showPrivacyOptionsForm2(Activity act) {
        UserMessagingPlatform.showPrivacyOptionsForm(act, AdsManager::logPrivacyFormError);
    }

    public final Single observeAdsReady() {
        if (prefs.getHasAdsRemoved()) {
            // Subscribers get this error instead of waiting on consent that this class will not
            // gather.
            return Single.error(
                new IllegalStateException("User has removed the ads"));
        }
        Single canRequest = this.canRequestAdsFlowable;
        Function1 fn = p0 -> initSdkAfterConsent(this, (Boolean) p0);
        // After consent, each subscription loads a new interstitial. The Single succeeds with the
        // InterstitialAd or fails if loading fails.
        Single result = canRequest.flatMap(p0 -> applyInitFlowable(fn, p0));
        return result;
    }

    public final boolean isPrivacyOptionsRequired() {
        if (prefs.getHasAdsRemoved()) {
            return false;
        }
        // True only when UMP reports that a privacy options entry point is required.
        return consentInformation.getPrivacyOptionsRequirementStatus() ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public final Completable loadAds(List adList) {
        if (prefs.getHasAdsRemoved()) {
            // Completes at once, so callers can chain it without checking the preference
            // themselves.
            return Completable.complete();
        }
        Single canRequest = this.canRequestAdsFlowable;
        Function1 fn = p0 -> loadAdsWhenAllowed(this, adList, (Boolean) p0);
        // Waits for consent, then starts loading the list. Completion follows the callback passed
        // to AdUtils.loadAdAt.
        Completable loadCompletable = canRequest.flatMapCompletable(p0 -> applyLoadCompletable(fn, p0));
        return loadCompletable;
    }

    private void initializeMobileAdsSdk2() {
        Timber.d("initializeMobileAdsSdk() - isMobileAdsInitializeCalled = " + mobileAdsInitialized.get());
        // getAndSet checks and marks in one atomic step, so concurrent callers cannot both
        // initialize.
        if (mobileAdsInitialized.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        Timber.d("calling MobileAds.initialize(ctx)");
        MobileAds.initialize(context);
        // Non-release builds register the test device ids for all ad requests.
        if (!BuildConfigFlags.INSTANCE.isReleaseBuild()) {
            RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                    .setTestDeviceIds(testDeviceIds)
                    .build();
            MobileAds.setRequestConfiguration(requestConfiguration);
        }
        // Releases everything waiting on canRequestAdsFlowable. It is sent only by the first,
        // initializing call.
        consentSubject.onNext(true);
    }

    private static void logConsentInfoError(FormError error) {
        Timber.w("requestConsentInfoUpdate() failed -> " + error.getErrorCode() + ": " + error.getMessage());
    }

    private static void loadAndShowConsentForm(Activity activity,
        AdsManager adsManager
    ) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, (error) ->
            onConsentGathered(adsManager, error)
        );
    }

    private static void onConsentGathered(
        AdsManager adsManager,
        FormError error
    ) {
        // A form error is logged but does not stop the flow. canRequestAds is still checked, so
        // consent already on record still starts the SDK.
        if (error != null) {
            Timber.w("loadAndShowConsentFormIfRequired() failed -> " +
                error.getErrorCode() + ": " + error.getMessage());
        }
        // Consent has been gathered.
        Timber.d("Consent has been gathered -> " + adsManager.consentInformation.canRequestAds());
        if (adsManager.consentInformation.canRequestAds()) {
            adsManager.initializeMobileAdsSdk2();
        }
    }

    private static void logPrivacyFormError(FormError error) {
        if (error != null) {
            Timber.w("showPrivacyOptionsForm() failed -> " +
                error.getErrorCode() + ": " + error.getMessage());
        }
    }

    private static boolean isTrue(Boolean it) {
        return it;
    }

    /**
     * Adapts the Function1 to the filter predicate by casting its result to Boolean.
     */
    private static boolean applyBooleanFunction(
        Function1 fn, Object p0) {
        return ((Boolean) fn.invoke(p0));
    }

    private static SingleSource initSdkAfterConsent(
        AdsManager adsManager, Boolean it) {
        return adsManager.createInitFlowable();
    }

    private static SingleSource applyInitFlowable(Function1 fn, Object p0) {
        return (SingleSource) fn.invoke(p0);
    }

    /**
     * Single.create defers the load until subscription, so each subscriber triggers its own load.
     * subscribeOn runs InterstitialAd.load on the Android main thread.
     */
    private Single createInitFlowable() {
        AdsManager adsManager = this;
        Single flowable
            = Single
                .create(s -> subscribeInterstitial(adsManager, s))
                .subscribeOn(AndroidSchedulers.mainThread());
        return flowable;
    }

    private static void subscribeInterstitial(
        AdsManager adsManager,
        final SingleEmitter emitter
    ) {

        // The ad unit id comes from remote config. InterstitialLoadCallback reports success or
        // failure back to this emitter.
        InterstitialAd.load(
            adsManager.context, RemoteConfig.INSTANCE.getBpDetailsInterstitialId(),
            BuildConfigFlags.INSTANCE.createConfig(),
            new InterstitialLoadCallback(emitter)
        );
    }

    private static CompletableSource loadAdsWhenAllowed(AdsManager adsManager, List list, Boolean it) {
        return adsManager.createLoadCompletable(list);
    }

    private static CompletableSource applyLoadCompletable(Function1 fn, Object p0) {
        return (CompletableSource) fn.invoke(p0);
    }

    private Completable createLoadCompletable(List list) {
        Completable completable
            = Completable
            .create(c -> subscribeLoadAds(list, c))
            .subscribeOn(AndroidSchedulers.mainThread());
        return completable;
    }

    private static void subscribeLoadAds(final List list, final CompletableEmitter emitter) {
        Timber.d("loadList(" + list.size() + ")");
        // Loading starts at index 0 of the list, and the emitter completes only when AdUtils
        // invokes the callback.
        AdUtils.loadAdAt(list, 0, () -> completeLoad(emitter));
    }

    private static Unit completeLoad(CompletableEmitter emitter) {
        emitter.onComplete();
        // Returning Unit lets the lambda serve as a Kotlin function for loadAdAt.
        return Unit.INSTANCE;
    }

}
