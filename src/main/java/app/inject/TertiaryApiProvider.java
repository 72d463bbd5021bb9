/*
 * Provides the FlightStatsService from NetworkModule.createTertiaryApi on the supplied client;
 * checkNotNullFromProvides throws if it is null.
 */
package app.inject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import service.FlightStatsService;

import okhttp3.OkHttpClient;

public abstract class TertiaryApiProvider implements Provider {
   public static FlightStatsService getTertiaryApi(OkHttpClient httpClient) {
      return (FlightStatsService)Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createTertiaryApi(httpClient));
   }
}
