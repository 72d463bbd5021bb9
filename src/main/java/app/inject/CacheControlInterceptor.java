package app.inject;

import java.util.concurrent.TimeUnit;

import r8.B_2;
import r8.D_2;
import r8.w_2;

/**
 * Rewrites the cache headers of outgoing requests, except when request.b().g() holds.
 */
public final class CacheControlInterceptor implements w_2 {
   CacheControlInterceptor() {
   }

   @Override
   public D_2 a(w_2.a_2 chain) {
      B_2 request = chain.f();
      if (request.b().g()) {
         return chain.b(request);
      } else {
         // Swap the request's own cache headers for a ten-minute cache directive.
         r8.d_2 cacheControl = (new r8.d_2.a_2()).c(10, TimeUnit.MINUTES).a();
         D_2 response = chain.b(request.i().e("Cache-Control").e("Pragma").b("Cache-Control", cacheControl.toString()).a());
         return response;
      }
   }
}
