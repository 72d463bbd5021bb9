/*
 * Defines the concrete database class behind AppDatabase. Its open callback creates five tables
 * (airline, airport, boarding_passes, flights, additional_infos) plus room_master_table, can drop
 * those five tables, enables foreign keys on each open, and checks every table's columns, foreign
 * keys and indices against a fixed expected layout, throwing IllegalStateException on any
 * mismatch. The tracker builder names the same five tables. Five getters each build one DAO
 * implementation lazily behind a lock on this instance. The CREATE statements, the expectations in
 * the validation callback and the tracker's table list must change together, or the comparison
 * fails or a table goes unwatched.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.Database;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Each DAO is cached in its own volatile field and built at most once per database instance; all
 * five getters lock on this same object, so creating one DAO briefly blocks creation of the
 * others.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cache for the instance returned by getFlightHistoryDao. It is volatile so that a thread that
   * reads it as non-null without the lock sees a fully constructed object.
   */
  private volatile com.welrofen.manager.scanner.Database.AirlineDao airportDao;

  /**
   * Cache for getFlightDao, filled under the lock on first use.
   */
  private volatile FlightDao flightDao;

  /**
   * Cache for getNoteDao; its type comes from the other Database package, as it does for
   * airportDao.
   */
  private volatile com.welrofen.manager.scanner.Database.AirportDao boardingPassDao;

  /**
   * Cache for getAlertDao, typed with the AirlineDao from this package.
   */
  private volatile AirlineDao airlineDao;

  /**
   * Cache for getTripDao.
   */
  private volatile AdditionalInfoDao additionalInfoDao;

  // Builds the SQLite open helper with the schema creation, migration and validation callbacks.
  @Override
  protected a.p.a.c_2 a(androidx.room.a_2 configuration) {
    // The two hex strings after the callback are passed as given; the first one is identical to
    // the hash inserted into room_master_table at creation, so both must be edited together.
    final androidx.room.l _openCallback = new androidx.room.l(configuration, new androidx.room.l.a_2(2) {
      // Creates all tables and stores the schema identity hash.
      @Override
      public void a(a.p.a.b_2 _db) {
        // Rows are unique by fs; name must be present, while iata and icao may be null.
        _db.b("CREATE TABLE IF NOT EXISTS `airline` (`fs` TEXT NOT NULL, `iata` TEXT, `icao` TEXT, `name` TEXT NOT NULL, PRIMARY KEY(`fs`))");
        // The key is name, not iata, so two airports may share an iata value or both leave it
        // null, but a second row with the same name conflicts.
        _db.b("CREATE TABLE IF NOT EXISTS `airport` (`iata` TEXT, `name` TEXT NOT NULL, PRIMARY KEY(`name`))");
        // The whole boarding-pass text is the primary key, and it is the target of the flights
        // foreign key, so inserting the same text twice conflicts.
        _db.b("CREATE TABLE IF NOT EXISTS `boarding_passes` (`text` TEXT NOT NULL, `format` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `is_archived` INTEGER NOT NULL, PRIMARY KEY(`text`))");
        // Each flight belongs to one boarding pass through bp_text. With CASCADE, deleting a
        // boarding pass deletes its flights, and changing its text rewrites bp_text in those rows.
        // Both actions only take effect once the open callback has turned on foreign keys.
        _db.b("CREATE TABLE IF NOT EXISTS `flights` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bp_text` TEXT NOT NULL, `operating_carrier_PNR_code` TEXT NOT NULL, `from_airport` TEXT NOT NULL, `from_airport_name` TEXT, `to_airport` TEXT NOT NULL, `to_airport_name` TEXT, `operating_carrier_code` TEXT NOT NULL, `operating_carrier_name` TEXT, `flight_number` TEXT NOT NULL, `date_of_flight` INTEGER NOT NULL, `compartment_code` TEXT NOT NULL, `seat_number` TEXT NOT NULL, `check_in_sequence_number` TEXT NOT NULL, `passenger_status` TEXT NOT NULL, `passenger_description` TEXT, `source_check_in` TEXT, `source_boarding_pass_issuance` TEXT, `date_of_boarding_pass_issuance` TEXT, `document_type` TEXT, `airline_designator_boarding_pass_issuer` TEXT, `baggage_tag_license_plate_nb` TEXT, `first_baggage_tag_plate_nb` TEXT, `second_baggage_tag_plate_nb` TEXT, `airline_numeric_code` TEXT, `serial_number` TEXT, `selectee_indicator` TEXT, `international_document_verification` TEXT, `marketing_carrier_designation` TEXT, `frequent_flyer_airline_designator` TEXT, `frequent_flyer_number` TEXT, `id_ad_indicator` TEXT, `free_baggage_allowance` TEXT, `fast_track` TEXT, `airline_use` TEXT, `origin` TEXT NOT NULL, `flight_infos_status` TEXT, `flight_infos_comment` TEXT, `flight_infos_departure_time` INTEGER, `flight_infos_estimated_departure_time` INTEGER, `flight_infos_departure_tz` TEXT, `flight_infos_arrival_time` INTEGER, `flight_infos_estimated_arrival_time` INTEGER, `flight_infos_arrival_tz` TEXT, `flight_infos_departure_terminal` TEXT, `flight_infos_arrival_terminal` TEXT, `flight_infos_departure_gate` TEXT, `flight_infos_arrival_gate` TEXT, `flight_infos_last_refreshed` INTEGER, FOREIGN KEY(`bp_text`) REFERENCES `boarding_passes`(`text`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // This is a non-unique index on the foreign-key column, so one boarding pass can have many
        // flights. The validation below expects exactly this name and column.
        _db.b("CREATE  INDEX `index_flights_bp_text` ON `flights` (`bp_text`)");
        // This is the second level of the cascade chain: deleting one boarding pass removes its
        // flights, and removing each flight removes its additional_infos rows through flight_id.
        _db.b("CREATE TABLE IF NOT EXISTS `additional_infos` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flight_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `info_source` INTEGER NOT NULL, FOREIGN KEY(`flight_id`) REFERENCES `flights`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.b("CREATE  INDEX `index_additional_infos_flight_id` ON `additional_infos` (`flight_id`)");
        // This table sits outside the five app tables, so the drop callback and the tracker do not
        // list it.
        _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this id even if the statement runs again, and
        // it overwrites any earlier hash.
        _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '478e6d94cc0c5261ef54f5a7fe7e3b24')");
      }

      // Drops all tables.
      @Override
      public void b(a.p.a.b_2 _db) {
        // IF EXISTS lets this run on a database where some or all of the tables are missing.
        _db.b("DROP TABLE IF EXISTS `airline`");
        _db.b("DROP TABLE IF EXISTS `airport`");
        _db.b("DROP TABLE IF EXISTS `boarding_passes`");
        _db.b("DROP TABLE IF EXISTS `flights`");
        _db.b("DROP TABLE IF EXISTS `additional_infos`");
      }

      // Notifies the registered callbacks that the database was created.
      @Override
      protected void c(a.p.a.b_2 _db) {
        // If the list is null, no callback is invoked. Otherwise the size is read once, and each
        // element is called in list order with the new database.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      // Enables foreign keys, initializes invalidation tracking and notifies the callbacks.
      @Override
      public void d(a.p.a.b_2 _db) {
        AppDatabase_Impl.this.a_5 = _db;
        // SQLite leaves foreign-key enforcement off per connection by default, so this must run on
        // every open. Without it, the CASCADE clauses on flights and additional_infos would never
        // fire.
        _db.b("PRAGMA foreign_keys = ON");
        // This calls the outer class's a method with the open database before the list is
        // notified.
        AppDatabase_Impl.this.a(_db);
        // This uses the same null check and fixed-size loop as the creation notification, but
        // calls b on each element.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void f(a.p.a.b_2 _db) {
        androidx.room.r.b_2.a(_db);
      }

      @Override
      public void e(a.p.a.b_2 _db) {
      }

      // Checks that every table matches the expected schema after a migration.
      @Override
      protected void g(a.p.a.b_2 _db) {
        // Each entry gives the column name, the declared type, a flag that is true exactly where
        // the CREATE says NOT NULL, and 1 for the primary-key column or 0 otherwise. Here fs gets
        // 1, matching PRIMARY KEY(fs).
        final HashMap<String, androidx.room.r.d_2.a_2> _columnsAirline = new HashMap<String, androidx.room.r.d_2.a_2>(4);
        _columnsAirline.put("fs", new androidx.room.r.d_2.a_2("fs", "TEXT", true, 1));
        _columnsAirline.put("iata", new androidx.room.r.d_2.a_2("iata", "TEXT", false, 0));
        _columnsAirline.put("icao", new androidx.room.r.d_2.a_2("icao", "TEXT", false, 0));
        _columnsAirline.put("name", new androidx.room.r.d_2.a_2("name", "TEXT", true, 0));
        // Airline has no foreign keys or indices, so both sets stay empty. A non-empty set in the
        // live table would fail the equality check.
        final HashSet<androidx.room.r.d_2.b_2> _foreignKeysAirline = new HashSet<androidx.room.r.d_2.b_2>(0);
        final HashSet<androidx.room.r.d_2.d_3> _indicesAirline = new HashSet<androidx.room.r.d_2.d_3>(0);
        final androidx.room.r.d_2 _infoAirline = new androidx.room.r.d_2("airline", _columnsAirline, _foreignKeysAirline, _indicesAirline);
        // This reads the table as it currently exists in the database so it can be compared with
        // the expected description built above.
        final androidx.room.r.d_2 _existingAirline = androidx.room.r.d_2.a(_db, "airline");
        // The comparison covers columns, foreign keys and indices together. The exception prints
        // both descriptions so a maintainer can see which part differs.
        if (!_infoAirline.equals(_existingAirline)) {
          throw new IllegalStateException("Migration didn't properly handle airline(com.welrofen.manager.scanner.Database.models.Airline).\n"
                  + " Expected:\n" + _infoAirline + "\n"
                  + " Found:\n" + _existingAirline);
        }
        // In the expected airport layout, name carries 1 and iata carries 0, mirroring PRIMARY
        // KEY(name) and the nullable iata.
        final HashMap<String, androidx.room.r.d_2.a_2> _columnsAirport = new HashMap<String, androidx.room.r.d_2.a_2>(2);
        _columnsAirport.put("iata", new androidx.room.r.d_2.a_2("iata", "TEXT", false, 0));
        _columnsAirport.put("name", new androidx.room.r.d_2.a_2("name", "TEXT", true, 1));
        final HashSet<androidx.room.r.d_2.b_2> _foreignKeysAirport = new HashSet<androidx.room.r.d_2.b_2>(0);
        final HashSet<androidx.room.r.d_2.d_3> _indicesAirport = new HashSet<androidx.room.r.d_2.d_3>(0);
        final androidx.room.r.d_2 _infoAirport = new androidx.room.r.d_2("airport", _columnsAirport, _foreignKeysAirport, _indicesAirport);
        final androidx.room.r.d_2 _existingAirport = androidx.room.r.d_2.a(_db, "airport");
        if (!_infoAirport.equals(_existingAirport)) {
          throw new IllegalStateException("Migration didn't properly handle airport(com.welrofen.manager.scanner.Database.models.Airport).\n"
                  + " Expected:\n" + _infoAirport + "\n"
                  + " Found:\n" + _existingAirport);
        }
        // There are five expected columns: text is the key, and format and is_archived are
        // declared INTEGER NOT NULL, so each needs a value on insert.
        final HashMap<String, androidx.room.r.d_2.a_2> _columnsBoardingPasses = new HashMap<String, androidx.room.r.d_2.a_2>(5);
        _columnsBoardingPasses.put("text", new androidx.room.r.d_2.a_2("text", "TEXT", true, 1));
        _columnsBoardingPasses.put("format", new androidx.room.r.d_2.a_2("format", "INTEGER", true, 0));
        _columnsBoardingPasses.put("first_name", new androidx.room.r.d_2.a_2("first_name", "TEXT", true, 0));
        _columnsBoardingPasses.put("last_name", new androidx.room.r.d_2.a_2("last_name", "TEXT", true, 0));
        _columnsBoardingPasses.put("is_archived", new androidx.room.r.d_2.a_2("is_archived", "INTEGER", true, 0));
        final HashSet<androidx.room.r.d_2.b_2> _foreignKeysBoardingPasses = new HashSet<androidx.room.r.d_2.b_2>(0);
        final HashSet<androidx.room.r.d_2.d_3> _indicesBoardingPasses = new HashSet<androidx.room.r.d_2.d_3>(0);
        final androidx.room.r.d_2 _infoBoardingPasses = new androidx.room.r.d_2("boarding_passes", _columnsBoardingPasses, _foreignKeysBoardingPasses, _indicesBoardingPasses);
        final androidx.room.r.d_2 _existingBoardingPasses = androidx.room.r.d_2.a(_db, "boarding_passes");
        if (!_infoBoardingPasses.equals(_existingBoardingPasses)) {
          throw new IllegalStateException("Migration didn't properly handle boarding_passes(com.welrofen.manager.scanner.com.flight.manager.scanner.Database.models.BoardingPass).\n"
                  + " Expected:\n" + _infoBoardingPasses + "\n"
                  + " Found:\n" + _existingBoardingPasses);
        }
        // The map holds 49 entries, one per column of the flights CREATE statement. A column added
        // to or removed from one side must also be added to or removed from the other.
        final HashMap<String, androidx.room.r.d_2.a_2> _columnsFlights = new HashMap<String, androidx.room.r.d_2.a_2>(49);
        // AUTOINCREMENT is not recorded here; only type, NOT NULL and the key position are
        // compared for id.
        _columnsFlights.put("id", new androidx.room.r.d_2.a_2("id", "INTEGER", true, 1));
        _columnsFlights.put("bp_text", new androidx.room.r.d_2.a_2("bp_text", "TEXT", true, 0));
        _columnsFlights.put("operating_carrier_PNR_code", new androidx.room.r.d_2.a_2("operating_carrier_PNR_code", "TEXT", true, 0));
        _columnsFlights.put("from_airport", new androidx.room.r.d_2.a_2("from_airport", "TEXT", true, 0));
        _columnsFlights.put("from_airport_name", new androidx.room.r.d_2.a_2("from_airport_name", "TEXT", false, 0));
        _columnsFlights.put("to_airport", new androidx.room.r.d_2.a_2("to_airport", "TEXT", true, 0));
        _columnsFlights.put("to_airport_name", new androidx.room.r.d_2.a_2("to_airport_name", "TEXT", false, 0));
        _columnsFlights.put("operating_carrier_code", new androidx.room.r.d_2.a_2("operating_carrier_code", "TEXT", true, 0));
        _columnsFlights.put("operating_carrier_name", new androidx.room.r.d_2.a_2("operating_carrier_name", "TEXT", false, 0));
        _columnsFlights.put("flight_number", new androidx.room.r.d_2.a_2("flight_number", "TEXT", true, 0));
        _columnsFlights.put("date_of_flight", new androidx.room.r.d_2.a_2("date_of_flight", "INTEGER", true, 0));
        _columnsFlights.put("compartment_code", new androidx.room.r.d_2.a_2("compartment_code", "TEXT", true, 0));
        _columnsFlights.put("seat_number", new androidx.room.r.d_2.a_2("seat_number", "TEXT", true, 0));
        _columnsFlights.put("check_in_sequence_number", new androidx.room.r.d_2.a_2("check_in_sequence_number", "TEXT", true, 0));
        _columnsFlights.put("passenger_status", new androidx.room.r.d_2.a_2("passenger_status", "TEXT", true, 0));
        _columnsFlights.put("passenger_description", new androidx.room.r.d_2.a_2("passenger_description", "TEXT", false, 0));
        _columnsFlights.put("source_check_in", new androidx.room.r.d_2.a_2("source_check_in", "TEXT", false, 0));
        _columnsFlights.put("source_boarding_pass_issuance", new androidx.room.r.d_2.a_2("source_boarding_pass_issuance", "TEXT", false, 0));
        _columnsFlights.put("date_of_boarding_pass_issuance", new androidx.room.r.d_2.a_2("date_of_boarding_pass_issuance", "TEXT", false, 0));
        _columnsFlights.put("document_type", new androidx.room.r.d_2.a_2("document_type", "TEXT", false, 0));
        _columnsFlights.put("airline_designator_boarding_pass_issuer", new androidx.room.r.d_2.a_2("airline_designator_boarding_pass_issuer", "TEXT", false, 0));
        _columnsFlights.put("baggage_tag_license_plate_nb", new androidx.room.r.d_2.a_2("baggage_tag_license_plate_nb", "TEXT", false, 0));
        _columnsFlights.put("first_baggage_tag_plate_nb", new androidx.room.r.d_2.a_2("first_baggage_tag_plate_nb", "TEXT", false, 0));
        _columnsFlights.put("second_baggage_tag_plate_nb", new androidx.room.r.d_2.a_2("second_baggage_tag_plate_nb", "TEXT", false, 0));
        _columnsFlights.put("airline_numeric_code", new androidx.room.r.d_2.a_2("airline_numeric_code", "TEXT", false, 0));
        _columnsFlights.put("serial_number", new androidx.room.r.d_2.a_2("serial_number", "TEXT", false, 0));
        _columnsFlights.put("selectee_indicator", new androidx.room.r.d_2.a_2("selectee_indicator", "TEXT", false, 0));
        _columnsFlights.put("international_document_verification", new androidx.room.r.d_2.a_2("international_document_verification", "TEXT", false, 0));
        _columnsFlights.put("marketing_carrier_designation", new androidx.room.r.d_2.a_2("marketing_carrier_designation", "TEXT", false, 0));
        _columnsFlights.put("frequent_flyer_airline_designator", new androidx.room.r.d_2.a_2("frequent_flyer_airline_designator", "TEXT", false, 0));
        _columnsFlights.put("frequent_flyer_number", new androidx.room.r.d_2.a_2("frequent_flyer_number", "TEXT", false, 0));
        _columnsFlights.put("id_ad_indicator", new androidx.room.r.d_2.a_2("id_ad_indicator", "TEXT", false, 0));
        _columnsFlights.put("free_baggage_allowance", new androidx.room.r.d_2.a_2("free_baggage_allowance", "TEXT", false, 0));
        _columnsFlights.put("fast_track", new androidx.room.r.d_2.a_2("fast_track", "TEXT", false, 0));
        _columnsFlights.put("airline_use", new androidx.room.r.d_2.a_2("airline_use", "TEXT", false, 0));
        // origin is the only required column after airline_use; every flight_infos column that
        // follows is nullable.
        _columnsFlights.put("origin", new androidx.room.r.d_2.a_2("origin", "TEXT", true, 0));
        _columnsFlights.put("flight_infos_status", new androidx.room.r.d_2.a_2("flight_infos_status", "TEXT", false, 0));
        _columnsFlights.put("flight_infos_comment", new androidx.room.r.d_2.a_2("flight_infos_comment", "TEXT", false, 0));
        // The time columns are nullable INTEGER, so a flight without fetched status information
        // stores null rather than zero.
        _columnsFlights.put("flight_infos_departure_time", new androidx.room.r.d_2.a_2("flight_infos_departure_time", "INTEGER", false, 0));
        _columnsFlights.put("flight_infos_estimated_departure_time", new androidx.room.r.d_2.a_2("flight_infos_estimated_departure_time", "INTEGER", false, 0));
        _columnsFlights.put("flight_infos_departure_tz", new androidx.room.r.d_2.a_2("flight_infos_departure_tz", "TEXT", false, 0));
        _columnsFlights.put("flight_infos_arrival_time", new androidx.room.r.d_2.a_2("flight_infos_arrival_time", "INTEGER", false, 0));
        _columnsFlights.put("flight_infos_estimated_arrival_time", new androidx.room.r.d_2.a_2("flight_infos_estimated_arrival_time", "INTEGER", false, 0));
        _columnsFlights.put("flight_infos_arrival_tz", new androidx.room.r.d_2.a_2("flight_infos_arrival_tz", "TEXT", false, 0));
        _columnsFlights.put("flight_infos_departure_terminal", new androidx.room.r.d_2.a_2("flight_infos_departure_terminal", "TEXT", false, 0));
        _columnsFlights.put("flight_infos_arrival_terminal", new androidx.room.r.d_2.a_2("flight_infos_arrival_terminal", "TEXT", false, 0));
        _columnsFlights.put("flight_infos_departure_gate", new androidx.room.r.d_2.a_2("flight_infos_departure_gate", "TEXT", false, 0));
        _columnsFlights.put("flight_infos_arrival_gate", new androidx.room.r.d_2.a_2("flight_infos_arrival_gate", "TEXT", false, 0));
        _columnsFlights.put("flight_infos_last_refreshed", new androidx.room.r.d_2.a_2("flight_infos_last_refreshed", "INTEGER", false, 0));
        final HashSet<androidx.room.r.d_2.b_2> _foreignKeysFlights = new HashSet<androidx.room.r.d_2.b_2>(1);
        // Expected foreign key: referenced table, both actions CASCADE, then the local column list
        // and the referenced column list, matching REFERENCES boarding_passes(text).
        _foreignKeysFlights.add(new androidx.room.r.d_2.b_2("boarding_passes", "CASCADE", "CASCADE", Arrays.asList("bp_text"), Arrays.asList("text")));
        final HashSet<androidx.room.r.d_2.d_3> _indicesFlights = new HashSet<androidx.room.r.d_2.d_3>(1);
        // false marks the index as non-unique, in line with the plain CREATE INDEX above; the name
        // and column list must match exactly.
        _indicesFlights.add(new androidx.room.r.d_2.d_3("index_flights_bp_text", false, Arrays.asList("bp_text")));
        final androidx.room.r.d_2 _infoFlights = new androidx.room.r.d_2("flights", _columnsFlights, _foreignKeysFlights, _indicesFlights);
        final androidx.room.r.d_2 _existingFlights = androidx.room.r.d_2.a(_db, "flights");
        if (!_infoFlights.equals(_existingFlights)) {
          throw new IllegalStateException("Migration didn't properly handle flights(com.welrofen.manager.scanner.com.flight.manager.scanner.Database.models.Flight).\n"
                  + " Expected:\n" + _infoFlights + "\n"
                  + " Found:\n" + _existingFlights);
        }
        // The key column here is _id, not id, unlike flights.
        final HashMap<String, androidx.room.r.d_2.a_2> _columnsAdditionalInfos = new HashMap<String, androidx.room.r.d_2.a_2>(5);
        _columnsAdditionalInfos.put("_id", new androidx.room.r.d_2.a_2("_id", "INTEGER", true, 1));
        _columnsAdditionalInfos.put("flight_id", new androidx.room.r.d_2.a_2("flight_id", "INTEGER", true, 0));
        _columnsAdditionalInfos.put("title", new androidx.room.r.d_2.a_2("title", "TEXT", true, 0));
        _columnsAdditionalInfos.put("content", new androidx.room.r.d_2.a_2("content", "TEXT", true, 0));
        _columnsAdditionalInfos.put("info_source", new androidx.room.r.d_2.a_2("info_source", "INTEGER", true, 0));
        final HashSet<androidx.room.r.d_2.b_2> _foreignKeysAdditionalInfos = new HashSet<androidx.room.r.d_2.b_2>(1);
        // This mirrors the CREATE clause: flight_id points at flights.id with cascading update and
        // delete.
        _foreignKeysAdditionalInfos.add(new androidx.room.r.d_2.b_2("flights", "CASCADE", "CASCADE", Arrays.asList("flight_id"), Arrays.asList("id")));
        final HashSet<androidx.room.r.d_2.d_3> _indicesAdditionalInfos = new HashSet<androidx.room.r.d_2.d_3>(1);
        _indicesAdditionalInfos.add(new androidx.room.r.d_2.d_3("index_additional_infos_flight_id", false, Arrays.asList("flight_id")));
        final androidx.room.r.d_2 _infoAdditionalInfos = new androidx.room.r.d_2("additional_infos", _columnsAdditionalInfos, _foreignKeysAdditionalInfos, _indicesAdditionalInfos);
        final androidx.room.r.d_2 _existingAdditionalInfos = androidx.room.r.d_2.a(_db, "additional_infos");
        if (!_infoAdditionalInfos.equals(_existingAdditionalInfos)) {
          throw new IllegalStateException("Migration didn't properly handle additional_infos(com.welrofen.manager.scanner.com.flight.manager.scanner.Database.models.AdditionalInfos).\n"
                  + " Expected:\n" + _infoAdditionalInfos + "\n"
                  + " Found:\n" + _existingAdditionalInfos);
        }
      }
    }, "478e6d94cc0c5261ef54f5a7fe7e3b24", "ffffa6aadb779a48b8fda59bcd6ed859");
    // The configuration's values are handed to this builder, and the open callback is attached
    // before the final a() call. If the callback were left out, none of the create, open or
    // validation steps above would run.
    final a.p.a.c_2.b_2.a_2 _sqliteConfig = a.p.a.c_2.b_2.a(configuration.b);
    _sqliteConfig.a(configuration.c);
    _sqliteConfig.a(_openCallback);
    final a.p.a.c_2.b_2 _sqliteConfiguration = _sqliteConfig.a();
    // The helper comes from the configuration and is returned as is to the caller.
    final a.p.a.c_2 _helper = configuration.a.a(_sqliteConfiguration);
    return _helper;
  }

  // Builds the invalidation tracker for all tables.
  @Override
  protected androidx.room.g_2 d() {
    // Both maps are empty because the schema has no shadow tables and no views. Only the five
    // named tables are tracked, so a new table must also be listed here.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.g_2(this, _shadowTablesMap, _viewTables, "airline","airport","boarding_passes","flights","additional_infos");
  }

  @Override
  public FlightDao getFlightDao() {
    // This fast path returns without locking once the DAO exists; reading a volatile field is
    // enough here.
    if (flightDao != null) {
      return flightDao;
    } else {
      // Inside the lock the field is checked again, because another thread may have built the DAO
      // between the first check and acquiring the lock. Without the recheck, two instances could
      // be created.
      synchronized(this) {
        if(flightDao == null) {
          flightDao = new FlightDaoImpl(this);
        }
        return flightDao;
      }
    }
  }

  @Override
  public com.welrofen.manager.scanner.Database.AirlineDao getFlightHistoryDao() {
    // This uses the same double-checked pattern, returning the AirlineDaoImpl from the other
    // package that is cached in airportDao.
    if (airportDao != null) {
      return airportDao;
    } else {
      synchronized(this) {
        if(airportDao == null) {
          airportDao = new com.welrofen.manager.scanner.Database.AirlineDaoImpl(this);
        }
        return airportDao;
      }
    }
  }

  @Override
  public com.welrofen.manager.scanner.Database.AirportDao getNoteDao() {
    // This uses the same pattern with the AirportDaoImpl from the other package, cached in
    // boardingPassDao.
    if (boardingPassDao != null) {
      return boardingPassDao;
    } else {
      synchronized(this) {
        if(boardingPassDao == null) {
          boardingPassDao = new com.welrofen.manager.scanner.Database.AirportDaoImpl(this);
        }
        return boardingPassDao;
      }
    }
  }

  @Override
  public AirlineDao getAlertDao() {
    // This uses the same pattern with this package's AirlineDaoImpl, cached in airlineDao.
    if (airlineDao != null) {
      return airlineDao;
    } else {
      synchronized(this) {
        if(airlineDao == null) {
          airlineDao = new AirlineDaoImpl(this);
        }
        return airlineDao;
      }
    }
  }

  @Override
  public AdditionalInfoDao getTripDao() {
    // This uses the same pattern, with AdditionalInfoDaoImpl cached in additionalInfoDao.
    if (additionalInfoDao != null) {
      return additionalInfoDao;
    } else {
      synchronized(this) {
        if(additionalInfoDao == null) {
          additionalInfoDao = new AdditionalInfoDaoImpl(this);
        }
        return additionalInfoDao;
      }
    }
  }
}
