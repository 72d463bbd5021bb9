package app.inject;

import R8.J_2;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.api.PrimaryApi;
import app.api.SecondaryApi;
import app.api.TertiaryApi;
import app.support.XorDecoder;

import r8.w_2;
import r8.z_2;

/**
 * Factories for the HTTP cache, client, interceptors and the three API services. Each call starts
 * from a new constructor or builder, so nothing is shared between calls.
 */
public final class NetworkModule {
   public static final NetworkModule INSTANCE = new NetworkModule();
   private static final String primaryBaseUrl;
   private static final String secondaryBaseUrl;
   private static final String tertiaryBaseUrl;

   static {
      // Base URLs are decoded once, when the class loads. To change an endpoint, change its
      // encoded array.
      XorDecoder decoder = XorDecoder.INSTANCE;
      primaryBaseUrl = decoder.decodeXor(F7.o_2.k(new Integer[]{100, 120, 120, 124, 127, 54, 35, 35, 126, 109, 123, 34, 107, 101, 120, 100, 121, 110, 121, 127, 105, 126, 111, 99, 98, 120, 105, 98, 120, 34, 111, 99, 97, 35}));
      secondaryBaseUrl = decoder.decodeXor(F7.o_2.k(new Integer[]{100, 120, 120, 124, 127, 54, 35, 35, 123, 123, 123, 34, 106, 96, 101, 107, 100, 120, 127, 120, 109, 120, 127, 34, 111, 99, 97}));
      tertiaryBaseUrl = decoder.decodeXor(F7.o_2.k(new Integer[]{100, 120, 120, 124, 127, 54, 35, 35, 123, 123, 123, 34, 106, 96, 101, 107, 100, 120, 126, 109, 104, 109, 126, 62, 56, 34, 111, 99, 97, 35}));
   }

   private NetworkModule() {
   }

   public final r8.c_2 createCache(Context ctx) {
      File cacheDir = ctx.getCacheDir();
      // 52428800 bytes is 50 × 1024 × 1024, a 50 MiB limit for the response cache inside the app's
      // cache directory.
      return new r8.c_2(cacheDir, 52428800L);
   }

   public final w_2 createCacheInterceptor() {
      return new CacheControlInterceptor();
   }

   public final z_2 createHttpClient(w_2 loggingInterceptor, w_2 cacheInterceptor, r8.c_2 cache) {
      z_2 client = (new z_2.a_2()).c(cache).a(cacheInterceptor).H(30L, TimeUnit.SECONDS).b();
      return client;
   }

   public final PrimaryApi createPrimaryApi(z_2 httpClient) {
      // Only the primary service registers T8.a_2.f() in addition to S8.g_2.d(). The other two
      // builders leave it out.
      J_2 retrofit = (new J_2.b_2()).c(primaryBaseUrl).a(S8.g_2.d()).b(T8.a_2.f()).g(httpClient).e();
      Object service = retrofit.b(PrimaryApi.class);
      return (PrimaryApi)service;
   }

   public final SecondaryApi createSecondaryApi(z_2 httpClient) {
      J_2 retrofit = (new J_2.b_2()).c(tertiaryBaseUrl).a(S8.g_2.d()).g(httpClient).e();
      Object service = retrofit.b(SecondaryApi.class);
      return (SecondaryApi)service;
   }

   public final TertiaryApi createTertiaryApi(z_2 httpClient) {
      J_2 retrofit = (new J_2.b_2()).c(secondaryBaseUrl).a(S8.g_2.d()).g(httpClient).e();
      Object service = retrofit.b(TertiaryApi.class);
      return (TertiaryApi)service;
   }

   public final w_2 createLoggingInterceptor() {
      F8.a_2 loggingInterceptor = new F8.a_2(null, 1, null);
      loggingInterceptor.c(F8.a_2.a_3.BODY);
      return loggingInterceptor;
   }
}
