package app.inject;

import android.content.Context;

public abstract class CacheProvider implements b7.c_2 {
   /**
    * Creates a new 50 MiB cache object on every call.
    */
   public static r8.c_2 getCache(Context context) {
      return (r8.c_2)b7.b_2.c(NetworkModule.INSTANCE.createCache(context));
   }
}
