/*
 * Factory for the networking stack: a disk cache, a cache-header interceptor, a logging
 * interceptor, an OkHttp client, and three Retrofit services built on that client.
 * createHttpClient takes the cache and interceptors, and each create*Api then takes the resulting
 * client, so callers must build them in that order. The three base URLs are static state, decoded
 * once when the class loads. Each API method reads a system property at build time that can
 * replace its default URL, and every service uses RxJava 3 call adapters.
 */
package app.inject;


import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import api.LocalDataApi;
import api.FlightRadarService;
import service.FlightStatsService;
import app.support.XorDecoder;

import kotlin.collections.CollectionsKt;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {
   public static final NetworkModule INSTANCE = new NetworkModule();
   private static final String primaryBaseUrl;
   private static final String secondaryBaseUrl;
   private static final String tertiaryBaseUrl;

   static {
      // Base URLs are decoded once, when the class loads. To change an endpoint, change its
      // encoded array; runs and tests point a service at another server with the system property
      // network.{primary,secondary,tertiary}.baseUrl read when the service is built.
      XorDecoder decoder = XorDecoder.INSTANCE;
      // Decoded eagerly, so an exception inside decodeXor would surface as
      // ExceptionInInitializerError the first time this class is used.
      primaryBaseUrl = decoder.decodeXor(CollectionsKt.listOf(new Integer[]{100, 120, 120, 124, 127, 54, 35, 35, 126, 109, 123, 34, 107, 101, 120, 100, 121, 110, 121, 127, 105, 126, 111, 99, 98, 120, 105, 98, 120, 34, 111, 99, 97, 35}));
      secondaryBaseUrl = decoder.decodeXor(CollectionsKt.listOf(new Integer[]{100, 120, 120, 124, 127, 54, 35, 35, 123, 123, 123, 34, 106, 96, 101, 107, 100, 120, 127, 120, 109, 120, 127, 34, 111, 99, 97}));
      tertiaryBaseUrl = decoder.decodeXor(CollectionsKt.listOf(new Integer[]{100, 120, 120, 124, 127, 54, 35, 35, 123, 123, 123, 34, 106, 96, 101, 107, 100, 120, 126, 109, 104, 109, 126, 62, 56, 34, 111, 99, 97, 35}));
   }

   private NetworkModule() {
   }

   public final Cache createCache(Context ctx) {
      File cacheDir = ctx.getCacheDir();
      // The cache lives in the app's cache directory and is capped at 52428800 bytes, which is 50
      // × 1024 × 1024, or 50 MiB; OkHttp evicts older entries beyond that.
      return new Cache(cacheDir, 52428800L);
   }

   public final Interceptor createCacheInterceptor() {
      // Returns a new instance per call; the interceptor has no fields, so instances are
      // interchangeable.
      return new CacheControlInterceptor();
   }

   public final OkHttpClient createHttpClient(Interceptor loggingInterceptor, Interceptor cacheInterceptor, Cache cache) {
      // Reads time out after 30 seconds. addInterceptor makes the cache interceptor an application
      // interceptor, so it rewrites the request before OkHttp's own cache looks at it.
      OkHttpClient client = (new OkHttpClient.Builder()).cache(cache).addInterceptor(cacheInterceptor).readTimeout(30L, TimeUnit.SECONDS).build();
      return client;
   }

   public final LocalDataApi createPrimaryApi(OkHttpClient httpClient) {
      // Only the primary service registers GsonConverterFactory.create() in addition to
      // RxJava3CallAdapterFactory.create(). The other two builders leave it out.
      Retrofit retrofit = (new Retrofit.Builder()).baseUrl(System.getProperty("network.primary.baseUrl", primaryBaseUrl)).addCallAdapterFactory(RxJava3CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).client(httpClient).build();
      // retrofit.create returns a proxy implementing LocalDataApi from its annotations. baseUrl
      // has already thrown IllegalArgumentException if the chosen URL is malformed or its path
      // lacks a trailing slash.
      Object service = retrofit.create(LocalDataApi.class);
      return (LocalDataApi)service;
   }

   public final FlightRadarService createSecondaryApi(OkHttpClient httpClient) {
      // With no converter factory, this service's methods can only declare Retrofit's built-in
      // body types, such as ResponseBody.
      Retrofit retrofit = (new Retrofit.Builder()).baseUrl(System.getProperty("network.secondary.baseUrl", tertiaryBaseUrl)).addCallAdapterFactory(RxJava3CallAdapterFactory.create()).client(httpClient).build();
      Object service = retrofit.create(FlightRadarService.class);
      return (FlightRadarService)service;
   }

   public final FlightStatsService createTertiaryApi(OkHttpClient httpClient) {
      // Same builder shape as the secondary service: the shared client and an RxJava 3 adapter,
      // with no converter factory.
      Retrofit retrofit = (new Retrofit.Builder()).baseUrl(System.getProperty("network.tertiary.baseUrl", secondaryBaseUrl)).addCallAdapterFactory(RxJava3CallAdapterFactory.create()).client(httpClient).build();
      Object service = retrofit.create(FlightStatsService.class);
      return (FlightStatsService)service;
   }

   public final Interceptor createLoggingInterceptor() {
      HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
      // Level.BODY logs headers and full bodies of requests and responses, and buffers each body
      // in order to print it.
      loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
      return loggingInterceptor;
   }
}
