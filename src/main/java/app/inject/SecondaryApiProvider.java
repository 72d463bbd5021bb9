/*
 * Provides the FlightRadarService that NetworkModule.createSecondaryApi builds on the given
 * client; each call creates a new Retrofit instance and proxy.
 */
package app.inject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import api.FlightRadarService;

import okhttp3.OkHttpClient;

public abstract class SecondaryApiProvider implements Provider {
   public static FlightRadarService getSecondaryApi(OkHttpClient httpClient) {
      return (FlightRadarService)Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createSecondaryApi(httpClient));
   }
}
