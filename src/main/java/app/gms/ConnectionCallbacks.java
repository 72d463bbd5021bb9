/*
 * Routes connection and sign-in events from one API client to the ClientConnection that the
 * manager holds under the same ApiKey, looked up again on each event. The remote service is
 * requested with the account accessor only when signInRequested is set and onSignInSuccess has
 * stored an accessor. onSignInSuccess and the resumeSignIn call from ConnectResultRunnable may
 * come in either order, and the later one makes the request.
 */
package app.gms;

import android.util.Log;

import app.gms.common.ConnectionOutcome;

import java.util.Set;

final class ConnectionCallbacks implements com.google.android.gms.common.internal.d_2.c_2, SignInCallbacks {
   final GoogleApiManager manager;
   private final com.google.android.gms.common.api.a_2.f_2 apiClient;
   private final ApiKey apiKey;
   private com.google.android.gms.common.internal.k_2 accountAccessor;
   private Set scopes;
   private boolean signInRequested;

   public ConnectionCallbacks(GoogleApiManager manager, com.google.android.gms.common.api.a_2.f_2 apiClient,
                       ApiKey apiKey) {
      this.manager = manager;
      this.accountAccessor = null;
      this.scopes = null;
      this.signInRequested = false;
      this.apiClient = apiClient;
      this.apiKey = apiKey;
   }

   private final void requestSignInService() {
      if (this.signInRequested && this.accountAccessor != null) {
         this.apiClient.getRemoteService(this.accountAccessor, this.scopes);
      }
   }

   @Override
   public final void a(ConnectionOutcome result) {
      // Posting moves handling onto the manager's handler, so ConnectResultRunnable reads the
      // clients map there rather than on the calling thread.
      this.manager.getHandler().post(new ConnectResultRunnable(this, result));
   }

   @Override
   public final void onSuspended(int cause) {
      ClientConnection connection = (ClientConnection) this.manager.getClients().get(this.apiKey);
      if (connection != null) {
         // A paused connection is failed with outcome 17 instead of being told of the suspension.
         if (connection.isPaused()) {
            connection.onConnectionFailed(new ConnectionOutcome(17));
         } else {
            connection.onConnectionSuspended(cause);
         }
      }
   }

   @Override
   public final void onSignInSuccess(com.google.android.gms.common.internal.k_2 accountAccessor, Set scopes) {
      // Either value missing counts as a failed sign-in with outcome 4.
      if (accountAccessor != null && scopes != null) {
         this.accountAccessor = accountAccessor;
         this.scopes = scopes;
         this.requestSignInService();
      } else {
         Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
         this.onSignInFailure(new ConnectionOutcome(4));
      }
   }

   @Override
   public final void onSignInFailure(ConnectionOutcome result) {
      ClientConnection connection = (ClientConnection) this.manager.getClients().get(this.apiKey);
      // With no connection under the key, the failure is dropped.
      if (connection != null) {
         connection.onConnectionFailed(result);
      }
   }

   final void resumeSignIn() {
      this.requestSignInService();
   }

   final com.google.android.gms.common.api.a_2.f_2 getApiClient() {
      return this.apiClient;
   }

   final ApiKey getApiKey() {
      return this.apiKey;
   }

   final void markSignInRequested(boolean requested) {
      this.signInRequested = true;
   }
}
