/*
 * Call of type 4 that removes the listener registration under its key from a client connection and
 * settles the task with whether one was found. It reports no required features, never
 * auto-resolves, and notifies no listeners.
 */
package app.gms;

import app.gms.common.ApiFeature;
import app.gms.tasks.TaskCompleter;

public final class UnregisterRequest extends TaskCompletingRequest {
   public final ListenerKey key;

   public UnregisterRequest(ListenerKey registrationHolder, TaskCompleter completer) {
      super(4, completer);
      this.key = registrationHolder;
   }

   /**
    * Nothing is passed to the tracker for this call.
    */
   @Override
   public final void notifyListeners(PendingResultTracker tracker, boolean flag) {
   }

   @Override
   public final ApiFeature[] getRequiredFeatures(ClientConnection connection) {
      RegistrationMethod registration = (RegistrationMethod) connection.getRegistrations().get(key);
      return null;
   }

   @Override
   public final boolean autoResolvesMissingFeatures(ClientConnection connection) {
      RegistrationMethod registration = (RegistrationMethod) connection.getRegistrations().get(key);
      return false;
   }

   @Override
   public final void execute(ClientConnection connection) {
      // A registration present under key is unregistered and its listener cleared, and the task
      // completes with TRUE. Without one it completes with FALSE.
      RegistrationMethod registration = (RegistrationMethod) connection.getRegistrations().remove(this.key);
      // The entry is removed before cleanup, so a second unregister for the same key finds nothing
      // and completes with FALSE.
      if (registration != null) {
         registration.unregisterRunnable.run();
         registration.listenerHolder.clear();
         this.completer.setResult(Boolean.TRUE);
         return;
      }
      this.completer.setResult(Boolean.FALSE);
   }
}
