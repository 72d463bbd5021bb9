/*
 * Base for requests whose subclasses do the remote work in execute and settle the protected
 * TaskCompleter. runOn turns failures into completer exceptions, with status failures wrapped in
 * ApiException.
 */
package app.gms;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.gms.tasks.TaskCompleter;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

abstract class TaskCompletingRequest extends AutoResolvableRequest {
   protected final TaskCompleter completer;

   public TaskCompletingRequest(int i, TaskCompleter completer) {
      super(i);
      this.completer = completer;
   }

   protected abstract void execute(ClientConnection client) throws RemoteException;

   @Override
   public final void failStatus(Status status) {
      ApiException exception = new ApiException(status);
      this.completer.setException(exception);
   }

   @Override
   public final void failException(Exception exception) {
      this.completer.setException(exception);
   }

   @Override
   public final void runOn(ClientConnection client) throws DeadObjectException {
      try {
         this.execute(client);
      } catch (DeadObjectException e) {
         // Caught before RemoteException, its supertype: the task is failed and the exception is
         // still rethrown, so the caller also sees the dead connection.
         this.failStatus(BaseCall.toStatus(e));
         throw e;
      } catch (RemoteException remoteException) {
         this.failStatus(BaseCall.toStatus(remoteException));
      } catch (RuntimeException runtimeException) {
         // Runtime errors from execute settle the task instead of propagating.
         this.completer.setException(runtimeException);
      }
   }
}
