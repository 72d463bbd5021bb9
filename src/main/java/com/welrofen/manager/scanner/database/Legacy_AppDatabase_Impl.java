/*
 * Opens a Room database of five tables (boarding passes, airlines, airports, flight infos and
 * additional infos) at schema version 3, and hands out five lazily built DAOs, each constructed
 * with this database. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and
 * validates the tables, and plugs it into the SupportSQLiteOpenHelper made by the configuration's
 * factory. When the database opens, the delegate stores it and starts the invalidation tracker
 * built by createInvalidationTracker over the same five table names. Every DAO getter passes this
 * instance, so all DAOs share one database and one tracker.
 */
package com.welrofen.manager.scanner.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.welrofen.manager.scanner.com.flight.manager.scanner.Database.AdditionalInfoDao2;
import com.welrofen.manager.scanner.com.flight.manager.scanner.Database.AdditionalInfoDao2_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class Legacy_AppDatabase_Impl extends Legacy_AppDatabase {
    /**
     * Each DAO cache is volatile so that a reference written inside a getter's synchronized block
     * is seen fully built by threads reading it on the unlocked fast path; every cache stays null
     * until its getter is first called.
     */
    private volatile AdditionalInfoDao2 additionalInfoDaoCache;

    private volatile AirlineDao airlineDaoCache;

    private volatile AirportDao airportDaoCache;

    private volatile BoardingPassDao boardingPassDaoCache;

    private volatile FlightInfoDao flightInfoDaoCache;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares delegate version 3 with the version stored in the file to decide
        // whether to create, migrate or just open it; the two strings after the delegate are the
        // identity hash and legacy hash it checks against room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS makes each create harmless when the table is already there;
                // boarding_pass is keyed on the full text, so two passes with identical text
                // collide.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `boarding_pass` (`format` INTEGER NOT NULL, `text` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `flights` TEXT NOT NULL, PRIMARY KEY(`text`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `airline` (`fs` TEXT NOT NULL, `iata` TEXT, `icao` TEXT, `name` TEXT NOT NULL, PRIMARY KEY(`fs`))");
                // airport is keyed by name rather than iata, so iata may be null and two rows may
                // share a code as long as their names differ.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `airport` (`iata` TEXT, `name` TEXT NOT NULL, PRIMARY KEY(`name`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `flight_infos` (`flight_pk` TEXT NOT NULL, `status` TEXT NOT NULL, `comment` TEXT NOT NULL, `departure_time` INTEGER NOT NULL, `estimated_departure_time` INTEGER, `departure_tz` TEXT NOT NULL, `arrival_time` INTEGER NOT NULL, `estimated_arrival_time` INTEGER, `arrival_tz` TEXT NOT NULL, `departure_terminal` TEXT, `arrival_terminal` TEXT, `departure_gate` TEXT, `arrival_gate` TEXT, `last_refreshed` INTEGER NOT NULL, PRIMARY KEY(`flight_pk`))");
                // The key spans all three columns, so one flight_pk may have several rows with the
                // same title if their content differs, but an exact duplicate of all three is
                // rejected.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `additional_infos` (`flight_pk` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`flight_pk`, `title`, `content`))");
                // room_master_table holds a single row with id 42 whose identity_hash equals the
                // identity hash passed to RoomOpenHelper; INSERT OR REPLACE overwrites that row
                // instead of failing when it already exists.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e9943d40a4277fe768f9957b1bee133f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the five entity tables are dropped; room_master_table stays, and
                // createAllTables rewrites its row when the tables are built again.
                _db.execSQL("DROP TABLE IF EXISTS `boarding_pass`");
                _db.execSQL("DROP TABLE IF EXISTS `airline`");
                _db.execSQL("DROP TABLE IF EXISTS `airport`");
                _db.execSQL("DROP TABLE IF EXISTS `flight_infos`");
                _db.execSQL("DROP TABLE IF EXISTS `additional_infos`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were registered, hence the guard; callbacks
                // run in list order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set first so that the tracker setup and the open callbacks,
                // reaching the database through this instance, see the database just opened.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Removes any FTS content-sync triggers left behind by migrations; this schema
                // declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // After a migration, each table's expected shape is built here and compared with
                // what TableInfo.read finds in the file, and any difference throws, so a
                // mismatched migration fails on open rather than running against the wrong table.
                // In TableInfo.Column the boolean means NOT NULL and the last argument is the
                // column's 1-based place in the primary key, with 0 meaning it is not part of the
                // key.
                final HashMap<String, TableInfo.Column> _columnsBoardingPass = new HashMap<String, TableInfo.Column>(5);
                _columnsBoardingPass.put("format", new TableInfo.Column("format", "INTEGER", true, 0));
                // Key position 1 matches PRIMARY KEY(`text`) in createAllTables; changing one
                // without the other makes validation fail.
                _columnsBoardingPass.put("text", new TableInfo.Column("text", "TEXT", true, 1));
                _columnsBoardingPass.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0));
                _columnsBoardingPass.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0));
                _columnsBoardingPass.put("flights", new TableInfo.Column("flights", "TEXT", true, 0));
                // The empty sets state that the table has no foreign keys or indices; they are
                // part of the compared shape.
                final HashSet<TableInfo.ForeignKey> _foreignKeysBoardingPass = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBoardingPass = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBoardingPass = new TableInfo("boarding_pass", _columnsBoardingPass, _foreignKeysBoardingPass, _indicesBoardingPass);
                final TableInfo _existingBoardingPass = TableInfo.read(_db, "boarding_pass");
                // The message carries both descriptions so the mismatching column can be read off
                // the exception.
                if (!_infoBoardingPass.equals(_existingBoardingPass)) {
                    throw new IllegalStateException("Migration didn't properly handle boarding_pass(com.welrofen.manager.scanner.Database.models.legacy.Legacy_BoardingPass).\n"
                            + " Expected:\n" + _infoBoardingPass + "\n"
                            + " Found:\n" + _existingBoardingPass);
                }
                final HashMap<String, TableInfo.Column> _columnsAirline = new HashMap<String, TableInfo.Column>(4);
                _columnsAirline.put("fs", new TableInfo.Column("fs", "TEXT", true, 1));
                // iata and icao are nullable (false), matching the columns created without NOT
                // NULL.
                _columnsAirline.put("iata", new TableInfo.Column("iata", "TEXT", false, 0));
                _columnsAirline.put("icao", new TableInfo.Column("icao", "TEXT", false, 0));
                _columnsAirline.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAirline = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAirline = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAirline = new TableInfo("airline", _columnsAirline, _foreignKeysAirline, _indicesAirline);
                final TableInfo _existingAirline = TableInfo.read(_db, "airline");
                if (!_infoAirline.equals(_existingAirline)) {
                    throw new IllegalStateException("Migration didn't properly handle airline(com.welrofen.manager.scanner.Database.models.Airline).\n"
                            + " Expected:\n" + _infoAirline + "\n"
                            + " Found:\n" + _existingAirline);
                }
                final HashMap<String, TableInfo.Column> _columnsAirport = new HashMap<String, TableInfo.Column>(2);
                _columnsAirport.put("iata", new TableInfo.Column("iata", "TEXT", false, 0));
                _columnsAirport.put("name", new TableInfo.Column("name", "TEXT", true, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAirport = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAirport = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAirport = new TableInfo("airport", _columnsAirport, _foreignKeysAirport, _indicesAirport);
                final TableInfo _existingAirport = TableInfo.read(_db, "airport");
                if (!_infoAirport.equals(_existingAirport)) {
                    throw new IllegalStateException("Migration didn't properly handle airport(com.welrofen.manager.scanner.Database.models.Airport).\n"
                            + " Expected:\n" + _infoAirport + "\n"
                            + " Found:\n" + _existingAirport);
                }
                // Of the 14 columns, only the two estimated times, the two terminals and the two
                // gates are nullable; the departure and arrival times and last_refreshed are
                // INTEGER NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsFlightInfos = new HashMap<String, TableInfo.Column>(14);
                _columnsFlightInfos.put("flight_pk", new TableInfo.Column("flight_pk", "TEXT", true, 1));
                _columnsFlightInfos.put("status", new TableInfo.Column("status", "TEXT", true, 0));
                _columnsFlightInfos.put("comment", new TableInfo.Column("comment", "TEXT", true, 0));
                _columnsFlightInfos.put("departure_time", new TableInfo.Column("departure_time", "INTEGER", true, 0));
                _columnsFlightInfos.put("estimated_departure_time", new TableInfo.Column("estimated_departure_time", "INTEGER", false, 0));
                _columnsFlightInfos.put("departure_tz", new TableInfo.Column("departure_tz", "TEXT", true, 0));
                _columnsFlightInfos.put("arrival_time", new TableInfo.Column("arrival_time", "INTEGER", true, 0));
                _columnsFlightInfos.put("estimated_arrival_time", new TableInfo.Column("estimated_arrival_time", "INTEGER", false, 0));
                _columnsFlightInfos.put("arrival_tz", new TableInfo.Column("arrival_tz", "TEXT", true, 0));
                _columnsFlightInfos.put("departure_terminal", new TableInfo.Column("departure_terminal", "TEXT", false, 0));
                _columnsFlightInfos.put("arrival_terminal", new TableInfo.Column("arrival_terminal", "TEXT", false, 0));
                _columnsFlightInfos.put("departure_gate", new TableInfo.Column("departure_gate", "TEXT", false, 0));
                _columnsFlightInfos.put("arrival_gate", new TableInfo.Column("arrival_gate", "TEXT", false, 0));
                _columnsFlightInfos.put("last_refreshed", new TableInfo.Column("last_refreshed", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFlightInfos = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFlightInfos = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFlightInfos = new TableInfo("flight_infos", _columnsFlightInfos, _foreignKeysFlightInfos, _indicesFlightInfos);
                final TableInfo _existingFlightInfos = TableInfo.read(_db, "flight_infos");
                if (!_infoFlightInfos.equals(_existingFlightInfos)) {
                    throw new IllegalStateException("Migration didn't properly handle flight_infos(com.welrofen.manager.scanner.Database.models.legacy.Legacy_FlightInfo).\n"
                            + " Expected:\n" + _infoFlightInfos + "\n"
                            + " Found:\n" + _existingFlightInfos);
                }
                final HashMap<String, TableInfo.Column> _columnsAdditionalInfos = new HashMap<String, TableInfo.Column>(3);
                // Positions 1, 2 and 3 must follow the order in PRIMARY KEY(`flight_pk`, `title`,
                // `content`); for example, swapping title and content in the key would give title
                // 3 and content 2, and validation would throw.
                _columnsAdditionalInfos.put("flight_pk", new TableInfo.Column("flight_pk", "TEXT", true, 1));
                _columnsAdditionalInfos.put("title", new TableInfo.Column("title", "TEXT", true, 2));
                _columnsAdditionalInfos.put("content", new TableInfo.Column("content", "TEXT", true, 3));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdditionalInfos = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAdditionalInfos = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAdditionalInfos = new TableInfo("additional_infos", _columnsAdditionalInfos, _foreignKeysAdditionalInfos, _indicesAdditionalInfos);
                final TableInfo _existingAdditionalInfos = TableInfo.read(_db, "additional_infos");
                if (!_infoAdditionalInfos.equals(_existingAdditionalInfos)) {
                    throw new IllegalStateException("Migration didn't properly handle additional_infos(com.welrofen.manager.scanner.Database.models.legacy.Legacy_AdditionalInfos).\n"
                            + " Expected:\n" + _infoAdditionalInfos + "\n"
                            + " Found:\n" + _existingAdditionalInfos);
                }
            }
        }, "e9943d40a4277fe768f9957b1bee133f", "4d23a4976beaf4a9b3aefcac6e42075b");
        // The helper gets the context, the database name and the RoomOpenHelper callback; the
        // factory from the configuration decides which helper implementation is built.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The schema has no FTS shadow tables and no views, so both maps are empty; a table
        // missing from the name list would not notify observers when it changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "boarding_pass","airline","airport","flight_infos","additional_infos");
    }

    @Override
    public AdditionalInfoDao2 getLegacyItemDao() {
        // Double-checked locking: the unlocked read serves the common case, and the re-check under
        // the lock stops two racing threads from each building a DAO, so the second thread returns
        // the first one's instance.
        if (additionalInfoDaoCache != null) {
            return additionalInfoDaoCache;
        } else {
            synchronized(this) {
                if(additionalInfoDaoCache == null) {
                    additionalInfoDaoCache = new AdditionalInfoDao2_Impl(this);
                }
                return additionalInfoDaoCache;
            }
        }
    }

    /**
     * All five getters lock on this database object, so while one getter is building its DAO,
     * callers of the other getters who find their cache empty wait for it.
     */
    @Override
    public AirlineDao getLegacyFlightDao() {
        if (airlineDaoCache != null) {
            return airlineDaoCache;
        } else {
            synchronized(this) {
                if(airlineDaoCache == null) {
                    airlineDaoCache = new AirlineDao_Impl(this);
                }
                return airlineDaoCache;
            }
        }
    }

    /**
     * Returns the AirportDao, built once and reused with the same locking as the other getters.
     */
    @Override
    public AirportDao getLegacyNoteDao() {
        if (airportDaoCache != null) {
            return airportDaoCache;
        } else {
            synchronized(this) {
                if(airportDaoCache == null) {
                    airportDaoCache = new AirportDao_Impl(this);
                }
                return airportDaoCache;
            }
        }
    }

    /**
     * Returns the BoardingPassDao, built once and then served from its cache.
     */
    @Override
    public BoardingPassDao getLegacyTripDao() {
        if (boardingPassDaoCache != null) {
            return boardingPassDaoCache;
        } else {
            synchronized(this) {
                if(boardingPassDaoCache == null) {
                    boardingPassDaoCache = new BoardingPassDao_Impl(this);
                }
                return boardingPassDaoCache;
            }
        }
    }

    /**
     * Returns the FlightInfoDao; the instance is built once per database object and reused for
     * every later call.
     */
    @Override
    public FlightInfoDao getLegacyDatabase() {
        if (flightInfoDaoCache != null) {
            return flightInfoDaoCache;
        } else {
            synchronized(this) {
                if(flightInfoDaoCache == null) {
                    flightInfoDaoCache = new FlightInfoDao_Impl(this);
                }
                return flightInfoDaoCache;
            }
        }
    }
}
