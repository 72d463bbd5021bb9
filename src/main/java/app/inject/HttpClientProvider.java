package app.inject;

import r8.w_2;
import r8.z_2;

public abstract class HttpClientProvider implements b7.c_2 {
   /**
    * Passes all three arguments straight to NetworkModule.createHttpClient.
    */
   public static z_2 getHttpClient(w_2 loggingInterceptor, w_2 cacheInterceptor, r8.c_2 cache) {
      return (z_2)b7.b_2.c(NetworkModule.INSTANCE.createHttpClient(loggingInterceptor, cacheInterceptor, cache));
   }
}
