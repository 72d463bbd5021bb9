/*
 * Holds a context, ad unit id, request and callback so that one load can run later as a Runnable.
 */
package app.interstitial;

import android.content.Context;

import com.google.android.gms.internal.ads.go;
import com.google.android.gms.internal.ads.xk;

import ads.AdRequest;

public final class LoadAdTask
implements Runnable
{
	public final Context context;
	public final String adUnitId;
	public final AdRequest adRequest;
	public final LoadCallback callback;

	public LoadAdTask(Context context, String adUnitId, AdRequest adRequest, LoadCallback callback)
	{
		this.context = context;
		this.adUnitId = adUnitId;
		this.adRequest = adRequest;
		this.callback = callback;
	}

	@Override
	public final void run()
	{
		try
		{
			new xk(context, adUnitId).f(adRequest.getRequestData(), callback);
		}
		catch (IllegalStateException e)
		{
			// An IllegalStateException from that call is passed to go.c(context).a under the label
			// "InterstitialAd.load" rather than thrown.
			go.c(context).a(e, "InterstitialAd.load");
		}
	}
}
