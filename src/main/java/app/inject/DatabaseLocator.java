/*
 * Provides the Room database by calling DatabaseHolder.createDatabase, which builds a new instance
 * on every call, and rejects a null result.
 */
package app.inject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.welrofen.manager.scanner.database.AppDatabase;

public abstract class DatabaseLocator implements Provider {
   public static AppDatabase getDatabase(Context context) {
      return (AppDatabase)Preconditions.checkNotNullFromProvides(DatabaseHolder.INSTANCE.createDatabase(context));
   }
}
