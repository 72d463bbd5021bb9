/*
 * Provides the primary Retrofit service for a given client, delegating to
 * NetworkModule.createPrimaryApi and throwing on a null result.
 */
package app.inject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import api.LocalDataApi;

import okhttp3.OkHttpClient;

public abstract class PrimaryApiProvider implements Provider {
   public static LocalDataApi getPrimaryApi(OkHttpClient httpClient) {
      return (LocalDataApi)Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createPrimaryApi(httpClient));
   }
}
