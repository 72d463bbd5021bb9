/*
 * Returns the system clipboard manager obtained through ServicesHolder for the given context, and
 * throws rather than returning null.
 */
package app.inject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.ClipboardManager;
import android.content.Context;

public abstract class ClipboardLocator implements Provider {
   public static ClipboardManager getClipboardManager(Context context) {
      return (ClipboardManager)Preconditions.checkNotNullFromProvides(ServicesHolder.INSTANCE.getClipboardManager(context));
   }
}
