/*
 * Callbacks for suspension and sign-in outcomes; ConnectionCallbacks implements them by forwarding
 * to the client connection.
 */
package app.gms;

import app.gms.common.ConnectionOutcome;

import java.util.Set;

public interface SignInCallbacks {
   void onSuspended(int cause);
   void onSignInSuccess(com.google.android.gms.common.internal.k_2 accountAccessor, Set scopes);
   void onSignInFailure(ConnectionOutcome result);
}
