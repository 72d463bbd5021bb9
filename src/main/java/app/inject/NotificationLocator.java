/*
 * Returns the system notification manager obtained through ServicesHolder for the given context,
 * and throws rather than returning null.
 */
package app.inject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.app.NotificationManager;
import android.content.Context;

public abstract class NotificationLocator implements Provider {
   public static NotificationManager getNotificationManager(Context context) {
      return (NotificationManager)Preconditions.checkNotNullFromProvides(ServicesHolder.INSTANCE.getNotificationManager(context));
   }
}
