/*
 * Extends e_2 with getters for two flags, an icon, media content and an extras map.
 */
package ads.mediation;

import java.util.Map;

public interface UnifiedNativeAdData extends e_2 {
  boolean getHasOverriddenClickHandling();

  boolean getHasVideoContent();

  com.google.android.gms.ads.nativead.c_2 getIcon();

  j3.e_2 getMediaContent();

  Map getExtras();
}
