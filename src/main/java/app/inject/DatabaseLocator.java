package app.inject;

import android.content.Context;

import com.welrofen.manager.scanner.database.AppDatabase;

public abstract class DatabaseLocator implements b7.c_2 {
   public static AppDatabase getDatabase(Context context) {
      // Runs createDatabase on every call, so callers decide whether to reuse the result.
      return (AppDatabase)b7.b_2.c(DatabaseHolder.INSTANCE.createDatabase(context));
   }
}
