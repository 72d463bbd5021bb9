/*
 * Implements AppDatabase on top of Room. It creates, drops and checks the SQLite schema of six
 * tables, and keeps Room's change tracking aware of those tables. It also hands out one lazily
 * built DAO of each kind. Room calls createOpenDelegate when opening the database: createAllTables
 * builds a new schema, onOpen turns on foreign keys before starting invalidation tracking, and
 * onValidateSchema compares the live tables with the expected shape. Each DAO implementation is
 * built with this database object as its constructor argument.
 */
package com.welrofen.manager.scanner.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import app.flights.AdditionalInfoDao;
import app.flights.AdditionalInfoDaoImpl;
import app.flights.AirlineDao;
import app.flights.AirlineDaoImpl;
import app.flights.AirportDao;
import app.flights.AirportDaoImpl;
import app.flights.BoardingPassDao;
import app.flights.BoardingPassDaoImpl;
import app.flights.BoardingPassFileDaoImpl;
import app.flights.BoardingPassLookup;
import app.flights.FlightDao;
import app.flights.FlightDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class AppDatabase_Impl extends AppDatabase
{
	/**
	 * Each DAO field starts null and is set at most once, inside synchronized(this) in its getter.
	 * Volatile lets the unlocked first read in the getter see a fully constructed DAO.
	 */
	private volatile BoardingPassDao boardingPassDao;

	private volatile FlightDao flightDao;

	private volatile AdditionalInfoDao additionalInfoDao;

	private volatile AirlineDao airlineDao;

	private volatile AirportDao airportDao;

	private volatile BoardingPassLookup boardingPassFileDao;

	@Override
	protected RoomOpenDelegate createOpenDelegate()
	{
		// Passes schema version 10 and two identity hash strings. Room compares the hash stored in
		// the database with these on open, to catch a schema that changed without a version bump.
		// The first string is the same one inserted into room_master_table in createAllTables, so
		// a schema change means changing both places together.
		final RoomOpenDelegate _openHelper = new RoomOpenDelegate(10, "101ec4e90128540155bad1a3081ae558", "12683239a5be5b24e36d792a02fe5a13")
		{
			@Override
			public void createAllTables(SQLiteConnection db)
			{
				// Every table is created with IF NOT EXISTS, so running this on a connection that
				// already has it leaves the existing table and its data alone. Airline and airport
				// rows are keyed by their iata text.
				SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `airline_v2` (`iata` TEXT NOT NULL, `icao` TEXT, `name` TEXT NOT NULL, PRIMARY KEY(`iata`))");
				SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `airport_v2` (`iata` TEXT NOT NULL, `name` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `tz` TEXT NOT NULL, PRIMARY KEY(`iata`))");
				// boarding_passes is keyed by the full pass text, which flights and
				// boarding_passes_files reference through their bp_text column.
				SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `boarding_passes` (`text` TEXT NOT NULL, `format` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `is_archived` INTEGER NOT NULL, PRIMARY KEY(`text`))");
				// Each flight belongs to one boarding pass through bp_text. With foreign keys on,
				// ON UPDATE CASCADE rewrites bp_text when the pass text changes; for example, text
				// 'A' renamed to 'B' moves its flights to 'B'. ON DELETE CASCADE removes the
				// flights together with the pass.
				SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `flights` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bp_text` TEXT NOT NULL, `operating_carrier_PNR_code` TEXT NOT NULL, `from_airport` TEXT NOT NULL, `from_airport_name` TEXT, `from_airport_tz_id` TEXT, `to_airport` TEXT NOT NULL, `to_airport_name` TEXT, `to_airport_tz_id` TEXT, `operating_carrier_code` TEXT NOT NULL, `operating_carrier_name` TEXT, `flight_number` TEXT NOT NULL, `date_of_flight` INTEGER NOT NULL, `compartment_code` TEXT NOT NULL, `seat_number` TEXT NOT NULL, `check_in_sequence_number` TEXT NOT NULL, `passenger_status` TEXT NOT NULL, `passenger_description` TEXT, `source_check_in` TEXT, `source_boarding_pass_issuance` TEXT, `date_of_boarding_pass_issuance` TEXT, `document_type` TEXT, `airline_designator_boarding_pass_issuer` TEXT, `baggage_tag_license_plate_nb` TEXT, `first_baggage_tag_plate_nb` TEXT, `second_baggage_tag_plate_nb` TEXT, `airline_numeric_code` TEXT, `serial_number` TEXT, `selectee_indicator` TEXT, `international_document_verification` TEXT, `marketing_carrier_designation` TEXT, `frequent_flyer_airline_designator` TEXT, `frequent_flyer_number` TEXT, `id_ad_indicator` TEXT, `free_baggage_allowance` TEXT, `fast_track` TEXT, `airline_use` TEXT, `origin` TEXT NOT NULL, `flight_infos_status` TEXT, `flight_infos_departure_time_text` TEXT, `flight_infos_estimated_departure_time_text` TEXT, `flight_infos_arrival_time_text` TEXT, `flight_infos_estimated_arrival_time_text` TEXT, `flight_infos_departure_terminal` TEXT, `flight_infos_arrival_terminal` TEXT, `flight_infos_departure_gate` TEXT, `flight_infos_arrival_gate` TEXT, `flight_infos_last_refreshed` INTEGER, FOREIGN KEY(`bp_text`) REFERENCES `boarding_passes`(`text`) ON UPDATE CASCADE ON DELETE CASCADE )");
				// Indexes the foreign key column, so cascades and lookups by pass need not scan
				// the whole flights table.
				SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_flights_bp_text` ON `flights` (`bp_text`)");
				// Additional info rows hang off flights.id. Deleting a boarding pass therefore
				// removes its flights and, through them, their additional info rows.
				SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `additional_infos` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flight_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `info_source` INTEGER NOT NULL, FOREIGN KEY(`flight_id`) REFERENCES `flights`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
				SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_additional_infos_flight_id` ON `additional_infos` (`flight_id`)");
				// Stores file contents as a BLOB tied to a boarding pass, with the same cascade
				// rules as flights; its bp_text index is created on the next line.
				SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `boarding_passes_files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bp_text` TEXT NOT NULL, `bytes` BLOB NOT NULL, `filename` TEXT NOT NULL, FOREIGN KEY(`bp_text`) REFERENCES `boarding_passes`(`text`) ON UPDATE CASCADE ON DELETE CASCADE )");
				SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_boarding_passes_files_bp_text` ON `boarding_passes_files` (`bp_text`)");
				// room_master_table holds a single row with the identity hash. INSERT OR REPLACE
				// overwrites that row instead of failing when it exists, so rerunning this leaves
				// exactly one row.
				SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '101ec4e90128540155bad1a3081ae558')");
			}

			// Drops the six entity tables, and their indices go with them. room_master_table is
			// not dropped here, and createAllTables later replaces its row.
			@Override
			public void dropAllTables(SQLiteConnection db)
			{
				SQLite.execSQL(db, "DROP TABLE IF EXISTS `airline_v2`");
				SQLite.execSQL(db, "DROP TABLE IF EXISTS `airport_v2`");
				SQLite.execSQL(db, "DROP TABLE IF EXISTS `boarding_passes`");
				SQLite.execSQL(db, "DROP TABLE IF EXISTS `flights`");
				SQLite.execSQL(db, "DROP TABLE IF EXISTS `additional_infos`");
				SQLite.execSQL(db, "DROP TABLE IF EXISTS `boarding_passes_files`");
			}

			// Nothing extra is done after first creation; all schema work lives in
			// createAllTables.
			@Override
			public void onCreate(SQLiteConnection db)
			{
			}

			@Override
			public void onOpen(SQLiteConnection db)
			{
				// SQLite leaves foreign key enforcement off on each new connection by default. It
				// is switched on first so that the ON DELETE and ON UPDATE CASCADE clauses
				// take effect.
				SQLite.execSQL(db, "PRAGMA foreign_keys = ON");
				AppDatabase_Impl.this.internalInitInvalidationTracker(db);
			}

			// No work after migrations; onValidateSchema is where the migrated schema is checked.
			@Override
			public void onPostMigrate(SQLiteConnection db)
			{
			}

			@Override
			public void onPreMigrate(SQLiteConnection db)
			{
				// Removes full-text-search sync triggers before migrations run. No FTS tables are
				// declared here, which is also why the shadow table map in
				// createInvalidationTracker is empty.
				DBUtil.dropFtsSyncTriggers(db);
			}

			// Builds the expected shape of each table by hand and compares it with what TableInfo.read
			// reads from db. Tables are checked in creation order, and the first mismatch is
			// returned with both descriptions; later tables are then not checked. Each map, key
			// set and index set here has to change together with the CREATE statement of the same
			// table.
			@Override
			public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db)
			{
				// Expected airline_v2 columns keyed by name. The Column arguments are name,
				// declared type, not-null flag, position in the primary key (0 when not part of
				// it), default value (null throughout) and a last flag left at 1 throughout. The
				// number passed to HashMap only sizes it.
				final HashMap<String, TableInfo.Column> _columnsAirline_v2 = new HashMap<String, TableInfo.Column>(3);
				// Example: `iata` TEXT NOT NULL with PRIMARY KEY(`iata`) becomes not-null true and
				// key position 1, while `icao` TEXT with no constraint becomes false and 0.
				_columnsAirline_v2.put("iata", new TableInfo.Column("iata", "TEXT", true, 1, null, 1));
				_columnsAirline_v2.put("icao", new TableInfo.Column("icao", "TEXT", false, 0, null, 1));
				_columnsAirline_v2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysAirline_v2 = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesAirline_v2 = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoAirline_v2 = new TableInfo("airline_v2", _columnsAirline_v2, _foreignKeysAirline_v2, _indicesAirline_v2);
				// TableInfo.read loads the live columns, foreign keys and indices of the named
				// table. equals then compares that with the expected shape, so a missing, extra or
				// changed column or foreign key fails validation.
				final TableInfo _existingAirline_v2 = TableInfo.read(db, "airline_v2");
				if (!_infoAirline_v2.equals(_existingAirline_v2))
				{
					// Returning false stops the check at this table. The message names the table
					// and its model class and prints both shapes, so the difference can be read
					// off directly.
					return new RoomOpenDelegate.ValidationResult(false, "airline_v2(com.welrofen.manager.scanner.database.models.Airline).\n Expected:\n" + _infoAirline_v2 + "\n Found:\n" + _existingAirline_v2);
				}
				final HashMap<String, TableInfo.Column> _columnsAirport_v2 = new HashMap<String, TableInfo.Column>(5);
				_columnsAirport_v2.put("iata", new TableInfo.Column("iata", "TEXT", true, 1, null, 1));
				_columnsAirport_v2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				_columnsAirport_v2.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
				_columnsAirport_v2.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, 1));
				_columnsAirport_v2.put("tz", new TableInfo.Column("tz", "TEXT", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysAirport_v2 = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesAirport_v2 = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoAirport_v2 = new TableInfo("airport_v2", _columnsAirport_v2, _foreignKeysAirport_v2, _indicesAirport_v2);
				final TableInfo _existingAirport_v2 = TableInfo.read(db, "airport_v2");
				if (!_infoAirport_v2.equals(_existingAirport_v2))
				{
					return new RoomOpenDelegate.ValidationResult(false, "airport_v2(com.welrofen.manager.scanner.database.models.Airport).\n Expected:\n" + _infoAirport_v2 + "\n Found:\n" + _existingAirport_v2);
				}
				final HashMap<String, TableInfo.Column> _columnsBoardingPasses = new HashMap<String, TableInfo.Column>(5);
				_columnsBoardingPasses.put("text", new TableInfo.Column("text", "TEXT", true, 1, null, 1));
				_columnsBoardingPasses.put("format", new TableInfo.Column("format", "INTEGER", true, 0, null, 1));
				_columnsBoardingPasses.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
				_columnsBoardingPasses.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, 1));
				_columnsBoardingPasses.put("is_archived", new TableInfo.Column("is_archived", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysBoardingPasses = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesBoardingPasses = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoBoardingPasses = new TableInfo("boarding_passes", _columnsBoardingPasses, _foreignKeysBoardingPasses, _indicesBoardingPasses);
				final TableInfo _existingBoardingPasses = TableInfo.read(db, "boarding_passes");
				if (!_infoBoardingPasses.equals(_existingBoardingPasses))
				{
					return new RoomOpenDelegate.ValidationResult(false, "boarding_passes(com.welrofen.manager.scanner.database.models.BoardingPass).\n Expected:\n" + _infoBoardingPasses + "\n Found:\n" + _existingBoardingPasses);
				}
				// 48 is the number of put calls that follow and of columns in the flights CREATE
				// statement. It only sizes the map, so adding a column needs a new put and a
				// matching column in that statement, not a new number.
				final HashMap<String, TableInfo.Column> _columnsFlights = new HashMap<String, TableInfo.Column>(48);
				_columnsFlights.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsFlights.put("bp_text", new TableInfo.Column("bp_text", "TEXT", true, 0, null, 1));
				_columnsFlights.put("operating_carrier_PNR_code", new TableInfo.Column("operating_carrier_PNR_code", "TEXT", true, 0, null, 1));
				_columnsFlights.put("from_airport", new TableInfo.Column("from_airport", "TEXT", true, 0, null, 1));
				_columnsFlights.put("from_airport_name", new TableInfo.Column("from_airport_name", "TEXT", false, 0, null, 1));
				_columnsFlights.put("from_airport_tz_id", new TableInfo.Column("from_airport_tz_id", "TEXT", false, 0, null, 1));
				_columnsFlights.put("to_airport", new TableInfo.Column("to_airport", "TEXT", true, 0, null, 1));
				_columnsFlights.put("to_airport_name", new TableInfo.Column("to_airport_name", "TEXT", false, 0, null, 1));
				_columnsFlights.put("to_airport_tz_id", new TableInfo.Column("to_airport_tz_id", "TEXT", false, 0, null, 1));
				_columnsFlights.put("operating_carrier_code", new TableInfo.Column("operating_carrier_code", "TEXT", true, 0, null, 1));
				_columnsFlights.put("operating_carrier_name", new TableInfo.Column("operating_carrier_name", "TEXT", false, 0, null, 1));
				_columnsFlights.put("flight_number", new TableInfo.Column("flight_number", "TEXT", true, 0, null, 1));
				_columnsFlights.put("date_of_flight", new TableInfo.Column("date_of_flight", "INTEGER", true, 0, null, 1));
				_columnsFlights.put("compartment_code", new TableInfo.Column("compartment_code", "TEXT", true, 0, null, 1));
				_columnsFlights.put("seat_number", new TableInfo.Column("seat_number", "TEXT", true, 0, null, 1));
				_columnsFlights.put("check_in_sequence_number", new TableInfo.Column("check_in_sequence_number", "TEXT", true, 0, null, 1));
				_columnsFlights.put("passenger_status", new TableInfo.Column("passenger_status", "TEXT", true, 0, null, 1));
				_columnsFlights.put("passenger_description", new TableInfo.Column("passenger_description", "TEXT", false, 0, null, 1));
				_columnsFlights.put("source_check_in", new TableInfo.Column("source_check_in", "TEXT", false, 0, null, 1));
				_columnsFlights.put("source_boarding_pass_issuance", new TableInfo.Column("source_boarding_pass_issuance", "TEXT", false, 0, null, 1));
				_columnsFlights.put("date_of_boarding_pass_issuance", new TableInfo.Column("date_of_boarding_pass_issuance", "TEXT", false, 0, null, 1));
				_columnsFlights.put("document_type", new TableInfo.Column("document_type", "TEXT", false, 0, null, 1));
				_columnsFlights.put("airline_designator_boarding_pass_issuer", new TableInfo.Column("airline_designator_boarding_pass_issuer", "TEXT", false, 0, null, 1));
				_columnsFlights.put("baggage_tag_license_plate_nb", new TableInfo.Column("baggage_tag_license_plate_nb", "TEXT", false, 0, null, 1));
				_columnsFlights.put("first_baggage_tag_plate_nb", new TableInfo.Column("first_baggage_tag_plate_nb", "TEXT", false, 0, null, 1));
				_columnsFlights.put("second_baggage_tag_plate_nb", new TableInfo.Column("second_baggage_tag_plate_nb", "TEXT", false, 0, null, 1));
				_columnsFlights.put("airline_numeric_code", new TableInfo.Column("airline_numeric_code", "TEXT", false, 0, null, 1));
				_columnsFlights.put("serial_number", new TableInfo.Column("serial_number", "TEXT", false, 0, null, 1));
				_columnsFlights.put("selectee_indicator", new TableInfo.Column("selectee_indicator", "TEXT", false, 0, null, 1));
				_columnsFlights.put("international_document_verification", new TableInfo.Column("international_document_verification", "TEXT", false, 0, null, 1));
				_columnsFlights.put("marketing_carrier_designation", new TableInfo.Column("marketing_carrier_designation", "TEXT", false, 0, null, 1));
				_columnsFlights.put("frequent_flyer_airline_designator", new TableInfo.Column("frequent_flyer_airline_designator", "TEXT", false, 0, null, 1));
				_columnsFlights.put("frequent_flyer_number", new TableInfo.Column("frequent_flyer_number", "TEXT", false, 0, null, 1));
				_columnsFlights.put("id_ad_indicator", new TableInfo.Column("id_ad_indicator", "TEXT", false, 0, null, 1));
				_columnsFlights.put("free_baggage_allowance", new TableInfo.Column("free_baggage_allowance", "TEXT", false, 0, null, 1));
				_columnsFlights.put("fast_track", new TableInfo.Column("fast_track", "TEXT", false, 0, null, 1));
				_columnsFlights.put("airline_use", new TableInfo.Column("airline_use", "TEXT", false, 0, null, 1));
				// origin is one of the few not-null text columns after passenger_status. Most of
				// the other columns are nullable, matching the CREATE statement where they carry
				// no NOT NULL.
				_columnsFlights.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, 1));
				_columnsFlights.put("flight_infos_status", new TableInfo.Column("flight_infos_status", "TEXT", false, 0, null, 1));
				_columnsFlights.put("flight_infos_departure_time_text", new TableInfo.Column("flight_infos_departure_time_text", "TEXT", false, 0, null, 1));
				_columnsFlights.put("flight_infos_estimated_departure_time_text", new TableInfo.Column("flight_infos_estimated_departure_time_text", "TEXT", false, 0, null, 1));
				_columnsFlights.put("flight_infos_arrival_time_text", new TableInfo.Column("flight_infos_arrival_time_text", "TEXT", false, 0, null, 1));
				_columnsFlights.put("flight_infos_estimated_arrival_time_text", new TableInfo.Column("flight_infos_estimated_arrival_time_text", "TEXT", false, 0, null, 1));
				_columnsFlights.put("flight_infos_departure_terminal", new TableInfo.Column("flight_infos_departure_terminal", "TEXT", false, 0, null, 1));
				_columnsFlights.put("flight_infos_arrival_terminal", new TableInfo.Column("flight_infos_arrival_terminal", "TEXT", false, 0, null, 1));
				_columnsFlights.put("flight_infos_departure_gate", new TableInfo.Column("flight_infos_departure_gate", "TEXT", false, 0, null, 1));
				_columnsFlights.put("flight_infos_arrival_gate", new TableInfo.Column("flight_infos_arrival_gate", "TEXT", false, 0, null, 1));
				_columnsFlights.put("flight_infos_last_refreshed", new TableInfo.Column("flight_infos_last_refreshed", "INTEGER", false, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysFlights = new HashSet<TableInfo.ForeignKey>(1);
				// Mirrors FOREIGN KEY(bp_text) REFERENCES boarding_passes(text) with CASCADE for
				// both delete and update. The two lists pair child and parent columns by position.
				_foreignKeysFlights.add(new TableInfo.ForeignKey("boarding_passes", "CASCADE", "CASCADE", Arrays.asList("bp_text"), Arrays.asList("text")));
				final HashSet<TableInfo.Index> _indicesFlights = new HashSet<TableInfo.Index>(1);
				// Mirrors index_flights_bp_text: not unique, with one ascending column. The name
				// must equal the one in CREATE INDEX, since it is part of the expected shape.
				_indicesFlights.add(new TableInfo.Index("index_flights_bp_text", false, Arrays.asList("bp_text"), Arrays.asList("ASC")));
				final TableInfo _infoFlights = new TableInfo("flights", _columnsFlights, _foreignKeysFlights, _indicesFlights);
				final TableInfo _existingFlights = TableInfo.read(db, "flights");
				if (!_infoFlights.equals(_existingFlights))
				{
					return new RoomOpenDelegate.ValidationResult(false, "flights(com.welrofen.manager.scanner.database.models.Flight).\n Expected:\n" + _infoFlights + "\n Found:\n" + _existingFlights);
				}
				final HashMap<String, TableInfo.Column> _columnsAdditionalInfos = new HashMap<String, TableInfo.Column>(5);
				_columnsAdditionalInfos.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
				_columnsAdditionalInfos.put("flight_id", new TableInfo.Column("flight_id", "INTEGER", true, 0, null, 1));
				_columnsAdditionalInfos.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
				_columnsAdditionalInfos.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
				_columnsAdditionalInfos.put("info_source", new TableInfo.Column("info_source", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysAdditionalInfos = new HashSet<TableInfo.ForeignKey>(1);
				// Ties flight_id to flights.id; this is the link that lets a flight deletion
				// cascade down to its additional info rows.
				_foreignKeysAdditionalInfos.add(new TableInfo.ForeignKey("flights", "CASCADE", "CASCADE", Arrays.asList("flight_id"), Arrays.asList("id")));
				final HashSet<TableInfo.Index> _indicesAdditionalInfos = new HashSet<TableInfo.Index>(1);
				_indicesAdditionalInfos.add(new TableInfo.Index("index_additional_infos_flight_id", false, Arrays.asList("flight_id"), Arrays.asList("ASC")));
				final TableInfo _infoAdditionalInfos = new TableInfo("additional_infos", _columnsAdditionalInfos, _foreignKeysAdditionalInfos, _indicesAdditionalInfos);
				final TableInfo _existingAdditionalInfos = TableInfo.read(db, "additional_infos");
				if (!_infoAdditionalInfos.equals(_existingAdditionalInfos))
				{
					return new RoomOpenDelegate.ValidationResult(false, "additional_infos(com.welrofen.manager.scanner.database.models.AdditionalInfos).\n Expected:\n" + _infoAdditionalInfos + "\n Found:\n" + _existingAdditionalInfos);
				}
				final HashMap<String, TableInfo.Column> _columnsBoardingPassesFiles = new HashMap<String, TableInfo.Column>(4);
				_columnsBoardingPassesFiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsBoardingPassesFiles.put("bp_text", new TableInfo.Column("bp_text", "TEXT", true, 0, null, 1));
				_columnsBoardingPassesFiles.put("bytes", new TableInfo.Column("bytes", "BLOB", true, 0, null, 1));
				_columnsBoardingPassesFiles.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysBoardingPassesFiles = new HashSet<TableInfo.ForeignKey>(1);
				// Same link and cascade rules as the flights foreign key, here from
				// boarding_passes_files.bp_text to boarding_passes.text.
				_foreignKeysBoardingPassesFiles.add(new TableInfo.ForeignKey("boarding_passes", "CASCADE", "CASCADE", Arrays.asList("bp_text"), Arrays.asList("text")));
				final HashSet<TableInfo.Index> _indicesBoardingPassesFiles = new HashSet<TableInfo.Index>(1);
				_indicesBoardingPassesFiles.add(new TableInfo.Index("index_boarding_passes_files_bp_text", false, Arrays.asList("bp_text"), Arrays.asList("ASC")));
				final TableInfo _infoBoardingPassesFiles = new TableInfo("boarding_passes_files", _columnsBoardingPassesFiles, _foreignKeysBoardingPassesFiles, _indicesBoardingPassesFiles);
				final TableInfo _existingBoardingPassesFiles = TableInfo.read(db, "boarding_passes_files");
				if (!_infoBoardingPassesFiles.equals(_existingBoardingPassesFiles))
				{
					return new RoomOpenDelegate.ValidationResult(false, "boarding_passes_files(com.welrofen.manager.scanner.database.models.BoardingPassFile).\n Expected:\n" + _infoBoardingPassesFiles + "\n Found:\n" + _existingBoardingPassesFiles);
				}
				// Reached only when all six tables match their expected shape.
				return new RoomOpenDelegate.ValidationResult(true, null);
			}
		};
		return _openHelper;
	}

	@Override
	protected InvalidationTracker createInvalidationTracker()
	{
		// There are no FTS shadow tables and no views, so both maps are empty and the tracker
		// watches just the six tables named below. A new table has to be added to this list before
		// its changes are reported.
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "airline_v2", "airport_v2", "boarding_passes", "flights", "additional_infos", "boarding_passes_files");
	}

	@Override
	public void clearAllTables()
	{
		// Deletes the rows of the six tables, whose names have to stay in step with
		// createAllTables. The true flag marks that the schema has foreign keys, which flights,
		// additional_infos and boarding_passes_files declare.
		super.performClear(true, "airline_v2", "airport_v2", "boarding_passes", "flights", "additional_infos", "boarding_passes_files");
	}

	@Override
	protected Map getRequiredTypeConverters()
	{
		// Maps each DAO interface to the converter class list returned by the named static method
		// of its implementation. Room matches this map against the type converters supplied when
		// the database is built.
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		_typeConvertersMap.put(BoardingPassDao.class, BoardingPassDaoImpl.getRequiredConverters());
		_typeConvertersMap.put(FlightDao.class, FlightDaoImpl.emptyList());
		_typeConvertersMap.put(AdditionalInfoDao.class, AdditionalInfoDaoImpl.getRequiredConverters());
		_typeConvertersMap.put(AirlineDao.class, AirlineDaoImpl.emptyResult());
		_typeConvertersMap.put(AirportDao.class, AirportDaoImpl.emptyResult());
		_typeConvertersMap.put(BoardingPassLookup.class, BoardingPassFileDaoImpl.getRequiredConverters());
		return _typeConvertersMap;
	}

	@Override
	public Set getRequiredAutoMigrationSpecs()
	{
		// No auto-migration specs are required, and getAutoMigrations below returns an empty list,
		// so no automatic migrations are registered for this database.
		final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
		return _autoMigrationSpecsSet;
	}

	@Override
	public List getAutoMigrations(
		final Map autoMigrationSpecsMap)
	{
		return new ArrayList<>();
	}

	/**
	 * Double-checked lazy creation: the unlocked read returns an existing DAO cheaply. Only when
	 * it is null does the thread lock this instance and test again, so two threads racing here
	 * still build a single FlightDaoImpl.
	 */
	@Override
	public FlightDao getFlightDao()
	{
		if (flightDao != null)
		{
			return flightDao;
		}
		else
		{
			synchronized (this)
			{
				// Second test under the lock, because another thread may have created the DAO
				// between the first check and acquiring the lock.
				if(flightDao == null)
				{
					flightDao = new FlightDaoImpl(this);
				}
				return flightDao;
			}
		}
	}

	/**
	 * Same once-only lazy creation as getFlightDao, here for AdditionalInfoDaoImpl.
	 */
	@Override
	public AdditionalInfoDao getAdditionalInfoDao()
	{
		if (additionalInfoDao != null)
		{
			return additionalInfoDao;
		}
		else
		{
			synchronized (this)
			{
				if(additionalInfoDao == null)
				{
					additionalInfoDao = new AdditionalInfoDaoImpl(this);
				}
				return additionalInfoDao;
			}
		}
	}

	/**
	 * Same once-only lazy creation, here for BoardingPassDaoImpl.
	 */
	@Override
	public BoardingPassDao getBoardingPassDao()
	{
		if (boardingPassDao != null)
		{
			return boardingPassDao;
		}
		else
		{
			synchronized (this)
			{
				if(boardingPassDao == null)
				{
					boardingPassDao = new BoardingPassDaoImpl(this);
				}
				return boardingPassDao;
			}
		}
	}

	/**
	 * Same once-only lazy creation, here for AirlineDaoImpl.
	 */
	@Override
	public AirlineDao getAirlineDao()
	{
		if (airlineDao != null)
		{
			return airlineDao;
		}
		else
		{
			synchronized (this)
			{
				if(airlineDao == null)
				{
					airlineDao = new AirlineDaoImpl(this);
				}
				return airlineDao;
			}
		}
	}

	/**
	 * Same once-only lazy creation, here for AirportDaoImpl.
	 */
	@Override
	public AirportDao getAirportDao()
	{
		if (airportDao != null)
		{
			return airportDao;
		}
		else
		{
			synchronized (this)
			{
				if(airportDao == null)
				{
					airportDao = new AirportDaoImpl(this);
				}
				return airportDao;
			}
		}
	}

	/**
	 * Returns the BoardingPassLookup interface, backed by a BoardingPassFileDaoImpl that is built
	 * once in the same locked way as the other getters.
	 */
	@Override
	public BoardingPassLookup getBoardingPassFileDao()
	{
		if (boardingPassFileDao != null)
		{
			return boardingPassFileDao;
		}
		else
		{
			synchronized (this)
			{
				if(boardingPassFileDao == null)
				{
					boardingPassFileDao = new BoardingPassFileDaoImpl(this);
				}
				return boardingPassFileDao;
			}
		}
	}
}
