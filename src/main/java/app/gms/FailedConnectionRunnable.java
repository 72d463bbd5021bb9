/*
 * Reports a sign-in failure with outcome code 4 to the callbacks of the given GoogleApiClientImpl
 * when run.
 */
package app.gms;

import app.gms.common.ConnectionOutcome;

final class FailedConnectionRunnable implements Runnable {
  final GoogleApiClientImpl handler;

  FailedConnectionRunnable(GoogleApiClientImpl googleApiClientImpl) {
    this.handler = googleApiClientImpl;
  }

  @Override
  public final void run() {
    ConnectionOutcome signInFailure = new ConnectionOutcome(4);

    this.handler.getCallbacks().onSignInFailure(signInFailure);
  }
}
