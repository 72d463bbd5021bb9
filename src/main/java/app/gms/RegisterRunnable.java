/*
 * Defers handling of a SignInResponse: when run, it passes the stored response to the owner's
 * handleRegistration.
 */
package app.gms;

import app.gms.signin.SignInResponse;

final class RegisterRunnable implements Runnable {
  final SignInResponse registration;
  final GoogleApiClientImpl owner;

  RegisterRunnable(GoogleApiClientImpl googleApiClientImpl, SignInResponse response) {
    this.registration = response;
    this.owner = googleApiClientImpl;
  }

  @Override
  public final void run() {
    this.owner.handleRegistration(this.registration);
  }
}
