/*
 * Provides the Lifecycle held by ServicesHolder; it takes no arguments and throws on a null
 * result.
 */
package app.inject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleLocator implements Provider {
   public static Lifecycle getLifecycle() {
      return (Lifecycle)Preconditions.checkNotNullFromProvides(ServicesHolder.INSTANCE.getLifecycle());
   }
}
