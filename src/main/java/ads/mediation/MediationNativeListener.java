/*
 * Declares eight callbacks that each take a MediationNativeAdapter first; d also takes an r_2
 * value, f a g3.b_2 value, m an Mh value, and j an Mh value plus a string.
 */
package ads.mediation;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.internal.ads.Mh;

public interface MediationNativeListener {
  void b(MediationNativeAdapter adapter);

  void d(MediationNativeAdapter adapter, r_2 ad);

  void f(MediationNativeAdapter adapter, g3.b_2 errorCode);

  void h(MediationNativeAdapter adapter);

  void j(MediationNativeAdapter adapter, Mh ad, String eventData);

  void k(MediationNativeAdapter adapter);

  void m(MediationNativeAdapter adapter, Mh ad);

  void r(MediationNativeAdapter adapter);
}
