/*
 * Declares six callbacks that each take a MediationBannerAdapter first; l also takes a g3.b_2
 * value and g takes two strings.
 */
package ads.mediation;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

public interface MediationBannerListener {
  void a(MediationBannerAdapter adapter);

  void e(MediationBannerAdapter adapter);

  void g(MediationBannerAdapter adapter, String eventId, String eventData);

  void i(MediationBannerAdapter adapter);

  void l(MediationBannerAdapter adapter, g3.b_2 errorCode);

  void o(MediationBannerAdapter adapter);
}
