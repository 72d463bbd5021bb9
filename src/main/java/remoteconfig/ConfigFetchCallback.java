/*
 * Receives the outcome of a Remote Config operation: an exception on failure, or a
 * RemoteConfigUpdate on success.
 */
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public interface ConfigFetchCallback {
  void onFailure(FirebaseRemoteConfigException firebaseRemoteConfigException);

  void onSuccess(RemoteConfigUpdate update);
}
