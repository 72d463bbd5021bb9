package app.inject;

import android.content.Context;

import com.welrofen.manager.scanner.database.AppDatabase;

import app.flights.DatabaseMigrations;

import u0.A_2;

public final class DatabaseHolder {
   public static final DatabaseHolder INSTANCE = new DatabaseHolder();

   private DatabaseHolder() {
   }

   public final AppDatabase createDatabase(Context ctx) {
      A_2.a_2 builder = u0.r_2.a(ctx, AppDatabase.class, "room_db_v2");
      DatabaseMigrations migrations = DatabaseMigrations.INSTANCE;
      // Migrations 1→2 through 9→10 are chained with no gaps. A new schema version needs its
      // migration appended here. Each call runs the whole chain again.
      return (AppDatabase)builder.b(migrations.getMigration1To2()).b(migrations.getMigration2To3()).b(migrations.getMigration3To4()).b(migrations.getMigration4To5()).b(migrations.getMigration5To6()).b(migrations.getMigration6To7()).b(migrations.getMigration7To8()).b(migrations.getMigration8To9()).b(migrations.getMigration9To10()).d();
   }
}
