package app.inject;

import android.content.ClipboardManager;
import android.content.Context;

public abstract class ClipboardLocator implements b7.c_2 {
   /**
    * Delegates to ServicesHolder on every call; nothing is cached here.
    */
   public static ClipboardManager getClipboardManager(Context context) {
      return (ClipboardManager)b7.b_2.c(ServicesHolder.INSTANCE.getClipboardManager(context));
   }
}
