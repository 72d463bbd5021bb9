/*
 * Fills a list with banner AdView containers, then loads them one after another. addPlaceholderAds
 * appends containers until indexes 0 through numItems / 3 + 1 are filled. loadAdAt walks the list
 * from a given index and moves on only once the current ad reports success or failure. It calls
 * the callback after passing the end of the list.
 */
package app.ui.components;

import android.content.Context;

import logging.AppLogger;
import app.support.BuildConfigFlags;
import app.support.RemoteConfig;

import com.welrofen.manager.scanner.home.AdViewContainer;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdUtils {
    private static final AdListener emptyAdListener = new AdListener() {};

    public static final void addPlaceholderAds(List $this$addPlaceholderAds, Context ctx, int numItems) {
        Object item;
        int i;
        Intrinsics.checkNotNullParameter($this$addPlaceholderAds, "<this>");
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // The loop covers indexes 0 through numAds inclusive. With numItems = 7, numAds is 3, so
        // an empty list ends with four containers and a list already holding two items gains two.
        // A negative numAds skips the loop.
        int numAds = (numItems / 3) + 1;
        if (0 <= numAds) {
            int i2 = 0;
            do {
                if (i2 >= 0 && i2 < $this$addPlaceholderAds.size()) {
                    item = $this$addPlaceholderAds.get(i2);
                } else {
                    item = null;
                }
                // A missing or null slot is filled by appending to the end, not by writing at
                // index i2.
                if (item == null) {
                    AdView it = new AdView(ctx);
                    AdView view = it;
                    view.setAdSize(AdSize.BANNER);
                    view.setAdUnitId(RemoteConfig.INSTANCE.getBpRvBannerId());
                    List $this$addPlaceholderAds$iv = $this$addPlaceholderAds;
                    $this$addPlaceholderAds$iv.add(new AdViewContainer(it, false, 2, null));
                }
                i = i2;
                i2++;
            } while (i != numAds);
        }
    }

    public static final void loadAdAt(List<? extends AdViewContainer> $this$loadAdAt, int i, Function0 callback) {
        Intrinsics.checkNotNullParameter($this$loadAdAt, "<this>");
        Intrinsics.checkNotNullParameter(callback, "done");
        AdViewContainer adViewContainer = (AdViewContainer) CollectionsKt.getOrNull($this$loadAdAt, i);
        // Running past the end, or starting at a negative index, is the only place the callback
        // runs.
        if (adViewContainer == null) {
            callback.invoke();
            return;
        }
        AdViewContainer viewContainer = adViewContainer;
        if (viewContainer.isLoaded()) {
            loadAdAt($this$loadAdAt, i + 1, callback);
            return;
        }
        viewContainer.getAdView().setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                viewContainer.setLoaded(true);
                AdUtils.loadAdAt($this$loadAdAt, i + 1, callback);
                // Swapping to the shared empty listener stops later load events on this view from
                // restarting the chain. The next load has already started by this point.
                viewContainer.getAdView().setAdListener(AdUtils.getEmptyAdListener());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Intrinsics.checkNotNullParameter(adError, "");
                super.onAdFailedToLoad(adError);
                AppLogger.INSTANCE.log("Ad number " + i + " failed (" + adError + ")!");
                // A failure still moves on, leaving this container unloaded with its listener
                // attached, so a later loadAdAt over the list tries it again.
                AdUtils.loadAdAt($this$loadAdAt, i + 1, callback);
            }
        });
        viewContainer.getAdView().loadAd(BuildConfigFlags.INSTANCE.createConfig());
    }

    public static final AdListener getEmptyAdListener() {
        return emptyAdListener;
    }
}
