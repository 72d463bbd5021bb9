package app.inject;

import r8.w_2;

public abstract class LoggingInterceptorProvider implements b7.c_2 {
   public static w_2 getLoggingInterceptor() {
      // Creates a new logging interceptor on every call.
      return (w_2)b7.b_2.c(NetworkModule.INSTANCE.createLoggingInterceptor());
   }
}
