package app.inject;

import android.app.NotificationManager;
import android.content.Context;

public abstract class NotificationLocator implements b7.c_2 {
   /**
    * Delegates to ServicesHolder on every call; nothing is cached here.
    */
   public static NotificationManager getNotificationManager(Context context) {
      return (NotificationManager)b7.b_2.c(ServicesHolder.INSTANCE.getNotificationManager(context));
   }
}
