/*
 * Builds the Room database for the app, stored under the file name room_db_v2 and registered with
 * the whole migration chain from DatabaseMigrations.
 */
package app.inject;

import android.content.Context;

import com.welrofen.manager.scanner.database.AppDatabase;

import app.flights.DatabaseMigrations;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class DatabaseHolder {
   public static final DatabaseHolder INSTANCE = new DatabaseHolder();

   private DatabaseHolder() {
   }

   public final AppDatabase createDatabase(Context ctx) {
      // The name selects the on-disk file, so changing it opens a new, empty database instead of
      // the existing one.
      RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(ctx, AppDatabase.class, "room_db_v2");
      DatabaseMigrations migrations = DatabaseMigrations.INSTANCE;
      // Room runs these steps in sequence up to the current schema; a version 7 file runs 7→8,
      // 8→9, then 9→10. With no destructive fallback set, a gap fails the open. Each call builds a
      // new database object.
      return (AppDatabase)builder.addMigrations(migrations.getMigration1To2()).addMigrations(migrations.getMigration2To3()).addMigrations(migrations.getMigration3To4()).addMigrations(migrations.getMigration4To5()).addMigrations(migrations.getMigration5To6()).addMigrations(migrations.getMigration6To7()).addMigrations(migrations.getMigration7To8()).addMigrations(migrations.getMigration8To9()).addMigrations(migrations.getMigration9To10()).build();
   }
}
