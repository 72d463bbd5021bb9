package app.inject;

import android.content.ContentResolver;
import android.content.Context;

public abstract class ContentResolverLocator implements b7.c_2 {
   /**
    * Delegates to ServicesHolder on every call; nothing is cached here.
    */
   public static ContentResolver getContentResolver(Context context) {
      return (ContentResolver)b7.b_2.c(ServicesHolder.INSTANCE.getContentResolver(context));
   }
}
