/*
 * Provides the OkHttp client by passing both interceptors and the cache straight to
 * NetworkModule.createHttpClient, and throws if that returns null.
 */
package app.inject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public abstract class HttpClientProvider implements Provider {
   public static OkHttpClient getHttpClient(Interceptor loggingInterceptor, Interceptor cacheInterceptor, Cache cache) {
      return (OkHttpClient)Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createHttpClient(loggingInterceptor, cacheInterceptor, cache));
   }
}
