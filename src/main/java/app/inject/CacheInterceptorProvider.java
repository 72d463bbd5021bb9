package app.inject;

import r8.w_2;

public abstract class CacheInterceptorProvider implements b7.c_2 {
   /**
    * Creates a new interceptor instance on every call.
    */
   public static w_2 getCacheInterceptor() {
      return (w_2)b7.b_2.c(NetworkModule.INSTANCE.createCacheInterceptor());
   }
}
