/*
 * Provides the cache-header interceptor built by NetworkModule, throwing an exception if that
 * factory returns null.
 */
package app.inject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public abstract class CacheInterceptorProvider implements Provider {
   public static Interceptor getCacheInterceptor() {
      return (Interceptor)Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createCacheInterceptor());
   }
}
