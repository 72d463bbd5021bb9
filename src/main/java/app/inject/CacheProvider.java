/*
 * Provides the HTTP response cache that NetworkModule builds for a context;
 * checkNotNullFromProvides rejects a null result.
 */
package app.inject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import okhttp3.Cache;

public abstract class CacheProvider implements Provider {
   public static Cache getCache(Context context) {
      return (Cache)Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createCache(context));
   }
}
