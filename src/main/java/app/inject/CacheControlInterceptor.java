package app.inject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Rewrites the cache headers of outgoing requests, except when the request asks for no-cache.
 */
public final class CacheControlInterceptor implements Interceptor {
   CacheControlInterceptor() {
   }

   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      Request request = chain.request();
      if (request.cacheControl().noCache()) {
         return chain.proceed(request);
      } else {
         // Swap the request's own cache headers for a ten-minute cache directive.
         CacheControl cacheControl = (new CacheControl.Builder()).maxAge(10, TimeUnit.MINUTES).build();
         Response response = chain.proceed(request.newBuilder().removeHeader("Cache-Control").removeHeader("Pragma").header("Cache-Control", cacheControl.toString()).build());
         return response;
      }
   }
}
