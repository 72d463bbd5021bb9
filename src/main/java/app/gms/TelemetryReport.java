/*
 * Measures one API call and, when it completes, builds a telemetry record for
 * manager.sendTelemetry. create decides up front whether to report at all and whether to time the
 * call, storing start wall-clock and elapsed-realtime values or zeros. onComplete repeats the
 * configuration checks, derives status and result codes from the finished task, and adds timing
 * only if it was started. getTelemetryConfig holds the per-client filter that both paths share.
 */
package app.gms;

import android.os.SystemClock;

import app.gms.common.ConnectionOutcome;
import app.gms.tasks.PendingTask;
import app.gms.tasks.TaskCompleteListener;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.d_2;
import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.common.internal.o_2;
import com.google.android.gms.common.internal.r_2;
import com.google.android.gms.common.internal.s_2;

final class TelemetryReport implements TaskCompleteListener {
   private final GoogleApiManager manager;
   private final int serviceId;
   private final ApiKey apiKey;
   private final long startTime;
   private final long startRealtime;

   TelemetryReport(GoogleApiManager manager, int serviceId, ApiKey apiKey,
                   long startTime, long startRealtime, String ignored1, String ignored2) {
      this.manager = manager;
      this.serviceId = serviceId;
      this.apiKey = apiKey;
      this.startTime = startTime;
      this.startRealtime = startRealtime;
   }

   /**
    * Returns null, meaning no report, when the manager is disabled, when the global config exists
    * but its f() is false, when the client is not a d_2, or when the client's telemetry config
    * filters this service out.
    */
   static TelemetryReport create(GoogleApiManager manager, int serviceId, ApiKey apiKey) {
      if (!manager.isEnabled()) {
         return null;
      } else {
         s_2 config = r_2.b().a();
         boolean isTelemetryEnabled = true;
         // With no global config, timing defaults to on and no client checks run.
         if (config != null) {
            if (!config.f()) {
               return null;
            }

            isTelemetryEnabled = config.i();
            ClientConnection connection = manager.getClient(apiKey);
            if (connection != null) {
               if (!(connection.getGmsClient() instanceof d_2)) {
                  return null;
               }

               d_2 baseGmsClient = (d_2) connection.getGmsClient();
               // The per-client config is consulted only when the client has connection info and
               // is not connecting.
               if (baseGmsClient.hasConnectionInfo() && !baseGmsClient.isConnecting()) {
                  f_2 telemetryConfig = getTelemetryConfig(connection, baseGmsClient, serviceId);
                  if (telemetryConfig == null) {
                     return null;
                  }

                  // A passing per-client config is recorded on the connection, and its l()
                  // replaces the global timing flag.
                  connection.markTelemetryReported();
                  isTelemetryEnabled = telemetryConfig.l();
               }
            }
         }

         // Zero start times mark timing as off; onComplete tests startTime > 0.
         return new TelemetryReport(manager, serviceId, apiKey, isTelemetryEnabled ? System.currentTimeMillis() : 0L, isTelemetryEnabled ? SystemClock.elapsedRealtime() : 0L, null, null);
      }
   }

   /**
    * Returns the client's config only if it exists, its i() is true, the service passes the array
    * check and the connection's sent count is below c(). When d() gives an array, b_2.a on it with
    * serviceId must be true; when d() is null, a true b_2.a on f()'s array rejects the service.
    * Example: with c() at 100, a sent count of 99 passes and 100 fails.
    */
   private static f_2 getTelemetryConfig(ClientConnection connection, d_2 gmsClient, int serviceId) {
      f_2 telemetryConfiguration = gmsClient.getTelemetryConfiguration();
      if (telemetryConfiguration != null && telemetryConfiguration.i()) {
         int[] array = telemetryConfiguration.d();
         if (array == null) {
            int[] array2 = telemetryConfiguration.f();
            if (array2 != null && com.google.android.gms.common.util.b_2.a(array2, serviceId)) {
               return null;
            }
         } else if (!com.google.android.gms.common.util.b_2.a(array, serviceId)) {
            return null;
         }

         if (connection.getSentCount() < telemetryConfiguration.c()) {
            return telemetryConfiguration;
         }
      }

      return null;
   }

   @Override
   public final void onComplete(PendingTask task) {
      GoogleApiManager manager = this.manager;
      if (manager.isEnabled()) {
         s_2 config = r_2.b().a();
         // A missing global config is allowed here, unlike one whose f() is false.
         if (config == null || config.f()) {
            ClientConnection connection = manager.getClient(this.apiKey);
            if (connection != null && connection.getGmsClient() instanceof d_2) {
               d_2 baseGmsClient = (d_2) connection.getGmsClient();
               long startTime = this.startTime;
               boolean timingEnabled = startTime > 0L;
               int gCoreServiceId = baseGmsClient.getGCoreServiceId();
               int configVersion;
               int batchPeriodMillis;
               int maxMethodInvocations;
               if (config != null) {
                  timingEnabled &= config.i();
                  batchPeriodMillis = config.c();
                  maxMethodInvocations = config.d();
                  configVersion = config.l();
                  if (baseGmsClient.hasConnectionInfo() && !baseGmsClient.isConnecting()) {
                     // The per-client check can still veto the report; if it passes, its l() alone
                     // decides timing and its c() replaces the invocation limit.
                     f_2 telemetryConfig = getTelemetryConfig(connection, baseGmsClient, this.serviceId);
                     if (telemetryConfig == null) {
                        return;
                     }

                     timingEnabled = telemetryConfig.l() && startTime > 0L;
                     maxMethodInvocations = telemetryConfig.c();
                  }
               } else {
                  // Without a global config, fixed defaults apply: version 0, 100 invocations and
                  // a 5000 ms batch period.
                  configVersion = 0;
                  maxMethodInvocations = 100;
                  batchPeriodMillis = 5000;
               }

               int statusCode;
               int connectionResultCode;
               // Codes: success gives 0 and 0, cancellation 100 and -1, an ApiException its
               // status's d() and its result's error code or -1, any other exception 101 and -1.
               if (task.isSuccessful()) {
                  statusCode = 0;
                  connectionResultCode = 0;
               } else if (task.isCanceled()) {
                  connectionResultCode = -1;
                  statusCode = 100;
               } else {
                  Exception exception = task.getException();
                  if (exception instanceof ApiException) {
                     Status status = ((ApiException) exception).a();
                     statusCode = status.d();
                     ConnectionOutcome connectionResult = status.c();
                     if (connectionResult != null) {
                        connectionResultCode = connectionResult.getErrorCode();
                     } else {
                        connectionResultCode = -1;
                     }
                  } else {
                     statusCode = 101;
                     connectionResultCode = -1;
                  }
               }

               int elapsedMillis;
               long currentTimeMillis;
               // Duration uses elapsedRealtime, which is monotonic and unaffected by wall-clock
               // changes; start 1000 and end 1250 give 250 ms. Without timing, both times are 0
               // and the duration is -1.
               if (timingEnabled) {
                  long startRealtime = this.startRealtime;
                  currentTimeMillis = System.currentTimeMillis();
                  elapsedMillis = (int) (SystemClock.elapsedRealtime() - startRealtime);
               } else {
                  startTime = 0L;
                  currentTimeMillis = 0L;
                  elapsedMillis = -1;
               }

               manager.sendTelemetry(new o_2(this.serviceId, statusCode, connectionResultCode, startTime, currentTimeMillis, null, null, gCoreServiceId, elapsedMillis), configVersion, batchPeriodMillis, maxMethodInvocations);
            }
         }
      }
   }
}
