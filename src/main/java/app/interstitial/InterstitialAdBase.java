package app.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;

/**
 * Subclasses supply response info, callbacks, immersive mode and showing. Loading is shared here.
 */
public abstract class InterstitialAdBase
{
	/** Loads a new {@link InterstitialAdBase} using the given {@link AdRequest}.
	 *
	 * @param context the {@link Context} used to load the {@link InterstitialAdBase}.
	 * @param adUnitId the ad unit ID.
	 * @param adRequest the {@link AdRequest} to use.
	 * @param callback the {@link InterstitialAdLoadCallback} to notify when the ad succeeds or fails to load.
	 */
	public static void load(final Context context, final String adUnitId, final AdRequest adRequest, final InterstitialAdLoadCallback callback)
	{
		// Arguments are checked before the thread check, so a null argument fails first even off
		// the main thread.
		Preconditions.checkNotNull(context, "Context cannot be null.");
		Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
		Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.");
		Preconditions.checkNotNull(callback, "LoadCallback cannot be null.");
		Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
		// The SDK's internal loaders are not served: the Mobile Ads stand-in does the load, which
		// fails, as there is no ad network.
		InterstitialAd.load(context, adUnitId, adRequest, callback);
	}

	/** Returns the response info for a completed request. */
	public abstract ResponseInfo getResponseInfo();

	/** Sets the callback for interstitial ad events. */
	public abstract void setFullScreenContentCallback(final FullScreenContentCallback adListener);

	/** Sets whether the ad would render in immersive mode. */
	public abstract void setImmersiveMode(final boolean immersiveModeEnabled);

	/** Used to show the current {@link InterstitialAdBase}. */
	public abstract void show(final Activity activity);
}
