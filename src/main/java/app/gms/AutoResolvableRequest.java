/*
 * Base call that tells, per client connection, which API features it needs and whether missing
 * ones auto-resolve.
 */
package app.gms;

import app.gms.common.ApiFeature;

public abstract class AutoResolvableRequest extends BaseCall {

  public AutoResolvableRequest(int i) {
    super(i);
  }

  public abstract ApiFeature[] getRequiredFeatures(ClientConnection client);

  public abstract boolean autoResolvesMissingFeatures(ClientConnection client);
}
