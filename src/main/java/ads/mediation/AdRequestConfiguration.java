/*
 * Builds a request configuration by handing ten request values unchanged to the superclass c_2 and
 * keeping one extra hh value that the superclass never receives.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.hh;

public class AdRequestConfiguration extends c_2 {
  /**
   * Set once in the constructor and final, so it keeps the same hh reference for the object's
   * life; null is not rejected.
   */
  private final hh adRequestOptions;

  public AdRequestConfiguration(Context context, String adUnitId, Bundle gcsBundle, Bundle hbBundle, boolean gcsRefreshSent, Location location, int adTagForChildDirectedTreatment, int adFormat, String contentUrl, String uniqueName, hh adRequestOptions) {
    super(context, adUnitId, gcsBundle, hbBundle, gcsRefreshSent, location, adTagForChildDirectedTreatment, adFormat, contentUrl, uniqueName);
    this.adRequestOptions = adRequestOptions;
  }
}
