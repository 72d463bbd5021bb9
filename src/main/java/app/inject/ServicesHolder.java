package app.inject;

import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

/**
 * Stateless singleton behind the locators: each call asks the system or the library again.
 */
public final class ServicesHolder {
   public static final ServicesHolder INSTANCE = new ServicesHolder();

   private ServicesHolder() {
   }

   public final ContentResolver getContentResolver(Context ctx) {
      return ctx.getContentResolver();
   }

   public final NotificationManager getNotificationManager(Context ctx) {
      return (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);
   }

   public final ClipboardManager getClipboardManager(Context ctx) {
      return (ClipboardManager)ctx.getSystemService(Context.CLIPBOARD_SERVICE);
   }

   public final FirebaseCrashlytics getCrashlytics() {
      return FirebaseCrashlytics.getInstance();
   }

   public final Gson getGson() {
      return new Gson();
   }

   /**
    * The process lifecycle, so BillingManager follows the app going to and from the foreground.
    */
   public final Lifecycle getLifecycle() {
      return ProcessLifecycleOwner.get().getLifecycle();
   }
}
