/*
 * Provides the Gson instance held by ServicesHolder and throws if it is null.
 */
package app.inject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.google.gson.Gson;

public abstract class GsonLocator implements Provider {
   public static Gson getGson() {
      return (Gson)Preconditions.checkNotNullFromProvides(ServicesHolder.INSTANCE.getGson());
   }
}
