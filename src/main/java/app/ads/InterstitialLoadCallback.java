package app.ads;

import timber.log.Timber;

import io.reactivex.rxjava3.core.SingleEmitter;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    final SingleEmitter emitter;

    InterstitialLoadCallback(
        final SingleEmitter emitter
    ) {
        super();
        this.emitter = emitter;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
        // A failure is logged and passed to the emitter as an error.
        super.onAdFailedToLoad(p0);
        Timber.d("Interstitial Ad failed to load (" + p0 + ")!");
        emitter.tryOnError(new RuntimeException("Interstitial Ad failed to load (" + p0 + ")"));
    }

    @Override
    public void onAdLoaded(InterstitialAd o) {
        onAdLoadedTyped(o);
    }

    public void onAdLoadedTyped(InterstitialAd ad) {
        // The emitter gets the ad only while it is not disposed. The base class is notified in every
        // case.
        if (!emitter.isDisposed()) {
            emitter.onSuccess(ad);
        }
        super.onAdLoaded(ad);
    }
}
