/*
 * Immutable holder pairing a call with an integer request code and a listener key; all fields are
 * public and set once.
 */
package app.gms;

public final class ListenerRegistration {
  public final BaseCall request;
  public final int requestCode;
  public final com.google.android.gms.common.api.b_2 listenerKey;

  public ListenerRegistration(
      BaseCall request, int requestCode, com.google.android.gms.common.api.b_2 listenerKey) {
    this.request = request;
    this.requestCode = requestCode;
    this.listenerKey = listenerKey;
  }
}
