/*
 * Runs a ListenerMethod against the connection's client and settles the TaskCompleter it shares
 * with that method. Status failures go through the ExceptionMapper, while exceptions are set as
 * they are; feature needs and auto-resolution come straight from the wrapped method.
 */
package app.gms;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.gms.common.ApiFeature;
import app.gms.tasks.TaskCompleter;

import com.google.android.gms.common.api.Status;

public final class ExecutorRequest extends AutoResolvableRequest {
   private final ExceptionMapper exceptionMapper;
   private final TaskCompleter completer;
   private final ListenerMethod method;

   public ExecutorRequest(int i, ListenerMethod taskApiCall, TaskCompleter completer, ExceptionMapper exceptionMapper) {
      super(i);
      this.completer = completer;
      this.method = taskApiCall;
      this.exceptionMapper = exceptionMapper;
      // Call type 2 may not be combined with a method that auto-resolves missing features;
      // construction fails instead.
      if (i == 2 && method.autoResolves()) {
         throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
      }
   }

   @Override
   public final void failStatus(Status status) {
      Exception exception = this.exceptionMapper.mapStatus(status);
      this.completer.setException(exception);
   }

   @Override
   public final void failException(Exception exception) {
      this.completer.setException(exception);
   }

   @Override
   public final void notifyListeners(PendingResultTracker tracker, boolean flag) {
      tracker.onResult(this.completer, flag);
   }

   @Override
   public final void runOn(ClientConnection connection) throws DeadObjectException {
      try {
         this.method.execute(connection.getGmsClient(), this.completer);
      } catch (DeadObjectException deadObjectException) {
         // DeadObjectException is a RemoteException, so its catch must come first; it is rethrown
         // with the completer left unsettled, for the caller of runOn to handle.
         throw deadObjectException;
      } catch (RemoteException remoteException) {
         // Other remote failures become a Status and then an exception through the mapper.
         this.failStatus(BaseCall.toStatus(remoteException));
      } catch (RuntimeException runtimeException) {
         this.completer.setException(runtimeException);
      }
   }

   @Override
   public final ApiFeature[] getRequiredFeatures(ClientConnection connection) {
      return this.method.getFeatures();
   }

   @Override
   public final boolean autoResolvesMissingFeatures(ClientConnection connection) {
      return this.method.autoResolves();
   }
}
