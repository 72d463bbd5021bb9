/*
 * Mutable holder; UnregisterRequest runs its unregisterRunnable and clears its listenerHolder.
 */
package app.gms;

public abstract class RegistrationMethod {
   public ListenerHolder listenerHolder;
   public Runnable unregisterRunnable;
   public RegisterCall registerCall;
}
