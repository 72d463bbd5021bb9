/*
 * Provides the body-level HTTP logging interceptor from NetworkModule; a null result throws
 * through checkNotNullFromProvides.
 */
package app.inject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public abstract class LoggingInterceptorProvider implements Provider {
   public static Interceptor getLoggingInterceptor() {
      return (Interceptor)Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createLoggingInterceptor());
   }
}
