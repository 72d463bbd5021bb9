package com.welrofen.manager.scanner.database;

import A0.q_2;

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

import u0.E_2;

/**
 * Six DAOs, each built on first request and then reused for as long as this database object lives.
 */
public final class AppDatabase_Impl extends AppDatabase
{
	/**
	 * All six DAO fields are volatile so that the unlocked first read in each getter sees a fully
	 * built instance once another thread has stored it.
	 */
	private volatile BoardingPassDao boardingPassDao;

	private volatile FlightDao flightDao;

	private volatile AdditionalInfoDao additionalInfoDao;

	private volatile AirlineDao airlineDao;

	private volatile AirportDao airportDao;

	private volatile BoardingPassLookup boardingPassFileDao;

	@Override
	protected E_2 r()
	{
		// The first hash is the same literal written into room_master_table further down, so the
		// two must stay identical.
		final E_2 _openHelper = new E_2(10, "101ec4e90128540155bad1a3081ae558", "12f6dd54301bd411ae9061190e056a42")
		{
			@Override
			public void a(D0.b_2 db)
			{
				// Parent tables come first: boarding_passes comes before flights and
				// boarding_passes_files, and flights comes before additional_infos, following the
				// direction of every foreign key.
				D0.a_2.a(db, "CREATE TABLE IF NOT EXISTS `airline_v2` (`iata` TEXT NOT NULL, `icao` TEXT, `name` TEXT NOT NULL, PRIMARY KEY(`iata`))");
				D0.a_2.a(db, "CREATE TABLE IF NOT EXISTS `airport_v2` (`iata` TEXT NOT NULL, `name` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `tz` TEXT NOT NULL, PRIMARY KEY(`iata`))");
				// The raw pass text is the primary key, so two passes with identical text cannot
				// both be stored.
				D0.a_2.a(db, "CREATE TABLE IF NOT EXISTS `boarding_passes` (`text` TEXT NOT NULL, `format` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `is_archived` INTEGER NOT NULL, PRIMARY KEY(`text`))");
				// Deleting a boarding pass removes its flights, and with them their
				// additional_infos; changing a pass's text rewrites bp_text here. Both need
				// foreign keys switched on for the connection.
				D0.a_2.a(db, "CREATE TABLE IF NOT EXISTS `flights` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bp_text` TEXT NOT NULL, `operating_carrier_PNR_code` TEXT NOT NULL, `from_airport` TEXT NOT NULL, `from_airport_name` TEXT, `from_airport_tz_id` TEXT, `to_airport` TEXT NOT NULL, `to_airport_name` TEXT, `to_airport_tz_id` TEXT, `operating_carrier_code` TEXT NOT NULL, `operating_carrier_name` TEXT, `flight_number` TEXT NOT NULL, `date_of_flight` INTEGER NOT NULL, `compartment_code` TEXT NOT NULL, `seat_number` TEXT NOT NULL, `check_in_sequence_number` TEXT NOT NULL, `passenger_status` TEXT NOT NULL, `passenger_description` TEXT, `source_check_in` TEXT, `source_boarding_pass_issuance` TEXT, `date_of_boarding_pass_issuance` TEXT, `document_type` TEXT, `airline_designator_boarding_pass_issuer` TEXT, `baggage_tag_license_plate_nb` TEXT, `first_baggage_tag_plate_nb` TEXT, `second_baggage_tag_plate_nb` TEXT, `airline_numeric_code` TEXT, `serial_number` TEXT, `selectee_indicator` TEXT, `international_document_verification` TEXT, `marketing_carrier_designation` TEXT, `frequent_flyer_airline_designator` TEXT, `frequent_flyer_number` TEXT, `id_ad_indicator` TEXT, `free_baggage_allowance` TEXT, `fast_track` TEXT, `airline_use` TEXT, `origin` TEXT NOT NULL, `flight_infos_status` TEXT, `flight_infos_departure_time_text` TEXT, `flight_infos_estimated_departure_time_text` TEXT, `flight_infos_arrival_time_text` TEXT, `flight_infos_estimated_arrival_time_text` TEXT, `flight_infos_departure_terminal` TEXT, `flight_infos_arrival_terminal` TEXT, `flight_infos_departure_gate` TEXT, `flight_infos_arrival_gate` TEXT, `flight_infos_last_refreshed` INTEGER, FOREIGN KEY(`bp_text`) REFERENCES `boarding_passes`(`text`) ON UPDATE CASCADE ON DELETE CASCADE )");
				// Indexing child-key columns lets cascades and per-pass lookups find rows without
				// scanning the whole child table.
				D0.a_2.a(db, "CREATE INDEX IF NOT EXISTS `index_flights_bp_text` ON `flights` (`bp_text`)");
				D0.a_2.a(db, "CREATE TABLE IF NOT EXISTS `additional_infos` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flight_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `info_source` INTEGER NOT NULL, FOREIGN KEY(`flight_id`) REFERENCES `flights`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
				D0.a_2.a(db, "CREATE INDEX IF NOT EXISTS `index_additional_infos_flight_id` ON `additional_infos` (`flight_id`)");
				// bytes is NOT NULL, so an empty file has to be stored as a zero-length blob
				// rather than null.
				D0.a_2.a(db, "CREATE TABLE IF NOT EXISTS `boarding_passes_files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bp_text` TEXT NOT NULL, `bytes` BLOB NOT NULL, `filename` TEXT NOT NULL, FOREIGN KEY(`bp_text`) REFERENCES `boarding_passes`(`text`) ON UPDATE CASCADE ON DELETE CASCADE )");
				D0.a_2.a(db, "CREATE INDEX IF NOT EXISTS `index_boarding_passes_files_bp_text` ON `boarding_passes_files` (`bp_text`)");
				D0.a_2.a(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// INSERT OR REPLACE keeps exactly one row at id 42, even when this runs against an
				// existing table.
				D0.a_2.a(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '101ec4e90128540155bad1a3081ae558')");
			}

			// Drops only the six app tables; room_master_table stays in place.
			@Override
			public void b(D0.b_2 db)
			{
				D0.a_2.a(db, "DROP TABLE IF EXISTS `airline_v2`");
				D0.a_2.a(db, "DROP TABLE IF EXISTS `airport_v2`");
				D0.a_2.a(db, "DROP TABLE IF EXISTS `boarding_passes`");
				D0.a_2.a(db, "DROP TABLE IF EXISTS `flights`");
				D0.a_2.a(db, "DROP TABLE IF EXISTS `additional_infos`");
				D0.a_2.a(db, "DROP TABLE IF EXISTS `boarding_passes_files`");
			}

			@Override
			public void f(D0.b_2 db)
			{
			}

			@Override
			public void g(D0.b_2 db)
			{
				// SQLite leaves foreign key enforcement off on each new connection by default. It
				// is switched on before N(db) so that the ON DELETE and ON UPDATE CASCADE clauses
				// take effect.
				D0.a_2.a(db, "PRAGMA foreign_keys = ON");
				AppDatabase_Impl.this.N(db);
			}

			@Override
			public void h(D0.b_2 db)
			{
			}

			@Override
			public void i(D0.b_2 db)
			{
				A0.b_2.a(db);
			}

			// Builds the expected shape of each table by hand and compares it with what q_2.a
			// reads from db. Tables are checked in creation order, and the first mismatch is
			// returned with both descriptions; later tables are then not checked. Each map, key
			// set and index set here has to change together with the CREATE statement of the same
			// table.
			@Override
			public E_2.a_2 j(D0.b_2 db)
			{
				// Map capacities equal the column counts: 3 here, then 5, 5, 48, 5 and 4 for the
				// tables that follow.
				final HashMap<String, q_2.a_2> _columnsAirline_v2 = new HashMap<String, q_2.a_2>(3);
				// true marks NOT NULL columns, and the fourth argument is 1 only for the column
				// named in PRIMARY KEY. icao below is false because its CREATE column has no NOT
				// NULL.
				_columnsAirline_v2.put("iata", new q_2.a_2("iata", "TEXT", true, 1, null, 1));
				_columnsAirline_v2.put("icao", new q_2.a_2("icao", "TEXT", false, 0, null, 1));
				_columnsAirline_v2.put("name", new q_2.a_2("name", "TEXT", true, 0, null, 1));
				final HashSet<q_2.c_2> _foreignKeysAirline_v2 = new HashSet<q_2.c_2>(0);
				final HashSet<q_2.d_2> _indicesAirline_v2 = new HashSet<q_2.d_2>(0);
				final q_2 _infoAirline_v2 = new q_2("airline_v2", _columnsAirline_v2, _foreignKeysAirline_v2, _indicesAirline_v2);
				final q_2 _existingAirline_v2 = q_2.a(db, "airline_v2");
				if (!_infoAirline_v2.equals(_existingAirline_v2))
				{
					return new E_2.a_2(false, "airline_v2(com.welrofen.manager.scanner.database.models.Airline).\n Expected:\n" + _infoAirline_v2 + "\n Found:\n" + _existingAirline_v2);
				}
				final HashMap<String, q_2.a_2> _columnsAirport_v2 = new HashMap<String, q_2.a_2>(5);
				_columnsAirport_v2.put("iata", new q_2.a_2("iata", "TEXT", true, 1, null, 1));
				_columnsAirport_v2.put("name", new q_2.a_2("name", "TEXT", true, 0, null, 1));
				_columnsAirport_v2.put("lat", new q_2.a_2("lat", "REAL", true, 0, null, 1));
				_columnsAirport_v2.put("lon", new q_2.a_2("lon", "REAL", true, 0, null, 1));
				_columnsAirport_v2.put("tz", new q_2.a_2("tz", "TEXT", true, 0, null, 1));
				final HashSet<q_2.c_2> _foreignKeysAirport_v2 = new HashSet<q_2.c_2>(0);
				final HashSet<q_2.d_2> _indicesAirport_v2 = new HashSet<q_2.d_2>(0);
				final q_2 _infoAirport_v2 = new q_2("airport_v2", _columnsAirport_v2, _foreignKeysAirport_v2, _indicesAirport_v2);
				final q_2 _existingAirport_v2 = q_2.a(db, "airport_v2");
				if (!_infoAirport_v2.equals(_existingAirport_v2))
				{
					return new E_2.a_2(false, "airport_v2(com.welrofen.manager.scanner.database.models.Airport).\n Expected:\n" + _infoAirport_v2 + "\n Found:\n" + _existingAirport_v2);
				}
				final HashMap<String, q_2.a_2> _columnsBoardingPasses = new HashMap<String, q_2.a_2>(5);
				_columnsBoardingPasses.put("text", new q_2.a_2("text", "TEXT", true, 1, null, 1));
				_columnsBoardingPasses.put("format", new q_2.a_2("format", "INTEGER", true, 0, null, 1));
				_columnsBoardingPasses.put("first_name", new q_2.a_2("first_name", "TEXT", true, 0, null, 1));
				_columnsBoardingPasses.put("last_name", new q_2.a_2("last_name", "TEXT", true, 0, null, 1));
				_columnsBoardingPasses.put("is_archived", new q_2.a_2("is_archived", "INTEGER", true, 0, null, 1));
				final HashSet<q_2.c_2> _foreignKeysBoardingPasses = new HashSet<q_2.c_2>(0);
				final HashSet<q_2.d_2> _indicesBoardingPasses = new HashSet<q_2.d_2>(0);
				final q_2 _infoBoardingPasses = new q_2("boarding_passes", _columnsBoardingPasses, _foreignKeysBoardingPasses, _indicesBoardingPasses);
				final q_2 _existingBoardingPasses = q_2.a(db, "boarding_passes");
				if (!_infoBoardingPasses.equals(_existingBoardingPasses))
				{
					return new E_2.a_2(false, "boarding_passes(com.welrofen.manager.scanner.database.models.BoardingPass).\n Expected:\n" + _infoBoardingPasses + "\n Found:\n" + _existingBoardingPasses);
				}
				// 48 entries, one per column of the flights CREATE statement, from id through
				// flight_infos_last_refreshed.
				final HashMap<String, q_2.a_2> _columnsFlights = new HashMap<String, q_2.a_2>(48);
				_columnsFlights.put("id", new q_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsFlights.put("bp_text", new q_2.a_2("bp_text", "TEXT", true, 0, null, 1));
				_columnsFlights.put("operating_carrier_PNR_code", new q_2.a_2("operating_carrier_PNR_code", "TEXT", true, 0, null, 1));
				_columnsFlights.put("from_airport", new q_2.a_2("from_airport", "TEXT", true, 0, null, 1));
				_columnsFlights.put("from_airport_name", new q_2.a_2("from_airport_name", "TEXT", false, 0, null, 1));
				_columnsFlights.put("from_airport_tz_id", new q_2.a_2("from_airport_tz_id", "TEXT", false, 0, null, 1));
				_columnsFlights.put("to_airport", new q_2.a_2("to_airport", "TEXT", true, 0, null, 1));
				_columnsFlights.put("to_airport_name", new q_2.a_2("to_airport_name", "TEXT", false, 0, null, 1));
				_columnsFlights.put("to_airport_tz_id", new q_2.a_2("to_airport_tz_id", "TEXT", false, 0, null, 1));
				_columnsFlights.put("operating_carrier_code", new q_2.a_2("operating_carrier_code", "TEXT", true, 0, null, 1));
				_columnsFlights.put("operating_carrier_name", new q_2.a_2("operating_carrier_name", "TEXT", false, 0, null, 1));
				_columnsFlights.put("flight_number", new q_2.a_2("flight_number", "TEXT", true, 0, null, 1));
				_columnsFlights.put("date_of_flight", new q_2.a_2("date_of_flight", "INTEGER", true, 0, null, 1));
				_columnsFlights.put("compartment_code", new q_2.a_2("compartment_code", "TEXT", true, 0, null, 1));
				_columnsFlights.put("seat_number", new q_2.a_2("seat_number", "TEXT", true, 0, null, 1));
				_columnsFlights.put("check_in_sequence_number", new q_2.a_2("check_in_sequence_number", "TEXT", true, 0, null, 1));
				_columnsFlights.put("passenger_status", new q_2.a_2("passenger_status", "TEXT", true, 0, null, 1));
				_columnsFlights.put("passenger_description", new q_2.a_2("passenger_description", "TEXT", false, 0, null, 1));
				_columnsFlights.put("source_check_in", new q_2.a_2("source_check_in", "TEXT", false, 0, null, 1));
				_columnsFlights.put("source_boarding_pass_issuance", new q_2.a_2("source_boarding_pass_issuance", "TEXT", false, 0, null, 1));
				_columnsFlights.put("date_of_boarding_pass_issuance", new q_2.a_2("date_of_boarding_pass_issuance", "TEXT", false, 0, null, 1));
				_columnsFlights.put("document_type", new q_2.a_2("document_type", "TEXT", false, 0, null, 1));
				_columnsFlights.put("airline_designator_boarding_pass_issuer", new q_2.a_2("airline_designator_boarding_pass_issuer", "TEXT", false, 0, null, 1));
				_columnsFlights.put("baggage_tag_license_plate_nb", new q_2.a_2("baggage_tag_license_plate_nb", "TEXT", false, 0, null, 1));
				_columnsFlights.put("first_baggage_tag_plate_nb", new q_2.a_2("first_baggage_tag_plate_nb", "TEXT", false, 0, null, 1));
				_columnsFlights.put("second_baggage_tag_plate_nb", new q_2.a_2("second_baggage_tag_plate_nb", "TEXT", false, 0, null, 1));
				_columnsFlights.put("airline_numeric_code", new q_2.a_2("airline_numeric_code", "TEXT", false, 0, null, 1));
				_columnsFlights.put("serial_number", new q_2.a_2("serial_number", "TEXT", false, 0, null, 1));
				_columnsFlights.put("selectee_indicator", new q_2.a_2("selectee_indicator", "TEXT", false, 0, null, 1));
				_columnsFlights.put("international_document_verification", new q_2.a_2("international_document_verification", "TEXT", false, 0, null, 1));
				_columnsFlights.put("marketing_carrier_designation", new q_2.a_2("marketing_carrier_designation", "TEXT", false, 0, null, 1));
				_columnsFlights.put("frequent_flyer_airline_designator", new q_2.a_2("frequent_flyer_airline_designator", "TEXT", false, 0, null, 1));
				_columnsFlights.put("frequent_flyer_number", new q_2.a_2("frequent_flyer_number", "TEXT", false, 0, null, 1));
				_columnsFlights.put("id_ad_indicator", new q_2.a_2("id_ad_indicator", "TEXT", false, 0, null, 1));
				_columnsFlights.put("free_baggage_allowance", new q_2.a_2("free_baggage_allowance", "TEXT", false, 0, null, 1));
				_columnsFlights.put("fast_track", new q_2.a_2("fast_track", "TEXT", false, 0, null, 1));
				_columnsFlights.put("airline_use", new q_2.a_2("airline_use", "TEXT", false, 0, null, 1));
				_columnsFlights.put("origin", new q_2.a_2("origin", "TEXT", true, 0, null, 1));
				_columnsFlights.put("flight_infos_status", new q_2.a_2("flight_infos_status", "TEXT", false, 0, null, 1));
				_columnsFlights.put("flight_infos_departure_time_text", new q_2.a_2("flight_infos_departure_time_text", "TEXT", false, 0, null, 1));
				_columnsFlights.put("flight_infos_estimated_departure_time_text", new q_2.a_2("flight_infos_estimated_departure_time_text", "TEXT", false, 0, null, 1));
				_columnsFlights.put("flight_infos_arrival_time_text", new q_2.a_2("flight_infos_arrival_time_text", "TEXT", false, 0, null, 1));
				_columnsFlights.put("flight_infos_estimated_arrival_time_text", new q_2.a_2("flight_infos_estimated_arrival_time_text", "TEXT", false, 0, null, 1));
				_columnsFlights.put("flight_infos_departure_terminal", new q_2.a_2("flight_infos_departure_terminal", "TEXT", false, 0, null, 1));
				_columnsFlights.put("flight_infos_arrival_terminal", new q_2.a_2("flight_infos_arrival_terminal", "TEXT", false, 0, null, 1));
				_columnsFlights.put("flight_infos_departure_gate", new q_2.a_2("flight_infos_departure_gate", "TEXT", false, 0, null, 1));
				_columnsFlights.put("flight_infos_arrival_gate", new q_2.a_2("flight_infos_arrival_gate", "TEXT", false, 0, null, 1));
				_columnsFlights.put("flight_infos_last_refreshed", new q_2.a_2("flight_infos_last_refreshed", "INTEGER", false, 0, null, 1));
				final HashSet<q_2.c_2> _foreignKeysFlights = new HashSet<q_2.c_2>(1);
				// Mirrors FOREIGN KEY(bp_text) REFERENCES boarding_passes(text) with CASCADE on
				// both update and delete. Changing either action in the CREATE statement needs the
				// same change here.
				_foreignKeysFlights.add(new q_2.c_2("boarding_passes", "CASCADE", "CASCADE", Arrays.asList("bp_text"), Arrays.asList("text")));
				final HashSet<q_2.d_2> _indicesFlights = new HashSet<q_2.d_2>(1);
				// false matches the index being created without UNIQUE, and the single ASC entry
				// pairs with the single bp_text column.
				_indicesFlights.add(new q_2.d_2("index_flights_bp_text", false, Arrays.asList("bp_text"), Arrays.asList("ASC")));
				final q_2 _infoFlights = new q_2("flights", _columnsFlights, _foreignKeysFlights, _indicesFlights);
				final q_2 _existingFlights = q_2.a(db, "flights");
				if (!_infoFlights.equals(_existingFlights))
				{
					return new E_2.a_2(false, "flights(com.welrofen.manager.scanner.database.models.Flight).\n Expected:\n" + _infoFlights + "\n Found:\n" + _existingFlights);
				}
				final HashMap<String, q_2.a_2> _columnsAdditionalInfos = new HashMap<String, q_2.a_2>(5);
				_columnsAdditionalInfos.put("_id", new q_2.a_2("_id", "INTEGER", true, 1, null, 1));
				_columnsAdditionalInfos.put("flight_id", new q_2.a_2("flight_id", "INTEGER", true, 0, null, 1));
				_columnsAdditionalInfos.put("title", new q_2.a_2("title", "TEXT", true, 0, null, 1));
				_columnsAdditionalInfos.put("content", new q_2.a_2("content", "TEXT", true, 0, null, 1));
				_columnsAdditionalInfos.put("info_source", new q_2.a_2("info_source", "INTEGER", true, 0, null, 1));
				final HashSet<q_2.c_2> _foreignKeysAdditionalInfos = new HashSet<q_2.c_2>(1);
				// additional_infos depends on flights.id, so its rows go when their flight is
				// deleted, including a deletion cascading from a boarding pass.
				_foreignKeysAdditionalInfos.add(new q_2.c_2("flights", "CASCADE", "CASCADE", Arrays.asList("flight_id"), Arrays.asList("id")));
				final HashSet<q_2.d_2> _indicesAdditionalInfos = new HashSet<q_2.d_2>(1);
				_indicesAdditionalInfos.add(new q_2.d_2("index_additional_infos_flight_id", false, Arrays.asList("flight_id"), Arrays.asList("ASC")));
				final q_2 _infoAdditionalInfos = new q_2("additional_infos", _columnsAdditionalInfos, _foreignKeysAdditionalInfos, _indicesAdditionalInfos);
				final q_2 _existingAdditionalInfos = q_2.a(db, "additional_infos");
				if (!_infoAdditionalInfos.equals(_existingAdditionalInfos))
				{
					return new E_2.a_2(false, "additional_infos(com.welrofen.manager.scanner.database.models.AdditionalInfos).\n Expected:\n" + _infoAdditionalInfos + "\n Found:\n" + _existingAdditionalInfos);
				}
				final HashMap<String, q_2.a_2> _columnsBoardingPassesFiles = new HashMap<String, q_2.a_2>(4);
				_columnsBoardingPassesFiles.put("id", new q_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsBoardingPassesFiles.put("bp_text", new q_2.a_2("bp_text", "TEXT", true, 0, null, 1));
				_columnsBoardingPassesFiles.put("bytes", new q_2.a_2("bytes", "BLOB", true, 0, null, 1));
				_columnsBoardingPassesFiles.put("filename", new q_2.a_2("filename", "TEXT", true, 0, null, 1));
				final HashSet<q_2.c_2> _foreignKeysBoardingPassesFiles = new HashSet<q_2.c_2>(1);
				// Same parent and cascade rules as the flights key, so deleting a pass also
				// removes its stored files.
				_foreignKeysBoardingPassesFiles.add(new q_2.c_2("boarding_passes", "CASCADE", "CASCADE", Arrays.asList("bp_text"), Arrays.asList("text")));
				final HashSet<q_2.d_2> _indicesBoardingPassesFiles = new HashSet<q_2.d_2>(1);
				_indicesBoardingPassesFiles.add(new q_2.d_2("index_boarding_passes_files_bp_text", false, Arrays.asList("bp_text"), Arrays.asList("ASC")));
				final q_2 _infoBoardingPassesFiles = new q_2("boarding_passes_files", _columnsBoardingPassesFiles, _foreignKeysBoardingPassesFiles, _indicesBoardingPassesFiles);
				final q_2 _existingBoardingPassesFiles = q_2.a(db, "boarding_passes_files");
				if (!_infoBoardingPassesFiles.equals(_existingBoardingPassesFiles))
				{
					return new E_2.a_2(false, "boarding_passes_files(com.welrofen.manager.scanner.database.models.BoardingPassFile).\n Expected:\n" + _infoBoardingPassesFiles + "\n Found:\n" + _existingBoardingPassesFiles);
				}
				// Reached only when all six tables matched.
				return new E_2.a_2(true, null);
			}
		};
		return _openHelper;
	}

	/**
	 * These six names must be exactly the tables created above. The schema defines no views or
	 * shadow tables, so both maps stay empty.
	 */
	@Override
	protected androidx.room.c_2 q()
	{
		final HashMap<String, List<String>> _shadowTablesMap = new HashMap<String, List<String>>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "airline_v2", "airport_v2", "boarding_passes", "flights", "additional_infos", "boarding_passes_files");
	}

	/**
	 * Each DAO accessor type appears once as a key. BoardingPassLookup pairs with
	 * BoardingPassFileDaoImpl, the same class getBoardingPassFileDao constructs.
	 */
	@Override
	protected Map F()
	{
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		_typeConvertersMap.put(BoardingPassDao.class, BoardingPassDaoImpl.emptyList());
		_typeConvertersMap.put(FlightDao.class, FlightDaoImpl.emptyList());
		_typeConvertersMap.put(AdditionalInfoDao.class, AdditionalInfoDaoImpl.emptyList());
		_typeConvertersMap.put(AirlineDao.class, AirlineDaoImpl.emptyList());
		_typeConvertersMap.put(AirportDao.class, AirportDaoImpl.emptyList());
		_typeConvertersMap.put(BoardingPassLookup.class, BoardingPassFileDaoImpl.emptyList());
		return _typeConvertersMap;
	}

	/**
	 * No auto-migration specs; a new empty set is returned on every call.
	 */
	@Override
	public Set C()
	{
		final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
		return _autoMigrationSpecsSet;
	}

	/**
	 * Returns a new empty list whatever map is passed, null included, since the argument is never
	 * read.
	 */
	@Override
	public List v(
		final Map autoMigrationSpecsMap)
	{
		return new ArrayList<>();
	}

	/**
	 * Double-checked locking: the unlocked read handles the common case, and the second null check
	 * under the lock stops two threads that both saw null from building two instances. All six
	 * getters lock on this, so building one DAO briefly holds up first calls to the others.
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
				if(flightDao == null)
				{
					flightDao = new FlightDaoImpl(this);
				}
				return flightDao;
			}
		}
	}

	/**
	 * Same double-checked pattern as getFlightDao; at most one instance per database object.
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
	 * Built from BoardingPassFileDaoImpl but stored and returned as BoardingPassLookup.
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
