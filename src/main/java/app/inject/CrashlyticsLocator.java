/*
 * Provides the Crashlytics instance from ServicesHolder. It needs no context, and a null result
 * throws from checkNotNullFromProvides.
 */
package app.inject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class CrashlyticsLocator implements Provider {
   public static FirebaseCrashlytics getCrashlytics() {
      return (FirebaseCrashlytics)Preconditions.checkNotNullFromProvides(ServicesHolder.INSTANCE.getCrashlytics());
   }
}
