/*
 * Defines the Room schema migrations from version 1 to 10, each a Migration object that runs SQL
 * on the open database and logs what it does. The steps add columns with defaults, create or drop
 * tables, rebuild flights to remove columns, and rewrite out-of-range flight dates. Room runs
 * every step between the stored version and the target in order, so each migration assumes the
 * schema the one before it left. The steps are reached through getters on the single INSTANCE.
 */
package app.flights;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import logging.AppLogger;

public final class DatabaseMigrations {
      /**
       * The single shared instance; the private constructor stops others from being made.
       */
      public static final DatabaseMigrations INSTANCE = new DatabaseMigrations();
      private static final Migration    MIGRATION_1_2 = new Migration(1, 2) {
         @Override
         public void migrate(SupportSQLiteDatabase database) {
            AppLogger.Companion.log( "Migration from v1 to v2");
            AppLogger.Companion.log( "Adding \"origin\" in flights");
            // SQLite needs a non-null default when adding a NOT NULL column, so every existing
            // flight gets 'UNKNOWN'.
            database.execSQL("ALTER TABLE flights ADD COLUMN origin TEXT DEFAULT 'UNKNOWN' NOT NULL");
         }
      };
      private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
         @Override
         public void migrate(SupportSQLiteDatabase database) {
            AppLogger.Companion.log( "Migration from v2 to v3");
            AppLogger.Companion.log( "Adding table FlightInfosCache");
            // IF NOT EXISTS keeps the step from failing if the table is already there.
            // flight_identifier is the primary key, so there is one cached row per identifier.
            database.execSQL("CREATE TABLE IF NOT EXISTS flight_infos_cached (`flight_identifier` TEXT NOT NULL PRIMARY KEY, `network_response` TEXT NOT NULL, `fetched_at` INTEGER NOT NULL )");

            AppLogger.Companion.log( "Adding \"latitude\" - \"longitude\" - \"utc_offset\" columns to the airport table");
            // Existing airports get 0.0 in each new column. The default is written as text, but
            // the REAL column stores it as a number.
            database.execSQL("ALTER TABLE `airport` ADD COLUMN latitude REAL DEFAULT '0.0' NOT NULL");
            database.execSQL("ALTER TABLE `airport` ADD COLUMN longitude REAL DEFAULT '0.0' NOT NULL");
            database.execSQL("ALTER TABLE `airport` ADD COLUMN utc_offset REAL DEFAULT '0.0' NOT NULL");
         }
      };
      private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
         @Override
         public void migrate(SupportSQLiteDatabase database) {
            AppLogger.Companion.log( "Migration from v3 to v4");
            AppLogger.Companion.log( "Adding \"arrival_time_text\" - \"estimated_arrival_text\" - \"departure_time_text\" - \"estimated_departure_time_text\" columns to the airport table");
            // Adds four nullable text columns to flights. The UPDATE after them fills each one
            // from its epoch-millisecond column: dividing by 1000 gives the seconds that
            // 'unixepoch' expects, and strftime formats UTC hours and minutes. For example,
            // 45000000 ms becomes 45000 s, which is 12:30. A NULL epoch stays NULL.
            database.execSQL("ALTER TABLE flights ADD COLUMN flight_infos_departure_time_text TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE flights ADD COLUMN flight_infos_estimated_departure_time_text TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE flights ADD COLUMN flight_infos_arrival_time_text TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE flights ADD COLUMN flight_infos_estimated_arrival_time_text TEXT DEFAULT NULL");

            //Copy existing epochs to the HH:MM fields
            database.execSQL("UPDATE flights SET " +
                  "flight_infos_departure_time_text = strftime('%H:%M', flight_infos_departure_time / 1000, 'unixepoch')," +
                  "flight_infos_estimated_departure_time_text = strftime('%H:%M', flight_infos_estimated_departure_time / 1000, 'unixepoch')," +
                  "flight_infos_arrival_time_text = strftime('%H:%M', flight_infos_arrival_time / 1000, 'unixepoch')," +
                  "flight_infos_estimated_arrival_time_text = strftime('%H:%M', flight_infos_estimated_arrival_time / 1000, 'unixepoch')" +
                  "");
         }
      };
      private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
         @Override
            public void migrate(SupportSQLiteDatabase database) {
            AppLogger.Companion.log( "Migrating from v4 to v5");
            AppLogger.Companion.log( "Adding table BoardingPassFile");
            //----------------------- CREATING TABLE boarding_passes_files -----------------------
            database.execSQL("CREATE TABLE IF NOT EXISTS boarding_passes_files (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bp_text` TEXT NOT NULL, `bytes` BLOB NOT NULL,`filename` TEXT NOT NULL,FOREIGN KEY(`bp_text`) REFERENCES `boarding_passes`(`text`) ON UPDATE CASCADE ON DELETE CASCADE)");
            // The table above ties bp_text to boarding_passes.text with cascades, so changing or
            // deleting a boarding pass updates or removes its files when foreign keys are
            // enforced. This index serves the bp_text lookups in findByText and countByText.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_passes_files_bp_text` ON `boarding_passes_files` (`bp_text`)");
         }
      };
      private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
         @Override
         public void migrate(SupportSQLiteDatabase database) {
            AppLogger.Companion.log( "Migrating from v5 to v6");

            //Delete and re-create the airline/airport tables
            AppLogger.Companion.log( "Deleting old \"airline\" table");
            // Dropping discards every stored airline. airline_v2 starts empty, with a new layout
            // keyed by iata.
            database.execSQL("DROP TABLE `airline`");

            AppLogger.Companion.log( "Creating new \"airline_v2\" table");
            database.execSQL("CREATE TABLE IF NOT EXISTS airline_v2 (`iata` TEXT NOT NULL, `icao` TEXT NULL,`name` TEXT NOT NULL,PRIMARY KEY(`iata`))");

            AppLogger.Companion.log( "Deleting old \"airport\" table");
            // Airports are dropped the same way. airport_v2 starts empty and holds lat, lon and a
            // tz text in place of the columns added in step 2 to 3.
            database.execSQL("DROP TABLE `airport`");

            AppLogger.Companion.log( "Creating new \"airport_v2\" table");
            database.execSQL("CREATE TABLE IF NOT EXISTS airport_v2 (`iata` TEXT NOT NULL, `name` TEXT NOT NULL, `lat` REAL NOT NULL,`lon` REAL NOT NULL,`tz` TEXT NOT NULL,PRIMARY KEY(`iata`))");
         }
      };
      private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
         @Override
         public void migrate(SupportSQLiteDatabase database) {
            AppLogger.Companion.log( "Migrating from v6 to v7");
            AppLogger.Companion.log( "Adding field from_airport_tz_id to the flights table");
            // Nullable with a NULL default, so existing flights need no value.
            database.execSQL("ALTER TABLE flights ADD COLUMN from_airport_tz_id TEXT DEFAULT NULL");
         }
      };
      private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
         @Override
         public void migrate(SupportSQLiteDatabase database) {
            AppLogger.Companion.log( "Migrating from v7 to v8");
            AppLogger.Companion.log( "Removing departure_time, estimated_departure_time, departure_tz, arrival_time, estimated_arrival_time, arrival_tz, comment columns");
            // Rebuilds flights without the removed columns: create flights_tmp with the kept
            // columns, copy the rows, drop the old table, then rename. The copy has to run before
            // the drop, or the rows are lost.
            database.execSQL("CREATE TABLE IF NOT EXISTS `flights_tmp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bp_text` TEXT NOT NULL, `operating_carrier_PNR_code` TEXT NOT NULL, `from_airport` TEXT NOT NULL, `from_airport_name` TEXT, `from_airport_tz_id` TEXT, `to_airport` TEXT NOT NULL, `to_airport_name` TEXT, `operating_carrier_code` TEXT NOT NULL, `operating_carrier_name` TEXT, `flight_number` TEXT NOT NULL, `date_of_flight` INTEGER NOT NULL, `compartment_code` TEXT NOT NULL, `seat_number` TEXT NOT NULL, `check_in_sequence_number` TEXT NOT NULL, `passenger_status` TEXT NOT NULL, `passenger_description` TEXT, `source_check_in` TEXT, `source_boarding_pass_issuance` TEXT, `date_of_boarding_pass_issuance` TEXT, `document_type` TEXT, `airline_designator_boarding_pass_issuer` TEXT, `baggage_tag_license_plate_nb` TEXT, `first_baggage_tag_plate_nb` TEXT, `second_baggage_tag_plate_nb` TEXT, `airline_numeric_code` TEXT, `serial_number` TEXT, `selectee_indicator` TEXT, `international_document_verification` TEXT, `marketing_carrier_designation` TEXT, `frequent_flyer_airline_designator` TEXT, `frequent_flyer_number` TEXT, `id_ad_indicator` TEXT, `free_baggage_allowance` TEXT, `fast_track` TEXT, `airline_use` TEXT, `origin` TEXT NOT NULL, `flight_infos_status` TEXT, `flight_infos_departure_time_text` TEXT, `flight_infos_estimated_departure_time_text` TEXT, `flight_infos_arrival_time_text` TEXT, `flight_infos_estimated_arrival_time_text` TEXT, `flight_infos_departure_terminal` TEXT, `flight_infos_arrival_terminal` TEXT, `flight_infos_departure_gate` TEXT, `flight_infos_arrival_gate` TEXT, `flight_infos_last_refreshed` INTEGER, FOREIGN KEY(`bp_text`) REFERENCES `boarding_passes`(`text`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // Index names are unique per database, so the old index must be dropped first;
            // otherwise IF NOT EXISTS would skip creating it on flights_tmp. The new index moves
            // with the table when it is renamed.
            database.execSQL("DROP INDEX IF EXISTS index_flights_bp_text");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_flights_bp_text ON flights_tmp(bp_text)");
            // Both column lists match one to one, so each row keeps its id and the values of the
            // kept columns. The removed columns are not copied.
            database.execSQL("INSERT INTO `flights_tmp` (`id`,`bp_text`,`operating_carrier_PNR_code`,`from_airport`,`from_airport_name`,`from_airport_tz_id`,`to_airport`,`to_airport_name`,`operating_carrier_code`,`operating_carrier_name`,`flight_number`,`date_of_flight`,`compartment_code`,`seat_number`,`check_in_sequence_number`,`passenger_status`,`passenger_description`,`source_check_in`,`source_boarding_pass_issuance`,`date_of_boarding_pass_issuance`,`document_type`,`airline_designator_boarding_pass_issuer`,`baggage_tag_license_plate_nb`,`first_baggage_tag_plate_nb`,`second_baggage_tag_plate_nb`,`airline_numeric_code`,`serial_number`,`selectee_indicator`,`international_document_verification`,`marketing_carrier_designation`,`frequent_flyer_airline_designator`,`frequent_flyer_number`,`id_ad_indicator`,`free_baggage_allowance`,`fast_track`,`airline_use`,`origin`,`flight_infos_status`,`flight_infos_departure_time_text`,`flight_infos_estimated_departure_time_text`,`flight_infos_arrival_time_text`,`flight_infos_estimated_arrival_time_text`,`flight_infos_departure_terminal`,`flight_infos_arrival_terminal`,`flight_infos_departure_gate`,`flight_infos_arrival_gate`,`flight_infos_last_refreshed`)SELECT id, bp_text, operating_carrier_PNR_code, from_airport, from_airport_name, from_airport_tz_id, to_airport, to_airport_name, operating_carrier_code, operating_carrier_name, flight_number, date_of_flight, compartment_code, seat_number, check_in_sequence_number, passenger_status, passenger_description, source_check_in, source_boarding_pass_issuance, date_of_boarding_pass_issuance, document_type, airline_designator_boarding_pass_issuer, baggage_tag_license_plate_nb, first_baggage_tag_plate_nb, second_baggage_tag_plate_nb, airline_numeric_code, serial_number, selectee_indicator, international_document_verification, marketing_carrier_designation, frequent_flyer_airline_designator, frequent_flyer_number, id_ad_indicator, free_baggage_allowance, fast_track, airline_use, origin, flight_infos_status, flight_infos_departure_time_text, flight_infos_estimated_departure_time_text, flight_infos_arrival_time_text, flight_infos_estimated_arrival_time_text, flight_infos_departure_terminal, flight_infos_arrival_terminal, flight_infos_departure_gate, flight_infos_arrival_gate, flight_infos_last_refreshed FROM flights");
            database.execSQL("DROP TABLE `flights`");
            database.execSQL("ALTER TABLE `flights_tmp` RENAME TO `flights`");
            // The cache table from step 2 to 3 is dropped along with its contents.
            database.execSQL("DROP TABLE `flight_infos_cached`");

            AppLogger.Companion.log( "Migrated to v8!");
         }
      };
      private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
         @Override
         public void migrate(SupportSQLiteDatabase database) {
            AppLogger.Companion.log( "Migrating from v8 to v9");
            AppLogger.Companion.log( "Adding field to_airport_tz_id to the flights table");
            // Same pattern as from_airport_tz_id in step 6 to 7.
            database.execSQL("ALTER TABLE flights ADD COLUMN to_airport_tz_id TEXT DEFAULT NULL");
         }
      };

   private static final Migration MIGRATION_9_10 = new Migration(9, 10) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
         AppLogger.Companion.log("Migrating from v9 to v10");
         AppLogger.Companion.log("Updating the dateOfFlight of the flights table that are > 9999999");
         // Any date_of_flight above 9999999, meaning more than seven digits, is overwritten with
         // the fixed value 2020001. Values at or below that limit are left as they are.
         database.execSQL("UPDATE flights SET `date_of_flight` = 2020001 WHERE `date_of_flight` > 9999999");
      }
   };

   private DatabaseMigrations() {}

      /**
       * Each getter returns one step, so an upgrade across several versions needs every step in
       * between. Going from 7 to 10 runs 7 to 8, 8 to 9 and 9 to 10 in turn.
       */
      public final Migration getMigration1To2() {
         return MIGRATION_1_2;
      }

      public final Migration getMigration2To3() {
         return MIGRATION_2_3;
      }

      public final Migration getMigration3To4() {
         return MIGRATION_3_4;
      }

      public final Migration getMigration4To5() {
         return MIGRATION_4_5;
      }

      public final Migration getMigration5To6() {
         return MIGRATION_5_6;
      }

      public final Migration getMigration6To7() {
         return MIGRATION_6_7;
      }

      public final Migration getMigration7To8() {
         return MIGRATION_7_8;
      }

      public final Migration getMigration8To9() {
         return MIGRATION_8_9;
      }

   /**
    * The last step, ending at version 10.
    */
   public final Migration getMigration9To10() {
      return MIGRATION_9_10;
   }
}
