/*
 * Handles a connection result on the manager's handler thread, where ConnectionCallbacks.a posts
 * it. On success it marks sign-in as requested, then either resumes sign-in or fetches the remote
 * service directly; on failure it hands the outcome to the client connection.
 */
package app.gms;

import android.util.Log;

import app.gms.common.ConnectionOutcome;

final class ConnectResultRunnable implements Runnable {
    final ConnectionOutcome connectionResult;
    final ConnectionCallbacks owner;

    ConnectResultRunnable(ConnectionCallbacks connectionCallbacks, ConnectionOutcome result) {
        this.connectionResult = result;
        this.owner = connectionCallbacks;
    }

    @Override
    public final void run() {
        ConnectionCallbacks callbacks = owner;

        // The connection may be gone by the time this runs; the result is then dropped.
        ClientConnection connection = (ClientConnection) callbacks.manager.getClients().get(callbacks.getApiKey());
        if (connection == null) {
            return;
        }
        if (connectionResult.isSuccess()) {
            this.owner.markSignInRequested(true);
            // When sign-in is required the service request waits for an account accessor;
            // resumeSignIn sends it only if onSignInSuccess has already stored one.
            if (this.owner.getApiClient().requiresSignIn()) {
                this.owner.resumeSignIn();

                return;
            }
            try {
                this.owner.getApiClient().getRemoteService(null, this.owner.getApiClient().a());
            } catch (SecurityException e) {
                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                this.owner.getApiClient().disconnect("Failed to get service from broker.");
                connection.onFailure(new ConnectionOutcome(10), null);
            }
        } else {
            connection.onFailure(connectionResult, null);
        }
    }
}
