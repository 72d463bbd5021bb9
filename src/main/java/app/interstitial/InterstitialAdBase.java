package app.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.Ef;
import com.google.android.gms.internal.ads.Eg;
import com.google.android.gms.internal.ads.xk;

import ads.AdRequest;
import ads.AdListener;
import ads.AdResponse;

import client.ConfigManager;

import executors.AdExecutors;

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
	 * @param callback the {@link LoadCallback} to notify when the ad succeeds or fails to load.
	 */
	public static void load(final Context context, final String adUnitId, final AdRequest adRequest, final LoadCallback callback)
	{
		// Arguments are checked before the thread check, so a null argument fails first even off
		// the main thread.
		Preconditions.checkNotNull(context, "Context cannot be null.");
		Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
		Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.");
		Preconditions.checkNotNull(callback, "LoadCallback cannot be null.");
		Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
		Ef.a(context);
		// When both flags are on, loading moves to a background executor
		if (((Boolean) Eg.i.e()).booleanValue() && ((Boolean) ConfigManager.getInstance().getValue(Ef.vb)).booleanValue())
		{
			// The background path returns immediately, so the load never also runs inline. The
			// callback then fires from that executor's task.
			AdExecutors.backgroundExecutor.execute(new LoadAdTask(
					context,
					adUnitId,
					adRequest,
					callback
			));
			return;
		}
		// Otherwise the load runs synchronously on the main thread.
		new xk(context, adUnitId).f(adRequest.getRequestData(), callback);
	}

	/** Returns the response info for a completed request. */
	public abstract AdResponse getResponseInfo();

	/** Sets the callback for interstitial ad events. */
	public abstract void setFullScreenContentCallback(final AdListener adListener);

	/** Sets whether the ad would render in immersive mode. */
	public abstract void setImmersiveMode(final boolean immersiveModeEnabled);

	/** Used to show the current {@link InterstitialAdBase}. */
	public abstract void show(final Activity activity);
}
