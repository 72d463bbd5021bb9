/*
 * Exposes a single getter, getVideoController, whose result type is c1_2.
 */
package ads.mediation;

import o3.c1_2;

public interface VideoControllerProvider {
  c1_2 getVideoController();
}
