/*
 * Stores Flight records in the SQLite table `flights` and reads them back, using Room's connection
 * and statement API. Writes go through two statement holders that the constructor builds once.
 * Each binds a Flight's properties by position: the insert holder uses INSERT OR REPLACE, and the
 * update holder uses UPDATE OR ABORT keyed on id. Three private readers turn result rows back into
 * Flight objects by looking up each column by name. Each public method hands a private worker to
 * DBUtil.performBlocking on the held database: writes as writable and inside a transaction, reads
 * as read-only without one. The embedded FlightInfo spans ten flight_infos_ columns, written as
 * all NULL when it is null and rebuilt on read only when at least one of them is non-NULL.
 */
package app.flights;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.flight2.Flight;
import app.flight2.FlightInfo;
import scan.FileType;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;

/**
 * Implements FlightDao over a single RoomDatabase. Each reader prepares and closes its own
 * statement on the connection it is given. All writes go through the two adapter fields, so the
 * insert and update SQL live in exactly one place each.
 */
public final class FlightDaoImpl implements FlightDao {
   /**
    * The database every public method passes to DBUtil.performBlocking. That call supplies the
    * SQLiteConnection the private workers run on and decides whether the work runs read-only or
    * inside a transaction.
    */
   private final RoomDatabase database;
   /**
    * Built once in the constructor and reused for every insert, single or batch. Its statement has
    * 48 placeholders, bound by position in the column order written in its query text.
    */
   private final EntityInsertAdapter insertAdapter;
   /**
    * Built once in the constructor and used only by updateOne. Its statement has 49 placeholders:
    * the first 48 match the insert layout, and the last is the id in the WHERE clause.
    */
   private final EntityDeleteOrUpdateAdapter updateAdapter;
   /**
    * Converts between FileType and the text stored in the origin column. The adapters reach it
    * through FlightDaoImpl.this when they bind, and each reader calls it once per row. Because it
    * is initialized at its declaration, it is assigned before the constructor body creates the
    * adapters that refer to it.
    */
   private final Converters converter = new Converters();

   /**
    * Stores the database and builds the two statement holders. No SQL runs here: the holders only
    * produce and bind their statements later, when a write method hands them a connection.
    */
   public FlightDaoImpl(final RoomDatabase database) {
      this.database = database;
      // The insert holder: createQuery supplies the statement text and bind binds one entity into it.
      this.insertAdapter = new EntityInsertAdapter() {
         // The adapter prepares the SQL that createQuery returns. The 48 column names must stay in
         // the same order as the bind indices in the bind method below. Adding a column means
         // changing this text, the update text, both bind methods and all three readers together.
         @Override
         protected String createQuery() {
            // INSERT OR REPLACE deletes any row that conflicts on a unique constraint, such as one
            // with the same id, and writes the new row in its place, so saving a known Flight
            // overwrites it instead of failing. nullif(?, 0) turns a bound id of 0 into NULL, so a
            // Flight with id 0 reaches the table with a NULL id. With an INTEGER PRIMARY KEY
            // column, SQLite then picks a fresh row id.
            return "INSERT OR REPLACE INTO `flights` (`id`,`bp_text`,`operating_carrier_PNR_code`,`from_airport`,`from_airport_name`,`from_airport_tz_id`,`to_airport`,`to_airport_name`,`to_airport_tz_id`,`operating_carrier_code`,`operating_carrier_name`,`flight_number`,`date_of_flight`,`compartment_code`,`seat_number`,`check_in_sequence_number`,`passenger_status`,`passenger_description`,`source_check_in`,`source_boarding_pass_issuance`,`date_of_boarding_pass_issuance`,`document_type`,`airline_designator_boarding_pass_issuer`,`baggage_tag_license_plate_nb`,`first_baggage_tag_plate_nb`,`second_baggage_tag_plate_nb`,`airline_numeric_code`,`serial_number`,`selectee_indicator`,`international_document_verification`,`marketing_carrier_designation`,`frequent_flyer_airline_designator`,`frequent_flyer_number`,`id_ad_indicator`,`free_baggage_allowance`,`fast_track`,`airline_use`,`origin`,`flight_infos_status`,`flight_infos_departure_time_text`,`flight_infos_estimated_departure_time_text`,`flight_infos_arrival_time_text`,`flight_infos_estimated_arrival_time_text`,`flight_infos_departure_terminal`,`flight_infos_arrival_terminal`,`flight_infos_departure_gate`,`flight_infos_arrival_gate`,`flight_infos_last_refreshed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // The adapter calls this entry point with an untyped entity. It casts to Flight and
         // delegates, so any other type fails with a ClassCastException before anything is bound.
         @Override
         protected void bind(final SQLiteStatement statement, final Object entity) {
            // The cast gives the argument the static type Flight, so Java resolves this call to
            // the Flight overload below and not back to this method.
            this.bind(statement, (Flight)entity);
         }

         // Binds one Flight by position: index 1 is the id, 2 to 38 are the flat columns in query
         // order, and 39 to 48 are the embedded flight infos. Every index is set on every call,
         // NULLs included, so the statement the adapter passes in is fully bound for this entity
         // and for no other.
         protected void bind(final SQLiteStatement statement, final Flight entity) {
            // The id is a primitive long, so it is always bound as a number. The nullif in the
            // query, not this call, turns 0 into NULL. Example: a new Flight with id 0 binds 0
            // here and is stored under a new row id, while id 42 replaces whatever row is already
            // stored under 42.
            statement.bindLong(1, entity.getId());
            // Each nullable text property follows this pattern: null becomes SQL NULL, and
            // anything else is bound as text. The readers mirror it with an isNull check, so a
            // null property comes back as null after a round trip.
            if (entity.getBpText() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.getBpText());
            }

            if (entity.getOperatingCarrierPNRCode() == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, entity.getOperatingCarrierPNRCode());
            }

            if (entity.getFromAirport() == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, entity.getFromAirport());
            }

            if (entity.getFromAirportName() == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, entity.getFromAirportName());
            }

            if (entity.getFromAirportTzId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, entity.getFromAirportTzId());
            }

            if (entity.getToAirport() == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, entity.getToAirport());
            }

            if (entity.getToAirportName() == null) {
               statement.bindNull(8);
            } else {
               statement.bindText(8, entity.getToAirportName());
            }

            if (entity.getToAirportTzId() == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, entity.getToAirportTzId());
            }

            if (entity.getOperatingCarrierCode() == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, entity.getOperatingCarrierCode());
            }

            if (entity.getOperatingCarrierName() == null) {
               statement.bindNull(11);
            } else {
               statement.bindText(11, entity.getOperatingCarrierName());
            }

            if (entity.getFlightNumber() == null) {
               statement.bindNull(12);
            } else {
               statement.bindText(12, entity.getFlightNumber());
            }

            // date_of_flight comes from a primitive long, so unlike its neighbours it has no null
            // branch and is never bound as NULL. The readers likewise read it with getLong and no
            // null check.
            statement.bindLong(13, entity.getDateOfFlight());
            if (entity.getCompartmentCode() == null) {
               statement.bindNull(14);
            } else {
               statement.bindText(14, entity.getCompartmentCode());
            }

            if (entity.getSeatNumber() == null) {
               statement.bindNull(15);
            } else {
               statement.bindText(15, entity.getSeatNumber());
            }

            if (entity.getCheckInSequenceNumber() == null) {
               statement.bindNull(16);
            } else {
               statement.bindText(16, entity.getCheckInSequenceNumber());
            }

            if (entity.getPassengerStatus() == null) {
               statement.bindNull(17);
            } else {
               statement.bindText(17, entity.getPassengerStatus());
            }

            if (entity.getPassengerDescription() == null) {
               statement.bindNull(18);
            } else {
               statement.bindText(18, entity.getPassengerDescription());
            }

            if (entity.getSourceCheckIn() == null) {
               statement.bindNull(19);
            } else {
               statement.bindText(19, entity.getSourceCheckIn());
            }

            if (entity.getSourceBoardingPassIssuance() == null) {
               statement.bindNull(20);
            } else {
               statement.bindText(20, entity.getSourceBoardingPassIssuance());
            }

            // date_of_boarding_pass_issuance is a String and is bound as text, while
            // date_of_flight above is a long. The two dates therefore travel as different SQL
            // value types, and code comparing them has to convert one side.
            if (entity.getDateOfBoardingPassIssuance() == null) {
               statement.bindNull(21);
            } else {
               statement.bindText(21, entity.getDateOfBoardingPassIssuance());
            }

            if (entity.getDocumentType() == null) {
               statement.bindNull(22);
            } else {
               statement.bindText(22, entity.getDocumentType());
            }

            if (entity.getAirlineDesignatorBoardingPassIssuer() == null) {
               statement.bindNull(23);
            } else {
               statement.bindText(23, entity.getAirlineDesignatorBoardingPassIssuer());
            }

            if (entity.getBaggageTagLicensePlateNb() == null) {
               statement.bindNull(24);
            } else {
               statement.bindText(24, entity.getBaggageTagLicensePlateNb());
            }

            if (entity.getFirstBaggageTagPlateNb() == null) {
               statement.bindNull(25);
            } else {
               statement.bindText(25, entity.getFirstBaggageTagPlateNb());
            }

            if (entity.getSecondBaggageTagPlateNb() == null) {
               statement.bindNull(26);
            } else {
               statement.bindText(26, entity.getSecondBaggageTagPlateNb());
            }

            if (entity.getAirlineNumericCode() == null) {
               statement.bindNull(27);
            } else {
               statement.bindText(27, entity.getAirlineNumericCode());
            }

            if (entity.getSerialNumber() == null) {
               statement.bindNull(28);
            } else {
               statement.bindText(28, entity.getSerialNumber());
            }

            if (entity.getSelecteeIndicator() == null) {
               statement.bindNull(29);
            } else {
               statement.bindText(29, entity.getSelecteeIndicator());
            }

            if (entity.getInternationalDocumentVerification() == null) {
               statement.bindNull(30);
            } else {
               statement.bindText(30, entity.getInternationalDocumentVerification());
            }

            if (entity.getMarketingCarrierDesignation() == null) {
               statement.bindNull(31);
            } else {
               statement.bindText(31, entity.getMarketingCarrierDesignation());
            }

            if (entity.getFrequentFlyerAirlineDesignator() == null) {
               statement.bindNull(32);
            } else {
               statement.bindText(32, entity.getFrequentFlyerAirlineDesignator());
            }

            if (entity.getFrequentFlyerNumber() == null) {
               statement.bindNull(33);
            } else {
               statement.bindText(33, entity.getFrequentFlyerNumber());
            }

            if (entity.getIdAdIndicator() == null) {
               statement.bindNull(34);
            } else {
               statement.bindText(34, entity.getIdAdIndicator());
            }

            if (entity.getFreeBaggageAllowance() == null) {
               statement.bindNull(35);
            } else {
               statement.bindText(35, entity.getFreeBaggageAllowance());
            }

            if (entity.getFastTrack() == null) {
               statement.bindNull(36);
            } else {
               statement.bindText(36, entity.getFastTrack());
            }

            if (entity.getAirlineUse() == null) {
               statement.bindNull(37);
            } else {
               statement.bindText(37, entity.getAirlineUse());
            }

            // The origin is a FileType and is stored as text: the converter turns it into a label,
            // and a null label is stored as NULL. The converter alone decides which label a given
            // FileType, or a null origin, produces.
            String _tmp = FlightDaoImpl.this.converter.scannedFileTypeToLabel(entity.getOrigin());
            if (_tmp == null) {
               statement.bindNull(38);
            } else {
               statement.bindText(38, _tmp);
            }

            // The embedded FlightInfo is read once into a local, so all its getters below are
            // called on the same object. When it is null, the else branch binds all ten
            // flight_infos_ indices to NULL instead.
            FlightInfo _tmpFlightInfos = entity.getFlightInfos();
            if (_tmpFlightInfos != null) {
               if (_tmpFlightInfos.getStatus() == null) {
                  statement.bindNull(39);
               } else {
                  statement.bindText(39, _tmpFlightInfos.getStatus());
               }

               // The FlightInfo getters lack the _text suffix that the column names carry. The
               // pairing between getter and column rests only on the bind index matching the
               // column's position in the query text.
               if (_tmpFlightInfos.getDepartureTime() == null) {
                  statement.bindNull(40);
               } else {
                  statement.bindText(40, _tmpFlightInfos.getDepartureTime());
               }

               if (_tmpFlightInfos.getEstimatedDepartureTime() == null) {
                  statement.bindNull(41);
               } else {
                  statement.bindText(41, _tmpFlightInfos.getEstimatedDepartureTime());
               }

               if (_tmpFlightInfos.getArrivalTime() == null) {
                  statement.bindNull(42);
               } else {
                  statement.bindText(42, _tmpFlightInfos.getArrivalTime());
               }

               if (_tmpFlightInfos.getEstimatedArrivalTime() == null) {
                  statement.bindNull(43);
               } else {
                  statement.bindText(43, _tmpFlightInfos.getEstimatedArrivalTime());
               }

               if (_tmpFlightInfos.getDepartureTerminal() == null) {
                  statement.bindNull(44);
               } else {
                  statement.bindText(44, _tmpFlightInfos.getDepartureTerminal());
               }

               if (_tmpFlightInfos.getArrivalTerminal() == null) {
                  statement.bindNull(45);
               } else {
                  statement.bindText(45, _tmpFlightInfos.getArrivalTerminal());
               }

               if (_tmpFlightInfos.getDepartureGate() == null) {
                  statement.bindNull(46);
               } else {
                  statement.bindText(46, _tmpFlightInfos.getDepartureGate());
               }

               if (_tmpFlightInfos.getArrivalGate() == null) {
                  statement.bindNull(47);
               } else {
                  statement.bindText(47, _tmpFlightInfos.getArrivalGate());
               }

               // lastRefreshed is a primitive long bound without a null branch, so index 48 is
               // non-NULL whenever a FlightInfo is present. This is what lets the readers rebuild
               // it: a FlightInfo whose nine text fields are all null still stores a number here,
               // passes their any-column-non-null test, and comes back as a FlightInfo rather than
               // null.
               statement.bindLong(48, _tmpFlightInfos.getLastRefreshed());
            } else {
               // Absent flight infos are written as ten NULLs, which is exactly the case the
               // readers treat as "no FlightInfo". A Flight saved without infos is therefore read
               // back with null infos and not with an empty FlightInfo.
               statement.bindNull(39);
               statement.bindNull(40);
               statement.bindNull(41);
               statement.bindNull(42);
               statement.bindNull(43);
               statement.bindNull(44);
               statement.bindNull(45);
               statement.bindNull(46);
               statement.bindNull(47);
               statement.bindNull(48);
            }

         }
      };
      // Works like the insert holder, with the same binding layout for indices 1 to 48 and the id
      // bound again at index 49 for the WHERE clause. updateOne reaches it through handle.
      this.updateAdapter = new EntityDeleteOrUpdateAdapter() {
         @Override
         protected String createQuery() {
            // UPDATE OR ABORT rewrites every column of the row whose id matches, including id
            // itself, which is set to the value it is matched on. When no row has that id, nothing
            // changes and no error is raised. When the new values break a constraint, SQLite
            // aborts this statement and backs out its changes. There is no nullif here, so id 0 is
            // matched literally as 0.
            return "UPDATE OR ABORT `flights` SET `id` = ?,`bp_text` = ?,`operating_carrier_PNR_code` = ?,`from_airport` = ?,`from_airport_name` = ?,`from_airport_tz_id` = ?,`to_airport` = ?,`to_airport_name` = ?,`to_airport_tz_id` = ?,`operating_carrier_code` = ?,`operating_carrier_name` = ?,`flight_number` = ?,`date_of_flight` = ?,`compartment_code` = ?,`seat_number` = ?,`check_in_sequence_number` = ?,`passenger_status` = ?,`passenger_description` = ?,`source_check_in` = ?,`source_boarding_pass_issuance` = ?,`date_of_boarding_pass_issuance` = ?,`document_type` = ?,`airline_designator_boarding_pass_issuer` = ?,`baggage_tag_license_plate_nb` = ?,`first_baggage_tag_plate_nb` = ?,`second_baggage_tag_plate_nb` = ?,`airline_numeric_code` = ?,`serial_number` = ?,`selectee_indicator` = ?,`international_document_verification` = ?,`marketing_carrier_designation` = ?,`frequent_flyer_airline_designator` = ?,`frequent_flyer_number` = ?,`id_ad_indicator` = ?,`free_baggage_allowance` = ?,`fast_track` = ?,`airline_use` = ?,`origin` = ?,`flight_infos_status` = ?,`flight_infos_departure_time_text` = ?,`flight_infos_estimated_departure_time_text` = ?,`flight_infos_arrival_time_text` = ?,`flight_infos_estimated_arrival_time_text` = ?,`flight_infos_departure_terminal` = ?,`flight_infos_arrival_terminal` = ?,`flight_infos_departure_gate` = ?,`flight_infos_arrival_gate` = ?,`flight_infos_last_refreshed` = ? WHERE `id` = ?";
         }

         // The same cast-and-delegate entry point as the insert holder: an entity that is not a
         // Flight throws ClassCastException before binding.
         @Override
         protected void bind(final SQLiteStatement statement, final Object entity) {
            this.bind(statement, (Flight)entity);
         }

         // Mirrors the insert binding for indices 1 to 48, so both statements put each property in
         // the same column. Any change to one bind method has to be made to the other at the same
         // position, or updates and inserts would store fields in different columns.
         protected void bind(final SQLiteStatement statement, final Flight entity) {
            // Index 1 feeds `id` = ?. The row keeps its id only because index 49 below binds the
            // same getId() value for the WHERE clause.
            statement.bindLong(1, entity.getId());
            if (entity.getBpText() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.getBpText());
            }

            if (entity.getOperatingCarrierPNRCode() == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, entity.getOperatingCarrierPNRCode());
            }

            if (entity.getFromAirport() == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, entity.getFromAirport());
            }

            if (entity.getFromAirportName() == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, entity.getFromAirportName());
            }

            if (entity.getFromAirportTzId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, entity.getFromAirportTzId());
            }

            if (entity.getToAirport() == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, entity.getToAirport());
            }

            if (entity.getToAirportName() == null) {
               statement.bindNull(8);
            } else {
               statement.bindText(8, entity.getToAirportName());
            }

            if (entity.getToAirportTzId() == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, entity.getToAirportTzId());
            }

            if (entity.getOperatingCarrierCode() == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, entity.getOperatingCarrierCode());
            }

            if (entity.getOperatingCarrierName() == null) {
               statement.bindNull(11);
            } else {
               statement.bindText(11, entity.getOperatingCarrierName());
            }

            if (entity.getFlightNumber() == null) {
               statement.bindNull(12);
            } else {
               statement.bindText(12, entity.getFlightNumber());
            }

            // As in the insert, date_of_flight is bound from a primitive with no NULL branch, so
            // an update always overwrites it with a number.
            statement.bindLong(13, entity.getDateOfFlight());
            if (entity.getCompartmentCode() == null) {
               statement.bindNull(14);
            } else {
               statement.bindText(14, entity.getCompartmentCode());
            }

            if (entity.getSeatNumber() == null) {
               statement.bindNull(15);
            } else {
               statement.bindText(15, entity.getSeatNumber());
            }

            if (entity.getCheckInSequenceNumber() == null) {
               statement.bindNull(16);
            } else {
               statement.bindText(16, entity.getCheckInSequenceNumber());
            }

            if (entity.getPassengerStatus() == null) {
               statement.bindNull(17);
            } else {
               statement.bindText(17, entity.getPassengerStatus());
            }

            if (entity.getPassengerDescription() == null) {
               statement.bindNull(18);
            } else {
               statement.bindText(18, entity.getPassengerDescription());
            }

            if (entity.getSourceCheckIn() == null) {
               statement.bindNull(19);
            } else {
               statement.bindText(19, entity.getSourceCheckIn());
            }

            if (entity.getSourceBoardingPassIssuance() == null) {
               statement.bindNull(20);
            } else {
               statement.bindText(20, entity.getSourceBoardingPassIssuance());
            }

            if (entity.getDateOfBoardingPassIssuance() == null) {
               statement.bindNull(21);
            } else {
               statement.bindText(21, entity.getDateOfBoardingPassIssuance());
            }

            if (entity.getDocumentType() == null) {
               statement.bindNull(22);
            } else {
               statement.bindText(22, entity.getDocumentType());
            }

            if (entity.getAirlineDesignatorBoardingPassIssuer() == null) {
               statement.bindNull(23);
            } else {
               statement.bindText(23, entity.getAirlineDesignatorBoardingPassIssuer());
            }

            if (entity.getBaggageTagLicensePlateNb() == null) {
               statement.bindNull(24);
            } else {
               statement.bindText(24, entity.getBaggageTagLicensePlateNb());
            }

            if (entity.getFirstBaggageTagPlateNb() == null) {
               statement.bindNull(25);
            } else {
               statement.bindText(25, entity.getFirstBaggageTagPlateNb());
            }

            if (entity.getSecondBaggageTagPlateNb() == null) {
               statement.bindNull(26);
            } else {
               statement.bindText(26, entity.getSecondBaggageTagPlateNb());
            }

            if (entity.getAirlineNumericCode() == null) {
               statement.bindNull(27);
            } else {
               statement.bindText(27, entity.getAirlineNumericCode());
            }

            if (entity.getSerialNumber() == null) {
               statement.bindNull(28);
            } else {
               statement.bindText(28, entity.getSerialNumber());
            }

            if (entity.getSelecteeIndicator() == null) {
               statement.bindNull(29);
            } else {
               statement.bindText(29, entity.getSelecteeIndicator());
            }

            if (entity.getInternationalDocumentVerification() == null) {
               statement.bindNull(30);
            } else {
               statement.bindText(30, entity.getInternationalDocumentVerification());
            }

            if (entity.getMarketingCarrierDesignation() == null) {
               statement.bindNull(31);
            } else {
               statement.bindText(31, entity.getMarketingCarrierDesignation());
            }

            if (entity.getFrequentFlyerAirlineDesignator() == null) {
               statement.bindNull(32);
            } else {
               statement.bindText(32, entity.getFrequentFlyerAirlineDesignator());
            }

            if (entity.getFrequentFlyerNumber() == null) {
               statement.bindNull(33);
            } else {
               statement.bindText(33, entity.getFrequentFlyerNumber());
            }

            if (entity.getIdAdIndicator() == null) {
               statement.bindNull(34);
            } else {
               statement.bindText(34, entity.getIdAdIndicator());
            }

            if (entity.getFreeBaggageAllowance() == null) {
               statement.bindNull(35);
            } else {
               statement.bindText(35, entity.getFreeBaggageAllowance());
            }

            if (entity.getFastTrack() == null) {
               statement.bindNull(36);
            } else {
               statement.bindText(36, entity.getFastTrack());
            }

            if (entity.getAirlineUse() == null) {
               statement.bindNull(37);
            } else {
               statement.bindText(37, entity.getAirlineUse());
            }

            // Origin goes through the same converter call as the insert, so a given FileType is
            // stored under the same label whichever path writes the row.
            String _tmp = FlightDaoImpl.this.converter.scannedFileTypeToLabel(entity.getOrigin());
            if (_tmp == null) {
               statement.bindNull(38);
            } else {
               statement.bindText(38, _tmp);
            }

            // The embedded infos are handled all or nothing, as in the insert. When present, ten
            // values are bound and lastRefreshed is never NULL. When absent, ten NULLs are bound,
            // so updating with a Flight whose getFlightInfos() is null clears the stored infos,
            // and later reads return null for them.
            FlightInfo _tmpFlightInfos = entity.getFlightInfos();
            if (_tmpFlightInfos != null) {
               if (_tmpFlightInfos.getStatus() == null) {
                  statement.bindNull(39);
               } else {
                  statement.bindText(39, _tmpFlightInfos.getStatus());
               }

               if (_tmpFlightInfos.getDepartureTime() == null) {
                  statement.bindNull(40);
               } else {
                  statement.bindText(40, _tmpFlightInfos.getDepartureTime());
               }

               if (_tmpFlightInfos.getEstimatedDepartureTime() == null) {
                  statement.bindNull(41);
               } else {
                  statement.bindText(41, _tmpFlightInfos.getEstimatedDepartureTime());
               }

               if (_tmpFlightInfos.getArrivalTime() == null) {
                  statement.bindNull(42);
               } else {
                  statement.bindText(42, _tmpFlightInfos.getArrivalTime());
               }

               if (_tmpFlightInfos.getEstimatedArrivalTime() == null) {
                  statement.bindNull(43);
               } else {
                  statement.bindText(43, _tmpFlightInfos.getEstimatedArrivalTime());
               }

               if (_tmpFlightInfos.getDepartureTerminal() == null) {
                  statement.bindNull(44);
               } else {
                  statement.bindText(44, _tmpFlightInfos.getDepartureTerminal());
               }

               if (_tmpFlightInfos.getArrivalTerminal() == null) {
                  statement.bindNull(45);
               } else {
                  statement.bindText(45, _tmpFlightInfos.getArrivalTerminal());
               }

               if (_tmpFlightInfos.getDepartureGate() == null) {
                  statement.bindNull(46);
               } else {
                  statement.bindText(46, _tmpFlightInfos.getDepartureGate());
               }

               if (_tmpFlightInfos.getArrivalGate() == null) {
                  statement.bindNull(47);
               } else {
                  statement.bindText(47, _tmpFlightInfos.getArrivalGate());
               }

               statement.bindLong(48, _tmpFlightInfos.getLastRefreshed());
            } else {
               statement.bindNull(39);
               statement.bindNull(40);
               statement.bindNull(41);
               statement.bindNull(42);
               statement.bindNull(43);
               statement.bindNull(44);
               statement.bindNull(45);
               statement.bindNull(46);
               statement.bindNull(47);
               statement.bindNull(48);
            }

            // Index 49 is the WHERE id = ? placeholder. It uses the same getId() as index 1, so
            // the id column is rewritten to the value it is matched on. Example: a Flight with id
            // 7 produces SET `id` = 7, … WHERE `id` = 7 and touches only rows stored under 7.
            statement.bindLong(49, entity.getId());
         }
      };
   }

   /**
    * Loads the row whose id equals _id and maps it to a Flight, or returns null when no row
    * matches. It prepares its own statement on the given connection and closes it in finally, so
    * the statement is released whether a row is found, not found, or an exception escapes.
    */
   private Flight __fetchRelationshipflightsAsflight(final SQLiteConnection _connection, final long _id) {
      // LIMIT 1 lets SQLite stop after the first match. The code below also steps only once, so at
      // most one Flight is built.
      String _sql = "SELECT * FROM flights WHERE id = ? LIMIT 1";
      SQLiteStatement _stmt = _connection.prepare(_sql);
      Flight _result;
      try {
         int _argIndex = 1;
         // The id is the only parameter. It is bound at index 1 before the first step, which is
         // when the query actually runs.
         _stmt.bindLong(_argIndex, _id);
         // Column positions are looked up by name once, before stepping. With SELECT *, this keeps
         // the mapping correct whatever order the table holds its columns in. A missing name makes
         // getColumnIndexOrThrow throw, and the finally block still closes the statement.
         int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _cursorIndexOfBpText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bp_text");
         int _cursorIndexOfOperatingCarrierPNRCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operating_carrier_PNR_code");
         int _cursorIndexOfFromAirport = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from_airport");
         int _cursorIndexOfFromAirportName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from_airport_name");
         int _cursorIndexOfFromAirportTzId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from_airport_tz_id");
         int _cursorIndexOfToAirport = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to_airport");
         int _cursorIndexOfToAirportName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to_airport_name");
         int _cursorIndexOfToAirportTzId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to_airport_tz_id");
         int _cursorIndexOfOperatingCarrierCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operating_carrier_code");
         int _cursorIndexOfOperatingCarrierName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operating_carrier_name");
         int _cursorIndexOfFlightNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_number");
         int _cursorIndexOfDateOfFlight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date_of_flight");
         int _cursorIndexOfCompartmentCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "compartment_code");
         int _cursorIndexOfSeatNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seat_number");
         int _cursorIndexOfCheckInSequenceNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "check_in_sequence_number");
         int _cursorIndexOfPassengerStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "passenger_status");
         int _cursorIndexOfPassengerDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "passenger_description");
         int _cursorIndexOfSourceCheckIn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_check_in");
         int _cursorIndexOfSourceBoardingPassIssuance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_boarding_pass_issuance");
         int _cursorIndexOfDateOfBoardingPassIssuance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date_of_boarding_pass_issuance");
         int _cursorIndexOfDocumentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "document_type");
         int _cursorIndexOfAirlineDesignatorBoardingPassIssuer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "airline_designator_boarding_pass_issuer");
         int _cursorIndexOfBaggageTagLicensePlateNb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "baggage_tag_license_plate_nb");
         int _cursorIndexOfFirstBaggageTagPlateNb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "first_baggage_tag_plate_nb");
         int _cursorIndexOfSecondBaggageTagPlateNb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "second_baggage_tag_plate_nb");
         int _cursorIndexOfAirlineNumericCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "airline_numeric_code");
         int _cursorIndexOfSerialNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serial_number");
         int _cursorIndexOfSelecteeIndicator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "selectee_indicator");
         int _cursorIndexOfInternationalDocumentVerification = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "international_document_verification");
         int _cursorIndexOfMarketingCarrierDesignation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "marketing_carrier_designation");
         int _cursorIndexOfFrequentFlyerAirlineDesignator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frequent_flyer_airline_designator");
         int _cursorIndexOfFrequentFlyerNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frequent_flyer_number");
         int _cursorIndexOfIdAdIndicator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id_ad_indicator");
         int _cursorIndexOfFreeBaggageAllowance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "free_baggage_allowance");
         int _cursorIndexOfFastTrack = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fast_track");
         int _cursorIndexOfAirlineUse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "airline_use");
         int _cursorIndexOfOrigin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origin");
         // The lookup names for the embedded infos must carry the same flight_infos_ prefix the
         // write statements use. The local index variables drop that prefix, so only these string
         // literals tie them to the table.
         int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_status");
         int _cursorIndexOfDepartureTimeText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_departure_time_text");
         int _cursorIndexOfEstimatedDepartureTimeText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_estimated_departure_time_text");
         int _cursorIndexOfArrivalTimeText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_arrival_time_text");
         int _cursorIndexOfEstimatedArrivalTimeText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_estimated_arrival_time_text");
         int _cursorIndexOfDepartureTerminal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_departure_terminal");
         int _cursorIndexOfArrivalTerminal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_arrival_terminal");
         int _cursorIndexOfDepartureGate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_departure_gate");
         int _cursorIndexOfArrivalGate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_arrival_gate");
         int _cursorIndexOfLastRefreshed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_last_refreshed");
         // step() returns true only when a row exists. A false result takes the else branch, so
         // callers of findById must be ready for null.
         if (_stmt.step()) {
            // The id and date_of_flight are read with getLong and no null check, matching the
            // writes, which bind both from primitive longs.
            long _tmpId = _stmt.getLong(_cursorIndexOfId);
            String _tmpBpText;
            // The isNull check comes first, so a NULL column maps to a Java null and getText is
            // only called on non-NULL values. Every nullable text column below repeats this
            // pattern.
            if (_stmt.isNull(_cursorIndexOfBpText)) {
               _tmpBpText = null;
            } else {
               _tmpBpText = _stmt.getText(_cursorIndexOfBpText);
            }

            String _tmpOperatingCarrierPNRCode;
            if (_stmt.isNull(_cursorIndexOfOperatingCarrierPNRCode)) {
               _tmpOperatingCarrierPNRCode = null;
            } else {
               _tmpOperatingCarrierPNRCode = _stmt.getText(_cursorIndexOfOperatingCarrierPNRCode);
            }

            String _tmpFromAirport;
            if (_stmt.isNull(_cursorIndexOfFromAirport)) {
               _tmpFromAirport = null;
            } else {
               _tmpFromAirport = _stmt.getText(_cursorIndexOfFromAirport);
            }

            String _tmpFromAirportName;
            if (_stmt.isNull(_cursorIndexOfFromAirportName)) {
               _tmpFromAirportName = null;
            } else {
               _tmpFromAirportName = _stmt.getText(_cursorIndexOfFromAirportName);
            }

            String _tmpFromAirportTzId;
            if (_stmt.isNull(_cursorIndexOfFromAirportTzId)) {
               _tmpFromAirportTzId = null;
            } else {
               _tmpFromAirportTzId = _stmt.getText(_cursorIndexOfFromAirportTzId);
            }

            String _tmpToAirport;
            if (_stmt.isNull(_cursorIndexOfToAirport)) {
               _tmpToAirport = null;
            } else {
               _tmpToAirport = _stmt.getText(_cursorIndexOfToAirport);
            }

            String _tmpToAirportName;
            if (_stmt.isNull(_cursorIndexOfToAirportName)) {
               _tmpToAirportName = null;
            } else {
               _tmpToAirportName = _stmt.getText(_cursorIndexOfToAirportName);
            }

            String _tmpToAirportTzId;
            if (_stmt.isNull(_cursorIndexOfToAirportTzId)) {
               _tmpToAirportTzId = null;
            } else {
               _tmpToAirportTzId = _stmt.getText(_cursorIndexOfToAirportTzId);
            }

            String _tmpOperatingCarrierCode;
            if (_stmt.isNull(_cursorIndexOfOperatingCarrierCode)) {
               _tmpOperatingCarrierCode = null;
            } else {
               _tmpOperatingCarrierCode = _stmt.getText(_cursorIndexOfOperatingCarrierCode);
            }

            String _tmpOperatingCarrierName;
            if (_stmt.isNull(_cursorIndexOfOperatingCarrierName)) {
               _tmpOperatingCarrierName = null;
            } else {
               _tmpOperatingCarrierName = _stmt.getText(_cursorIndexOfOperatingCarrierName);
            }

            String _tmpFlightNumber;
            if (_stmt.isNull(_cursorIndexOfFlightNumber)) {
               _tmpFlightNumber = null;
            } else {
               _tmpFlightNumber = _stmt.getText(_cursorIndexOfFlightNumber);
            }

            long _tmpDateOfFlight = _stmt.getLong(_cursorIndexOfDateOfFlight);
            String _tmpCompartmentCode;
            if (_stmt.isNull(_cursorIndexOfCompartmentCode)) {
               _tmpCompartmentCode = null;
            } else {
               _tmpCompartmentCode = _stmt.getText(_cursorIndexOfCompartmentCode);
            }

            String _tmpSeatNumber;
            if (_stmt.isNull(_cursorIndexOfSeatNumber)) {
               _tmpSeatNumber = null;
            } else {
               _tmpSeatNumber = _stmt.getText(_cursorIndexOfSeatNumber);
            }

            String _tmpCheckInSequenceNumber;
            if (_stmt.isNull(_cursorIndexOfCheckInSequenceNumber)) {
               _tmpCheckInSequenceNumber = null;
            } else {
               _tmpCheckInSequenceNumber = _stmt.getText(_cursorIndexOfCheckInSequenceNumber);
            }

            String _tmpPassengerStatus;
            if (_stmt.isNull(_cursorIndexOfPassengerStatus)) {
               _tmpPassengerStatus = null;
            } else {
               _tmpPassengerStatus = _stmt.getText(_cursorIndexOfPassengerStatus);
            }

            String _tmpPassengerDescription;
            if (_stmt.isNull(_cursorIndexOfPassengerDescription)) {
               _tmpPassengerDescription = null;
            } else {
               _tmpPassengerDescription = _stmt.getText(_cursorIndexOfPassengerDescription);
            }

            String _tmpSourceCheckIn;
            if (_stmt.isNull(_cursorIndexOfSourceCheckIn)) {
               _tmpSourceCheckIn = null;
            } else {
               _tmpSourceCheckIn = _stmt.getText(_cursorIndexOfSourceCheckIn);
            }

            String _tmpSourceBoardingPassIssuance;
            if (_stmt.isNull(_cursorIndexOfSourceBoardingPassIssuance)) {
               _tmpSourceBoardingPassIssuance = null;
            } else {
               _tmpSourceBoardingPassIssuance = _stmt.getText(_cursorIndexOfSourceBoardingPassIssuance);
            }

            String _tmpDateOfBoardingPassIssuance;
            if (_stmt.isNull(_cursorIndexOfDateOfBoardingPassIssuance)) {
               _tmpDateOfBoardingPassIssuance = null;
            } else {
               _tmpDateOfBoardingPassIssuance = _stmt.getText(_cursorIndexOfDateOfBoardingPassIssuance);
            }

            String _tmpDocumentType;
            if (_stmt.isNull(_cursorIndexOfDocumentType)) {
               _tmpDocumentType = null;
            } else {
               _tmpDocumentType = _stmt.getText(_cursorIndexOfDocumentType);
            }

            String _tmpAirlineDesignatorBoardingPassIssuer;
            if (_stmt.isNull(_cursorIndexOfAirlineDesignatorBoardingPassIssuer)) {
               _tmpAirlineDesignatorBoardingPassIssuer = null;
            } else {
               _tmpAirlineDesignatorBoardingPassIssuer = _stmt.getText(_cursorIndexOfAirlineDesignatorBoardingPassIssuer);
            }

            String _tmpBaggageTagLicensePlateNb;
            if (_stmt.isNull(_cursorIndexOfBaggageTagLicensePlateNb)) {
               _tmpBaggageTagLicensePlateNb = null;
            } else {
               _tmpBaggageTagLicensePlateNb = _stmt.getText(_cursorIndexOfBaggageTagLicensePlateNb);
            }

            String _tmpFirstBaggageTagPlateNb;
            if (_stmt.isNull(_cursorIndexOfFirstBaggageTagPlateNb)) {
               _tmpFirstBaggageTagPlateNb = null;
            } else {
               _tmpFirstBaggageTagPlateNb = _stmt.getText(_cursorIndexOfFirstBaggageTagPlateNb);
            }

            String _tmpSecondBaggageTagPlateNb;
            if (_stmt.isNull(_cursorIndexOfSecondBaggageTagPlateNb)) {
               _tmpSecondBaggageTagPlateNb = null;
            } else {
               _tmpSecondBaggageTagPlateNb = _stmt.getText(_cursorIndexOfSecondBaggageTagPlateNb);
            }

            String _tmpAirlineNumericCode;
            if (_stmt.isNull(_cursorIndexOfAirlineNumericCode)) {
               _tmpAirlineNumericCode = null;
            } else {
               _tmpAirlineNumericCode = _stmt.getText(_cursorIndexOfAirlineNumericCode);
            }

            String _tmpSerialNumber;
            if (_stmt.isNull(_cursorIndexOfSerialNumber)) {
               _tmpSerialNumber = null;
            } else {
               _tmpSerialNumber = _stmt.getText(_cursorIndexOfSerialNumber);
            }

            String _tmpSelecteeIndicator;
            if (_stmt.isNull(_cursorIndexOfSelecteeIndicator)) {
               _tmpSelecteeIndicator = null;
            } else {
               _tmpSelecteeIndicator = _stmt.getText(_cursorIndexOfSelecteeIndicator);
            }

            String _tmpInternationalDocumentVerification;
            if (_stmt.isNull(_cursorIndexOfInternationalDocumentVerification)) {
               _tmpInternationalDocumentVerification = null;
            } else {
               _tmpInternationalDocumentVerification = _stmt.getText(_cursorIndexOfInternationalDocumentVerification);
            }

            String _tmpMarketingCarrierDesignation;
            if (_stmt.isNull(_cursorIndexOfMarketingCarrierDesignation)) {
               _tmpMarketingCarrierDesignation = null;
            } else {
               _tmpMarketingCarrierDesignation = _stmt.getText(_cursorIndexOfMarketingCarrierDesignation);
            }

            String _tmpFrequentFlyerAirlineDesignator;
            if (_stmt.isNull(_cursorIndexOfFrequentFlyerAirlineDesignator)) {
               _tmpFrequentFlyerAirlineDesignator = null;
            } else {
               _tmpFrequentFlyerAirlineDesignator = _stmt.getText(_cursorIndexOfFrequentFlyerAirlineDesignator);
            }

            String _tmpFrequentFlyerNumber;
            if (_stmt.isNull(_cursorIndexOfFrequentFlyerNumber)) {
               _tmpFrequentFlyerNumber = null;
            } else {
               _tmpFrequentFlyerNumber = _stmt.getText(_cursorIndexOfFrequentFlyerNumber);
            }

            String _tmpIdAdIndicator;
            if (_stmt.isNull(_cursorIndexOfIdAdIndicator)) {
               _tmpIdAdIndicator = null;
            } else {
               _tmpIdAdIndicator = _stmt.getText(_cursorIndexOfIdAdIndicator);
            }

            String _tmpFreeBaggageAllowance;
            if (_stmt.isNull(_cursorIndexOfFreeBaggageAllowance)) {
               _tmpFreeBaggageAllowance = null;
            } else {
               _tmpFreeBaggageAllowance = _stmt.getText(_cursorIndexOfFreeBaggageAllowance);
            }

            String _tmpFastTrack;
            if (_stmt.isNull(_cursorIndexOfFastTrack)) {
               _tmpFastTrack = null;
            } else {
               _tmpFastTrack = _stmt.getText(_cursorIndexOfFastTrack);
            }

            String _tmpAirlineUse;
            if (_stmt.isNull(_cursorIndexOfAirlineUse)) {
               _tmpAirlineUse = null;
            } else {
               _tmpAirlineUse = _stmt.getText(_cursorIndexOfAirlineUse);
            }

            // Origin is first read as plain text, or null when the column is NULL, and only then
            // converted.
            String _tmpOrigin;
            if (_stmt.isNull(_cursorIndexOfOrigin)) {
               _tmpOrigin = null;
            } else {
               _tmpOrigin = _stmt.getText(_cursorIndexOfOrigin);
            }

            // The converter receives the label, null included, and its FileType result is what the
            // Flight holds. How an unknown or null label is mapped is decided inside Converters,
            // not here.
            FileType _tmpOrigin_1 = FlightDaoImpl.this.converter.labelToScannedFileType(_tmpOrigin);
            // the embedded flight infos stay null when all of their columns are null
            FlightInfo _tmpFlightInfos = null;
            // A FlightInfo is built when any one of its ten columns is non-NULL. Example: a row
            // with only flight_infos_status set yields a FlightInfo whose other text fields are
            // null. A row with all ten NULL, as written for a Flight without infos, leaves
            // _tmpFlightInfos at its initial null.
            if (!_stmt.isNull(_cursorIndexOfStatus) || !_stmt.isNull(_cursorIndexOfDepartureTimeText) || !_stmt.isNull(_cursorIndexOfEstimatedDepartureTimeText) || !_stmt.isNull(_cursorIndexOfArrivalTimeText) || !_stmt.isNull(_cursorIndexOfEstimatedArrivalTimeText) || !_stmt.isNull(_cursorIndexOfDepartureTerminal) || !_stmt.isNull(_cursorIndexOfArrivalTerminal) || !_stmt.isNull(_cursorIndexOfDepartureGate) || !_stmt.isNull(_cursorIndexOfArrivalGate) || !_stmt.isNull(_cursorIndexOfLastRefreshed)) {
               String _tmpStatus;
               if (_stmt.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
               } else {
                  _tmpStatus = _stmt.getText(_cursorIndexOfStatus);
               }

               String _tmpDepartureTimeText;
               if (_stmt.isNull(_cursorIndexOfDepartureTimeText)) {
                  _tmpDepartureTimeText = null;
               } else {
                  _tmpDepartureTimeText = _stmt.getText(_cursorIndexOfDepartureTimeText);
               }

               String _tmpEstimatedDepartureTimeText;
               if (_stmt.isNull(_cursorIndexOfEstimatedDepartureTimeText)) {
                  _tmpEstimatedDepartureTimeText = null;
               } else {
                  _tmpEstimatedDepartureTimeText = _stmt.getText(_cursorIndexOfEstimatedDepartureTimeText);
               }

               String _tmpArrivalTimeText;
               if (_stmt.isNull(_cursorIndexOfArrivalTimeText)) {
                  _tmpArrivalTimeText = null;
               } else {
                  _tmpArrivalTimeText = _stmt.getText(_cursorIndexOfArrivalTimeText);
               }

               String _tmpEstimatedArrivalTimeText;
               if (_stmt.isNull(_cursorIndexOfEstimatedArrivalTimeText)) {
                  _tmpEstimatedArrivalTimeText = null;
               } else {
                  _tmpEstimatedArrivalTimeText = _stmt.getText(_cursorIndexOfEstimatedArrivalTimeText);
               }

               String _tmpDepartureTerminal;
               if (_stmt.isNull(_cursorIndexOfDepartureTerminal)) {
                  _tmpDepartureTerminal = null;
               } else {
                  _tmpDepartureTerminal = _stmt.getText(_cursorIndexOfDepartureTerminal);
               }

               String _tmpArrivalTerminal;
               if (_stmt.isNull(_cursorIndexOfArrivalTerminal)) {
                  _tmpArrivalTerminal = null;
               } else {
                  _tmpArrivalTerminal = _stmt.getText(_cursorIndexOfArrivalTerminal);
               }

               String _tmpDepartureGate;
               if (_stmt.isNull(_cursorIndexOfDepartureGate)) {
                  _tmpDepartureGate = null;
               } else {
                  _tmpDepartureGate = _stmt.getText(_cursorIndexOfDepartureGate);
               }

               String _tmpArrivalGate;
               if (_stmt.isNull(_cursorIndexOfArrivalGate)) {
                  _tmpArrivalGate = null;
               } else {
                  _tmpArrivalGate = _stmt.getText(_cursorIndexOfArrivalGate);
               }

               // lastRefreshed is read with getLong without its own null check. The writes never
               // store a present FlightInfo with a NULL here, since a present FlightInfo always
               // binds a number at that index.
               long _tmpLastRefreshed = _stmt.getLong(_cursorIndexOfLastRefreshed);
               // The ten values are passed in FlightInfo's constructor order, which matches the
               // order of the flight_infos_ columns.
               _tmpFlightInfos = new FlightInfo(_tmpStatus, _tmpDepartureTimeText, _tmpEstimatedDepartureTimeText, _tmpArrivalTimeText, _tmpEstimatedArrivalTimeText, _tmpDepartureTerminal, _tmpArrivalTerminal, _tmpDepartureGate, _tmpArrivalGate, _tmpLastRefreshed);
            }

            // Flight's constructor takes flight infos before origin, the reverse of their column
            // order. The argument list follows the constructor, not the SELECT layout, so
            // reordering either side means matching the other.
            _result = new Flight(_tmpId, _tmpBpText, _tmpOperatingCarrierPNRCode, _tmpFromAirport, _tmpFromAirportName, _tmpFromAirportTzId, _tmpToAirport, _tmpToAirportName, _tmpToAirportTzId, _tmpOperatingCarrierCode, _tmpOperatingCarrierName, _tmpFlightNumber, _tmpDateOfFlight, _tmpCompartmentCode, _tmpSeatNumber, _tmpCheckInSequenceNumber, _tmpPassengerStatus, _tmpPassengerDescription, _tmpSourceCheckIn, _tmpSourceBoardingPassIssuance, _tmpDateOfBoardingPassIssuance, _tmpDocumentType, _tmpAirlineDesignatorBoardingPassIssuer, _tmpBaggageTagLicensePlateNb, _tmpFirstBaggageTagPlateNb, _tmpSecondBaggageTagPlateNb, _tmpAirlineNumericCode, _tmpSerialNumber, _tmpSelecteeIndicator, _tmpInternationalDocumentVerification, _tmpMarketingCarrierDesignation, _tmpFrequentFlyerAirlineDesignator, _tmpFrequentFlyerNumber, _tmpIdAdIndicator, _tmpFreeBaggageAllowance, _tmpFastTrack, _tmpAirlineUse, _tmpFlightInfos, _tmpOrigin_1);
         } else {
            // When no row has the id, absence is reported as null rather than by an exception.
            _result = null;
         }
      } finally {
         // Closing in finally releases the prepared statement whether mapping succeeded or an
         // exception escaped from a lookup or a read.
         _stmt.close();
      }

      // The result is returned only after the statement is closed. The Flight holds values already
      // read out of the row, so it needs nothing further from the statement.
      return _result;
   }

   /**
    * Reads every row of flights into a new list, one Flight per row, in the order SQLite returns
    * them. The query has no ORDER BY, so that order is not fixed by this code. An empty table
    * yields an empty list, never null.
    */
   private List loadAll(SQLiteConnection _connection) {
      String _sql = "SELECT * FROM flights";
      SQLiteStatement _stmt = _connection.prepare(_sql);
      ArrayList _result;
      try {
         // The same name-based column lookup as the single-row reader, done once before the loop
         // so every row reuses the same indices.
         int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _cursorIndexOfBpText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bp_text");
         int _cursorIndexOfOperatingCarrierPNRCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operating_carrier_PNR_code");
         int _cursorIndexOfFromAirport = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from_airport");
         int _cursorIndexOfFromAirportName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from_airport_name");
         int _cursorIndexOfFromAirportTzId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from_airport_tz_id");
         int _cursorIndexOfToAirport = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to_airport");
         int _cursorIndexOfToAirportName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to_airport_name");
         int _cursorIndexOfToAirportTzId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to_airport_tz_id");
         int _cursorIndexOfOperatingCarrierCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operating_carrier_code");
         int _cursorIndexOfOperatingCarrierName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operating_carrier_name");
         int _cursorIndexOfFlightNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_number");
         int _cursorIndexOfDateOfFlight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date_of_flight");
         int _cursorIndexOfCompartmentCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "compartment_code");
         int _cursorIndexOfSeatNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seat_number");
         int _cursorIndexOfCheckInSequenceNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "check_in_sequence_number");
         int _cursorIndexOfPassengerStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "passenger_status");
         int _cursorIndexOfPassengerDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "passenger_description");
         int _cursorIndexOfSourceCheckIn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_check_in");
         int _cursorIndexOfSourceBoardingPassIssuance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_boarding_pass_issuance");
         int _cursorIndexOfDateOfBoardingPassIssuance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date_of_boarding_pass_issuance");
         int _cursorIndexOfDocumentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "document_type");
         int _cursorIndexOfAirlineDesignatorBoardingPassIssuer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "airline_designator_boarding_pass_issuer");
         int _cursorIndexOfBaggageTagLicensePlateNb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "baggage_tag_license_plate_nb");
         int _cursorIndexOfFirstBaggageTagPlateNb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "first_baggage_tag_plate_nb");
         int _cursorIndexOfSecondBaggageTagPlateNb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "second_baggage_tag_plate_nb");
         int _cursorIndexOfAirlineNumericCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "airline_numeric_code");
         int _cursorIndexOfSerialNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serial_number");
         int _cursorIndexOfSelecteeIndicator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "selectee_indicator");
         int _cursorIndexOfInternationalDocumentVerification = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "international_document_verification");
         int _cursorIndexOfMarketingCarrierDesignation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "marketing_carrier_designation");
         int _cursorIndexOfFrequentFlyerAirlineDesignator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frequent_flyer_airline_designator");
         int _cursorIndexOfFrequentFlyerNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frequent_flyer_number");
         int _cursorIndexOfIdAdIndicator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id_ad_indicator");
         int _cursorIndexOfFreeBaggageAllowance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "free_baggage_allowance");
         int _cursorIndexOfFastTrack = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fast_track");
         int _cursorIndexOfAirlineUse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "airline_use");
         int _cursorIndexOfOrigin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origin");
         int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_status");
         int _cursorIndexOfDepartureTimeText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_departure_time_text");
         int _cursorIndexOfEstimatedDepartureTimeText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_estimated_departure_time_text");
         int _cursorIndexOfArrivalTimeText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_arrival_time_text");
         int _cursorIndexOfEstimatedArrivalTimeText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_estimated_arrival_time_text");
         int _cursorIndexOfDepartureTerminal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_departure_terminal");
         int _cursorIndexOfArrivalTerminal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_arrival_terminal");
         int _cursorIndexOfDepartureGate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_departure_gate");
         int _cursorIndexOfArrivalGate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_arrival_gate");
         int _cursorIndexOfLastRefreshed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_last_refreshed");
         // The list is created only after all lookups succeed, so a missing column throws before
         // any result exists.
         _result = new ArrayList();

         // Each step() advances one row until it returns false. Each pass builds a separate Flight
         // with the same field mapping as the single-row reader.
         while(_stmt.step()) {
            long _tmpId = _stmt.getLong(_cursorIndexOfId);
            String _tmpBpText;
            if (_stmt.isNull(_cursorIndexOfBpText)) {
               _tmpBpText = null;
            } else {
               _tmpBpText = _stmt.getText(_cursorIndexOfBpText);
            }

            String _tmpOperatingCarrierPNRCode;
            if (_stmt.isNull(_cursorIndexOfOperatingCarrierPNRCode)) {
               _tmpOperatingCarrierPNRCode = null;
            } else {
               _tmpOperatingCarrierPNRCode = _stmt.getText(_cursorIndexOfOperatingCarrierPNRCode);
            }

            String _tmpFromAirport;
            if (_stmt.isNull(_cursorIndexOfFromAirport)) {
               _tmpFromAirport = null;
            } else {
               _tmpFromAirport = _stmt.getText(_cursorIndexOfFromAirport);
            }

            String _tmpFromAirportName;
            if (_stmt.isNull(_cursorIndexOfFromAirportName)) {
               _tmpFromAirportName = null;
            } else {
               _tmpFromAirportName = _stmt.getText(_cursorIndexOfFromAirportName);
            }

            String _tmpFromAirportTzId;
            if (_stmt.isNull(_cursorIndexOfFromAirportTzId)) {
               _tmpFromAirportTzId = null;
            } else {
               _tmpFromAirportTzId = _stmt.getText(_cursorIndexOfFromAirportTzId);
            }

            String _tmpToAirport;
            if (_stmt.isNull(_cursorIndexOfToAirport)) {
               _tmpToAirport = null;
            } else {
               _tmpToAirport = _stmt.getText(_cursorIndexOfToAirport);
            }

            String _tmpToAirportName;
            if (_stmt.isNull(_cursorIndexOfToAirportName)) {
               _tmpToAirportName = null;
            } else {
               _tmpToAirportName = _stmt.getText(_cursorIndexOfToAirportName);
            }

            String _tmpToAirportTzId;
            if (_stmt.isNull(_cursorIndexOfToAirportTzId)) {
               _tmpToAirportTzId = null;
            } else {
               _tmpToAirportTzId = _stmt.getText(_cursorIndexOfToAirportTzId);
            }

            String _tmpOperatingCarrierCode;
            if (_stmt.isNull(_cursorIndexOfOperatingCarrierCode)) {
               _tmpOperatingCarrierCode = null;
            } else {
               _tmpOperatingCarrierCode = _stmt.getText(_cursorIndexOfOperatingCarrierCode);
            }

            String _tmpOperatingCarrierName;
            if (_stmt.isNull(_cursorIndexOfOperatingCarrierName)) {
               _tmpOperatingCarrierName = null;
            } else {
               _tmpOperatingCarrierName = _stmt.getText(_cursorIndexOfOperatingCarrierName);
            }

            String _tmpFlightNumber;
            if (_stmt.isNull(_cursorIndexOfFlightNumber)) {
               _tmpFlightNumber = null;
            } else {
               _tmpFlightNumber = _stmt.getText(_cursorIndexOfFlightNumber);
            }

            long _tmpDateOfFlight = _stmt.getLong(_cursorIndexOfDateOfFlight);
            String _tmpCompartmentCode;
            if (_stmt.isNull(_cursorIndexOfCompartmentCode)) {
               _tmpCompartmentCode = null;
            } else {
               _tmpCompartmentCode = _stmt.getText(_cursorIndexOfCompartmentCode);
            }

            String _tmpSeatNumber;
            if (_stmt.isNull(_cursorIndexOfSeatNumber)) {
               _tmpSeatNumber = null;
            } else {
               _tmpSeatNumber = _stmt.getText(_cursorIndexOfSeatNumber);
            }

            String _tmpCheckInSequenceNumber;
            if (_stmt.isNull(_cursorIndexOfCheckInSequenceNumber)) {
               _tmpCheckInSequenceNumber = null;
            } else {
               _tmpCheckInSequenceNumber = _stmt.getText(_cursorIndexOfCheckInSequenceNumber);
            }

            String _tmpPassengerStatus;
            if (_stmt.isNull(_cursorIndexOfPassengerStatus)) {
               _tmpPassengerStatus = null;
            } else {
               _tmpPassengerStatus = _stmt.getText(_cursorIndexOfPassengerStatus);
            }

            String _tmpPassengerDescription;
            if (_stmt.isNull(_cursorIndexOfPassengerDescription)) {
               _tmpPassengerDescription = null;
            } else {
               _tmpPassengerDescription = _stmt.getText(_cursorIndexOfPassengerDescription);
            }

            String _tmpSourceCheckIn;
            if (_stmt.isNull(_cursorIndexOfSourceCheckIn)) {
               _tmpSourceCheckIn = null;
            } else {
               _tmpSourceCheckIn = _stmt.getText(_cursorIndexOfSourceCheckIn);
            }

            String _tmpSourceBoardingPassIssuance;
            if (_stmt.isNull(_cursorIndexOfSourceBoardingPassIssuance)) {
               _tmpSourceBoardingPassIssuance = null;
            } else {
               _tmpSourceBoardingPassIssuance = _stmt.getText(_cursorIndexOfSourceBoardingPassIssuance);
            }

            String _tmpDateOfBoardingPassIssuance;
            if (_stmt.isNull(_cursorIndexOfDateOfBoardingPassIssuance)) {
               _tmpDateOfBoardingPassIssuance = null;
            } else {
               _tmpDateOfBoardingPassIssuance = _stmt.getText(_cursorIndexOfDateOfBoardingPassIssuance);
            }

            String _tmpDocumentType;
            if (_stmt.isNull(_cursorIndexOfDocumentType)) {
               _tmpDocumentType = null;
            } else {
               _tmpDocumentType = _stmt.getText(_cursorIndexOfDocumentType);
            }

            String _tmpAirlineDesignatorBoardingPassIssuer;
            if (_stmt.isNull(_cursorIndexOfAirlineDesignatorBoardingPassIssuer)) {
               _tmpAirlineDesignatorBoardingPassIssuer = null;
            } else {
               _tmpAirlineDesignatorBoardingPassIssuer = _stmt.getText(_cursorIndexOfAirlineDesignatorBoardingPassIssuer);
            }

            String _tmpBaggageTagLicensePlateNb;
            if (_stmt.isNull(_cursorIndexOfBaggageTagLicensePlateNb)) {
               _tmpBaggageTagLicensePlateNb = null;
            } else {
               _tmpBaggageTagLicensePlateNb = _stmt.getText(_cursorIndexOfBaggageTagLicensePlateNb);
            }

            String _tmpFirstBaggageTagPlateNb;
            if (_stmt.isNull(_cursorIndexOfFirstBaggageTagPlateNb)) {
               _tmpFirstBaggageTagPlateNb = null;
            } else {
               _tmpFirstBaggageTagPlateNb = _stmt.getText(_cursorIndexOfFirstBaggageTagPlateNb);
            }

            String _tmpSecondBaggageTagPlateNb;
            if (_stmt.isNull(_cursorIndexOfSecondBaggageTagPlateNb)) {
               _tmpSecondBaggageTagPlateNb = null;
            } else {
               _tmpSecondBaggageTagPlateNb = _stmt.getText(_cursorIndexOfSecondBaggageTagPlateNb);
            }

            String _tmpAirlineNumericCode;
            if (_stmt.isNull(_cursorIndexOfAirlineNumericCode)) {
               _tmpAirlineNumericCode = null;
            } else {
               _tmpAirlineNumericCode = _stmt.getText(_cursorIndexOfAirlineNumericCode);
            }

            String _tmpSerialNumber;
            if (_stmt.isNull(_cursorIndexOfSerialNumber)) {
               _tmpSerialNumber = null;
            } else {
               _tmpSerialNumber = _stmt.getText(_cursorIndexOfSerialNumber);
            }

            String _tmpSelecteeIndicator;
            if (_stmt.isNull(_cursorIndexOfSelecteeIndicator)) {
               _tmpSelecteeIndicator = null;
            } else {
               _tmpSelecteeIndicator = _stmt.getText(_cursorIndexOfSelecteeIndicator);
            }

            String _tmpInternationalDocumentVerification;
            if (_stmt.isNull(_cursorIndexOfInternationalDocumentVerification)) {
               _tmpInternationalDocumentVerification = null;
            } else {
               _tmpInternationalDocumentVerification = _stmt.getText(_cursorIndexOfInternationalDocumentVerification);
            }

            String _tmpMarketingCarrierDesignation;
            if (_stmt.isNull(_cursorIndexOfMarketingCarrierDesignation)) {
               _tmpMarketingCarrierDesignation = null;
            } else {
               _tmpMarketingCarrierDesignation = _stmt.getText(_cursorIndexOfMarketingCarrierDesignation);
            }

            String _tmpFrequentFlyerAirlineDesignator;
            if (_stmt.isNull(_cursorIndexOfFrequentFlyerAirlineDesignator)) {
               _tmpFrequentFlyerAirlineDesignator = null;
            } else {
               _tmpFrequentFlyerAirlineDesignator = _stmt.getText(_cursorIndexOfFrequentFlyerAirlineDesignator);
            }

            String _tmpFrequentFlyerNumber;
            if (_stmt.isNull(_cursorIndexOfFrequentFlyerNumber)) {
               _tmpFrequentFlyerNumber = null;
            } else {
               _tmpFrequentFlyerNumber = _stmt.getText(_cursorIndexOfFrequentFlyerNumber);
            }

            String _tmpIdAdIndicator;
            if (_stmt.isNull(_cursorIndexOfIdAdIndicator)) {
               _tmpIdAdIndicator = null;
            } else {
               _tmpIdAdIndicator = _stmt.getText(_cursorIndexOfIdAdIndicator);
            }

            String _tmpFreeBaggageAllowance;
            if (_stmt.isNull(_cursorIndexOfFreeBaggageAllowance)) {
               _tmpFreeBaggageAllowance = null;
            } else {
               _tmpFreeBaggageAllowance = _stmt.getText(_cursorIndexOfFreeBaggageAllowance);
            }

            String _tmpFastTrack;
            if (_stmt.isNull(_cursorIndexOfFastTrack)) {
               _tmpFastTrack = null;
            } else {
               _tmpFastTrack = _stmt.getText(_cursorIndexOfFastTrack);
            }

            String _tmpAirlineUse;
            if (_stmt.isNull(_cursorIndexOfAirlineUse)) {
               _tmpAirlineUse = null;
            } else {
               _tmpAirlineUse = _stmt.getText(_cursorIndexOfAirlineUse);
            }

            String _tmpOrigin;
            if (_stmt.isNull(_cursorIndexOfOrigin)) {
               _tmpOrigin = null;
            } else {
               _tmpOrigin = _stmt.getText(_cursorIndexOfOrigin);
            }

            // Origin is converted per row, so each Flight gets the converter's FileType for its
            // own label.
            FileType _tmpOrigin_1 = FlightDaoImpl.this.converter.labelToScannedFileType(_tmpOrigin);
            // the embedded flight infos stay null when all of their columns are null
            FlightInfo _tmpFlightInfos;
            // The same any-non-null test as the single-row reader. Here the local is declared
            // without a value, so the else branch must assign null to satisfy Java's
            // definite-assignment rule.
            if (!_stmt.isNull(_cursorIndexOfStatus) || !_stmt.isNull(_cursorIndexOfDepartureTimeText) || !_stmt.isNull(_cursorIndexOfEstimatedDepartureTimeText) || !_stmt.isNull(_cursorIndexOfArrivalTimeText) || !_stmt.isNull(_cursorIndexOfEstimatedArrivalTimeText) || !_stmt.isNull(_cursorIndexOfDepartureTerminal) || !_stmt.isNull(_cursorIndexOfArrivalTerminal) || !_stmt.isNull(_cursorIndexOfDepartureGate) || !_stmt.isNull(_cursorIndexOfArrivalGate) || !_stmt.isNull(_cursorIndexOfLastRefreshed)) {
               String _tmpStatus;
               if (_stmt.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
               } else {
                  _tmpStatus = _stmt.getText(_cursorIndexOfStatus);
               }

               String _tmpDepartureTimeText;
               if (_stmt.isNull(_cursorIndexOfDepartureTimeText)) {
                  _tmpDepartureTimeText = null;
               } else {
                  _tmpDepartureTimeText = _stmt.getText(_cursorIndexOfDepartureTimeText);
               }

               String _tmpEstimatedDepartureTimeText;
               if (_stmt.isNull(_cursorIndexOfEstimatedDepartureTimeText)) {
                  _tmpEstimatedDepartureTimeText = null;
               } else {
                  _tmpEstimatedDepartureTimeText = _stmt.getText(_cursorIndexOfEstimatedDepartureTimeText);
               }

               String _tmpArrivalTimeText;
               if (_stmt.isNull(_cursorIndexOfArrivalTimeText)) {
                  _tmpArrivalTimeText = null;
               } else {
                  _tmpArrivalTimeText = _stmt.getText(_cursorIndexOfArrivalTimeText);
               }

               String _tmpEstimatedArrivalTimeText;
               if (_stmt.isNull(_cursorIndexOfEstimatedArrivalTimeText)) {
                  _tmpEstimatedArrivalTimeText = null;
               } else {
                  _tmpEstimatedArrivalTimeText = _stmt.getText(_cursorIndexOfEstimatedArrivalTimeText);
               }

               String _tmpDepartureTerminal;
               if (_stmt.isNull(_cursorIndexOfDepartureTerminal)) {
                  _tmpDepartureTerminal = null;
               } else {
                  _tmpDepartureTerminal = _stmt.getText(_cursorIndexOfDepartureTerminal);
               }

               String _tmpArrivalTerminal;
               if (_stmt.isNull(_cursorIndexOfArrivalTerminal)) {
                  _tmpArrivalTerminal = null;
               } else {
                  _tmpArrivalTerminal = _stmt.getText(_cursorIndexOfArrivalTerminal);
               }

               String _tmpDepartureGate;
               if (_stmt.isNull(_cursorIndexOfDepartureGate)) {
                  _tmpDepartureGate = null;
               } else {
                  _tmpDepartureGate = _stmt.getText(_cursorIndexOfDepartureGate);
               }

               String _tmpArrivalGate;
               if (_stmt.isNull(_cursorIndexOfArrivalGate)) {
                  _tmpArrivalGate = null;
               } else {
                  _tmpArrivalGate = _stmt.getText(_cursorIndexOfArrivalGate);
               }

               long _tmpLastRefreshed = _stmt.getLong(_cursorIndexOfLastRefreshed);
               _tmpFlightInfos = new FlightInfo(_tmpStatus, _tmpDepartureTimeText, _tmpEstimatedDepartureTimeText, _tmpArrivalTimeText, _tmpEstimatedArrivalTimeText, _tmpDepartureTerminal, _tmpArrivalTerminal, _tmpDepartureGate, _tmpArrivalGate, _tmpLastRefreshed);
            } else {
               _tmpFlightInfos = null;
            }

            // Arguments follow Flight's constructor order, flight infos before origin, exactly as
            // in the single-row reader. The Flight is appended in the order the rows are stepped.
            _result.add(new Flight(_tmpId, _tmpBpText, _tmpOperatingCarrierPNRCode, _tmpFromAirport, _tmpFromAirportName, _tmpFromAirportTzId, _tmpToAirport, _tmpToAirportName, _tmpToAirportTzId, _tmpOperatingCarrierCode, _tmpOperatingCarrierName, _tmpFlightNumber, _tmpDateOfFlight, _tmpCompartmentCode, _tmpSeatNumber, _tmpCheckInSequenceNumber, _tmpPassengerStatus, _tmpPassengerDescription, _tmpSourceCheckIn, _tmpSourceBoardingPassIssuance, _tmpDateOfBoardingPassIssuance, _tmpDocumentType, _tmpAirlineDesignatorBoardingPassIssuer, _tmpBaggageTagLicensePlateNb, _tmpFirstBaggageTagPlateNb, _tmpSecondBaggageTagPlateNb, _tmpAirlineNumericCode, _tmpSerialNumber, _tmpSelecteeIndicator, _tmpInternationalDocumentVerification, _tmpMarketingCarrierDesignation, _tmpFrequentFlyerAirlineDesignator, _tmpFrequentFlyerNumber, _tmpIdAdIndicator, _tmpFreeBaggageAllowance, _tmpFastTrack, _tmpAirlineUse, _tmpFlightInfos, _tmpOrigin_1));
         }
      } finally {
         // Closing in finally runs even if mapping fails partway through. In that case the
         // exception propagates and no partial list is returned.
         _stmt.close();
      }

      // The list is a fresh ArrayList created on each call, so callers can change it without
      // affecting later results.
      return _result;
   }

   /**
    * Returns every Flight whose bp_text equals the given text, as a new list that is empty when
    * nothing matches. The comparison is SQL =, an exact match, and for text it is case-sensitive
    * under SQLite's default collation unless the column declares another.
    */
   private List loadByBpText(String boardingPassText, SQLiteConnection _connection) {
      String _sql = "SELECT * FROM flights WHERE bp_text = ?";
      SQLiteStatement _stmt = _connection.prepare(_sql);
      ArrayList _result;
      try {
         int _argIndex = 1;
         // A null argument is bound as SQL NULL. Because bp_text = NULL is never true in SQL, a
         // null search text matches no rows, including rows whose bp_text is NULL, and the method
         // returns an empty list.
         if (boardingPassText == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindText(_argIndex, boardingPassText);
         }

         // The same name-based lookup of all 48 columns as the other two readers. It runs once
         // after the parameter is bound and before the first step.
         int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _cursorIndexOfBpText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bp_text");
         int _cursorIndexOfOperatingCarrierPNRCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operating_carrier_PNR_code");
         int _cursorIndexOfFromAirport = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from_airport");
         int _cursorIndexOfFromAirportName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from_airport_name");
         int _cursorIndexOfFromAirportTzId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from_airport_tz_id");
         int _cursorIndexOfToAirport = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to_airport");
         int _cursorIndexOfToAirportName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to_airport_name");
         int _cursorIndexOfToAirportTzId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to_airport_tz_id");
         int _cursorIndexOfOperatingCarrierCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operating_carrier_code");
         int _cursorIndexOfOperatingCarrierName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operating_carrier_name");
         int _cursorIndexOfFlightNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_number");
         int _cursorIndexOfDateOfFlight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date_of_flight");
         int _cursorIndexOfCompartmentCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "compartment_code");
         int _cursorIndexOfSeatNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seat_number");
         int _cursorIndexOfCheckInSequenceNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "check_in_sequence_number");
         int _cursorIndexOfPassengerStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "passenger_status");
         int _cursorIndexOfPassengerDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "passenger_description");
         int _cursorIndexOfSourceCheckIn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_check_in");
         int _cursorIndexOfSourceBoardingPassIssuance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_boarding_pass_issuance");
         int _cursorIndexOfDateOfBoardingPassIssuance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date_of_boarding_pass_issuance");
         int _cursorIndexOfDocumentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "document_type");
         int _cursorIndexOfAirlineDesignatorBoardingPassIssuer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "airline_designator_boarding_pass_issuer");
         int _cursorIndexOfBaggageTagLicensePlateNb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "baggage_tag_license_plate_nb");
         int _cursorIndexOfFirstBaggageTagPlateNb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "first_baggage_tag_plate_nb");
         int _cursorIndexOfSecondBaggageTagPlateNb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "second_baggage_tag_plate_nb");
         int _cursorIndexOfAirlineNumericCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "airline_numeric_code");
         int _cursorIndexOfSerialNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serial_number");
         int _cursorIndexOfSelecteeIndicator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "selectee_indicator");
         int _cursorIndexOfInternationalDocumentVerification = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "international_document_verification");
         int _cursorIndexOfMarketingCarrierDesignation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "marketing_carrier_designation");
         int _cursorIndexOfFrequentFlyerAirlineDesignator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frequent_flyer_airline_designator");
         int _cursorIndexOfFrequentFlyerNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frequent_flyer_number");
         int _cursorIndexOfIdAdIndicator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id_ad_indicator");
         int _cursorIndexOfFreeBaggageAllowance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "free_baggage_allowance");
         int _cursorIndexOfFastTrack = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fast_track");
         int _cursorIndexOfAirlineUse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "airline_use");
         int _cursorIndexOfOrigin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origin");
         int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_status");
         int _cursorIndexOfDepartureTimeText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_departure_time_text");
         int _cursorIndexOfEstimatedDepartureTimeText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_estimated_departure_time_text");
         int _cursorIndexOfArrivalTimeText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_arrival_time_text");
         int _cursorIndexOfEstimatedArrivalTimeText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_estimated_arrival_time_text");
         int _cursorIndexOfDepartureTerminal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_departure_terminal");
         int _cursorIndexOfArrivalTerminal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_arrival_terminal");
         int _cursorIndexOfDepartureGate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_departure_gate");
         int _cursorIndexOfArrivalGate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_arrival_gate");
         int _cursorIndexOfLastRefreshed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_infos_last_refreshed");
         // Created before the loop, so a search with no matches still returns this empty list and
         // not null.
         _result = new ArrayList();

         // Each matching row is mapped in turn. Nothing limits the count, so more than one Flight
         // can come back for the same boarding pass text.
         while(_stmt.step()) {
            long _tmpId = _stmt.getLong(_cursorIndexOfId);
            String _tmpBpText;
            if (_stmt.isNull(_cursorIndexOfBpText)) {
               _tmpBpText = null;
            } else {
               _tmpBpText = _stmt.getText(_cursorIndexOfBpText);
            }

            String _tmpOperatingCarrierPNRCode;
            if (_stmt.isNull(_cursorIndexOfOperatingCarrierPNRCode)) {
               _tmpOperatingCarrierPNRCode = null;
            } else {
               _tmpOperatingCarrierPNRCode = _stmt.getText(_cursorIndexOfOperatingCarrierPNRCode);
            }

            String _tmpFromAirport;
            if (_stmt.isNull(_cursorIndexOfFromAirport)) {
               _tmpFromAirport = null;
            } else {
               _tmpFromAirport = _stmt.getText(_cursorIndexOfFromAirport);
            }

            String _tmpFromAirportName;
            if (_stmt.isNull(_cursorIndexOfFromAirportName)) {
               _tmpFromAirportName = null;
            } else {
               _tmpFromAirportName = _stmt.getText(_cursorIndexOfFromAirportName);
            }

            String _tmpFromAirportTzId;
            if (_stmt.isNull(_cursorIndexOfFromAirportTzId)) {
               _tmpFromAirportTzId = null;
            } else {
               _tmpFromAirportTzId = _stmt.getText(_cursorIndexOfFromAirportTzId);
            }

            String _tmpToAirport;
            if (_stmt.isNull(_cursorIndexOfToAirport)) {
               _tmpToAirport = null;
            } else {
               _tmpToAirport = _stmt.getText(_cursorIndexOfToAirport);
            }

            String _tmpToAirportName;
            if (_stmt.isNull(_cursorIndexOfToAirportName)) {
               _tmpToAirportName = null;
            } else {
               _tmpToAirportName = _stmt.getText(_cursorIndexOfToAirportName);
            }

            String _tmpToAirportTzId;
            if (_stmt.isNull(_cursorIndexOfToAirportTzId)) {
               _tmpToAirportTzId = null;
            } else {
               _tmpToAirportTzId = _stmt.getText(_cursorIndexOfToAirportTzId);
            }

            String _tmpOperatingCarrierCode;
            if (_stmt.isNull(_cursorIndexOfOperatingCarrierCode)) {
               _tmpOperatingCarrierCode = null;
            } else {
               _tmpOperatingCarrierCode = _stmt.getText(_cursorIndexOfOperatingCarrierCode);
            }

            String _tmpOperatingCarrierName;
            if (_stmt.isNull(_cursorIndexOfOperatingCarrierName)) {
               _tmpOperatingCarrierName = null;
            } else {
               _tmpOperatingCarrierName = _stmt.getText(_cursorIndexOfOperatingCarrierName);
            }

            String _tmpFlightNumber;
            if (_stmt.isNull(_cursorIndexOfFlightNumber)) {
               _tmpFlightNumber = null;
            } else {
               _tmpFlightNumber = _stmt.getText(_cursorIndexOfFlightNumber);
            }

            long _tmpDateOfFlight = _stmt.getLong(_cursorIndexOfDateOfFlight);
            String _tmpCompartmentCode;
            if (_stmt.isNull(_cursorIndexOfCompartmentCode)) {
               _tmpCompartmentCode = null;
            } else {
               _tmpCompartmentCode = _stmt.getText(_cursorIndexOfCompartmentCode);
            }

            String _tmpSeatNumber;
            if (_stmt.isNull(_cursorIndexOfSeatNumber)) {
               _tmpSeatNumber = null;
            } else {
               _tmpSeatNumber = _stmt.getText(_cursorIndexOfSeatNumber);
            }

            String _tmpCheckInSequenceNumber;
            if (_stmt.isNull(_cursorIndexOfCheckInSequenceNumber)) {
               _tmpCheckInSequenceNumber = null;
            } else {
               _tmpCheckInSequenceNumber = _stmt.getText(_cursorIndexOfCheckInSequenceNumber);
            }

            String _tmpPassengerStatus;
            if (_stmt.isNull(_cursorIndexOfPassengerStatus)) {
               _tmpPassengerStatus = null;
            } else {
               _tmpPassengerStatus = _stmt.getText(_cursorIndexOfPassengerStatus);
            }

            String _tmpPassengerDescription;
            if (_stmt.isNull(_cursorIndexOfPassengerDescription)) {
               _tmpPassengerDescription = null;
            } else {
               _tmpPassengerDescription = _stmt.getText(_cursorIndexOfPassengerDescription);
            }

            String _tmpSourceCheckIn;
            if (_stmt.isNull(_cursorIndexOfSourceCheckIn)) {
               _tmpSourceCheckIn = null;
            } else {
               _tmpSourceCheckIn = _stmt.getText(_cursorIndexOfSourceCheckIn);
            }

            String _tmpSourceBoardingPassIssuance;
            if (_stmt.isNull(_cursorIndexOfSourceBoardingPassIssuance)) {
               _tmpSourceBoardingPassIssuance = null;
            } else {
               _tmpSourceBoardingPassIssuance = _stmt.getText(_cursorIndexOfSourceBoardingPassIssuance);
            }

            String _tmpDateOfBoardingPassIssuance;
            if (_stmt.isNull(_cursorIndexOfDateOfBoardingPassIssuance)) {
               _tmpDateOfBoardingPassIssuance = null;
            } else {
               _tmpDateOfBoardingPassIssuance = _stmt.getText(_cursorIndexOfDateOfBoardingPassIssuance);
            }

            String _tmpDocumentType;
            if (_stmt.isNull(_cursorIndexOfDocumentType)) {
               _tmpDocumentType = null;
            } else {
               _tmpDocumentType = _stmt.getText(_cursorIndexOfDocumentType);
            }

            String _tmpAirlineDesignatorBoardingPassIssuer;
            if (_stmt.isNull(_cursorIndexOfAirlineDesignatorBoardingPassIssuer)) {
               _tmpAirlineDesignatorBoardingPassIssuer = null;
            } else {
               _tmpAirlineDesignatorBoardingPassIssuer = _stmt.getText(_cursorIndexOfAirlineDesignatorBoardingPassIssuer);
            }

            String _tmpBaggageTagLicensePlateNb;
            if (_stmt.isNull(_cursorIndexOfBaggageTagLicensePlateNb)) {
               _tmpBaggageTagLicensePlateNb = null;
            } else {
               _tmpBaggageTagLicensePlateNb = _stmt.getText(_cursorIndexOfBaggageTagLicensePlateNb);
            }

            String _tmpFirstBaggageTagPlateNb;
            if (_stmt.isNull(_cursorIndexOfFirstBaggageTagPlateNb)) {
               _tmpFirstBaggageTagPlateNb = null;
            } else {
               _tmpFirstBaggageTagPlateNb = _stmt.getText(_cursorIndexOfFirstBaggageTagPlateNb);
            }

            String _tmpSecondBaggageTagPlateNb;
            if (_stmt.isNull(_cursorIndexOfSecondBaggageTagPlateNb)) {
               _tmpSecondBaggageTagPlateNb = null;
            } else {
               _tmpSecondBaggageTagPlateNb = _stmt.getText(_cursorIndexOfSecondBaggageTagPlateNb);
            }

            String _tmpAirlineNumericCode;
            if (_stmt.isNull(_cursorIndexOfAirlineNumericCode)) {
               _tmpAirlineNumericCode = null;
            } else {
               _tmpAirlineNumericCode = _stmt.getText(_cursorIndexOfAirlineNumericCode);
            }

            String _tmpSerialNumber;
            if (_stmt.isNull(_cursorIndexOfSerialNumber)) {
               _tmpSerialNumber = null;
            } else {
               _tmpSerialNumber = _stmt.getText(_cursorIndexOfSerialNumber);
            }

            String _tmpSelecteeIndicator;
            if (_stmt.isNull(_cursorIndexOfSelecteeIndicator)) {
               _tmpSelecteeIndicator = null;
            } else {
               _tmpSelecteeIndicator = _stmt.getText(_cursorIndexOfSelecteeIndicator);
            }

            String _tmpInternationalDocumentVerification;
            if (_stmt.isNull(_cursorIndexOfInternationalDocumentVerification)) {
               _tmpInternationalDocumentVerification = null;
            } else {
               _tmpInternationalDocumentVerification = _stmt.getText(_cursorIndexOfInternationalDocumentVerification);
            }

            String _tmpMarketingCarrierDesignation;
            if (_stmt.isNull(_cursorIndexOfMarketingCarrierDesignation)) {
               _tmpMarketingCarrierDesignation = null;
            } else {
               _tmpMarketingCarrierDesignation = _stmt.getText(_cursorIndexOfMarketingCarrierDesignation);
            }

            String _tmpFrequentFlyerAirlineDesignator;
            if (_stmt.isNull(_cursorIndexOfFrequentFlyerAirlineDesignator)) {
               _tmpFrequentFlyerAirlineDesignator = null;
            } else {
               _tmpFrequentFlyerAirlineDesignator = _stmt.getText(_cursorIndexOfFrequentFlyerAirlineDesignator);
            }

            String _tmpFrequentFlyerNumber;
            if (_stmt.isNull(_cursorIndexOfFrequentFlyerNumber)) {
               _tmpFrequentFlyerNumber = null;
            } else {
               _tmpFrequentFlyerNumber = _stmt.getText(_cursorIndexOfFrequentFlyerNumber);
            }

            String _tmpIdAdIndicator;
            if (_stmt.isNull(_cursorIndexOfIdAdIndicator)) {
               _tmpIdAdIndicator = null;
            } else {
               _tmpIdAdIndicator = _stmt.getText(_cursorIndexOfIdAdIndicator);
            }

            String _tmpFreeBaggageAllowance;
            if (_stmt.isNull(_cursorIndexOfFreeBaggageAllowance)) {
               _tmpFreeBaggageAllowance = null;
            } else {
               _tmpFreeBaggageAllowance = _stmt.getText(_cursorIndexOfFreeBaggageAllowance);
            }

            String _tmpFastTrack;
            if (_stmt.isNull(_cursorIndexOfFastTrack)) {
               _tmpFastTrack = null;
            } else {
               _tmpFastTrack = _stmt.getText(_cursorIndexOfFastTrack);
            }

            String _tmpAirlineUse;
            if (_stmt.isNull(_cursorIndexOfAirlineUse)) {
               _tmpAirlineUse = null;
            } else {
               _tmpAirlineUse = _stmt.getText(_cursorIndexOfAirlineUse);
            }

            String _tmpOrigin;
            if (_stmt.isNull(_cursorIndexOfOrigin)) {
               _tmpOrigin = null;
            } else {
               _tmpOrigin = _stmt.getText(_cursorIndexOfOrigin);
            }

            // The per-row origin conversion is identical to that of the other readers, so all
            // three return the same FileType for the same stored label.
            FileType _tmpOrigin_1 = FlightDaoImpl.this.converter.labelToScannedFileType(_tmpOrigin);
            // the embedded flight infos stay null when all of their columns are null
            FlightInfo _tmpFlightInfos;
            // The same rule as the other readers: the ten flight_infos_ columns all NULL means no
            // FlightInfo, and any single non-NULL value means one is built.
            if (!_stmt.isNull(_cursorIndexOfStatus) || !_stmt.isNull(_cursorIndexOfDepartureTimeText) || !_stmt.isNull(_cursorIndexOfEstimatedDepartureTimeText) || !_stmt.isNull(_cursorIndexOfArrivalTimeText) || !_stmt.isNull(_cursorIndexOfEstimatedArrivalTimeText) || !_stmt.isNull(_cursorIndexOfDepartureTerminal) || !_stmt.isNull(_cursorIndexOfArrivalTerminal) || !_stmt.isNull(_cursorIndexOfDepartureGate) || !_stmt.isNull(_cursorIndexOfArrivalGate) || !_stmt.isNull(_cursorIndexOfLastRefreshed)) {
               String _tmpStatus;
               if (_stmt.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
               } else {
                  _tmpStatus = _stmt.getText(_cursorIndexOfStatus);
               }

               String _tmpDepartureTimeText;
               if (_stmt.isNull(_cursorIndexOfDepartureTimeText)) {
                  _tmpDepartureTimeText = null;
               } else {
                  _tmpDepartureTimeText = _stmt.getText(_cursorIndexOfDepartureTimeText);
               }

               String _tmpEstimatedDepartureTimeText;
               if (_stmt.isNull(_cursorIndexOfEstimatedDepartureTimeText)) {
                  _tmpEstimatedDepartureTimeText = null;
               } else {
                  _tmpEstimatedDepartureTimeText = _stmt.getText(_cursorIndexOfEstimatedDepartureTimeText);
               }

               String _tmpArrivalTimeText;
               if (_stmt.isNull(_cursorIndexOfArrivalTimeText)) {
                  _tmpArrivalTimeText = null;
               } else {
                  _tmpArrivalTimeText = _stmt.getText(_cursorIndexOfArrivalTimeText);
               }

               String _tmpEstimatedArrivalTimeText;
               if (_stmt.isNull(_cursorIndexOfEstimatedArrivalTimeText)) {
                  _tmpEstimatedArrivalTimeText = null;
               } else {
                  _tmpEstimatedArrivalTimeText = _stmt.getText(_cursorIndexOfEstimatedArrivalTimeText);
               }

               String _tmpDepartureTerminal;
               if (_stmt.isNull(_cursorIndexOfDepartureTerminal)) {
                  _tmpDepartureTerminal = null;
               } else {
                  _tmpDepartureTerminal = _stmt.getText(_cursorIndexOfDepartureTerminal);
               }

               String _tmpArrivalTerminal;
               if (_stmt.isNull(_cursorIndexOfArrivalTerminal)) {
                  _tmpArrivalTerminal = null;
               } else {
                  _tmpArrivalTerminal = _stmt.getText(_cursorIndexOfArrivalTerminal);
               }

               String _tmpDepartureGate;
               if (_stmt.isNull(_cursorIndexOfDepartureGate)) {
                  _tmpDepartureGate = null;
               } else {
                  _tmpDepartureGate = _stmt.getText(_cursorIndexOfDepartureGate);
               }

               String _tmpArrivalGate;
               if (_stmt.isNull(_cursorIndexOfArrivalGate)) {
                  _tmpArrivalGate = null;
               } else {
                  _tmpArrivalGate = _stmt.getText(_cursorIndexOfArrivalGate);
               }

               long _tmpLastRefreshed = _stmt.getLong(_cursorIndexOfLastRefreshed);
               _tmpFlightInfos = new FlightInfo(_tmpStatus, _tmpDepartureTimeText, _tmpEstimatedDepartureTimeText, _tmpArrivalTimeText, _tmpEstimatedArrivalTimeText, _tmpDepartureTerminal, _tmpArrivalTerminal, _tmpDepartureGate, _tmpArrivalGate, _tmpLastRefreshed);
            } else {
               _tmpFlightInfos = null;
            }

            // Arguments are in Flight's constructor order, as in the other readers, with flight
            // infos passed before origin.
            _result.add(new Flight(_tmpId, _tmpBpText, _tmpOperatingCarrierPNRCode, _tmpFromAirport, _tmpFromAirportName, _tmpFromAirportTzId, _tmpToAirport, _tmpToAirportName, _tmpToAirportTzId, _tmpOperatingCarrierCode, _tmpOperatingCarrierName, _tmpFlightNumber, _tmpDateOfFlight, _tmpCompartmentCode, _tmpSeatNumber, _tmpCheckInSequenceNumber, _tmpPassengerStatus, _tmpPassengerDescription, _tmpSourceCheckIn, _tmpSourceBoardingPassIssuance, _tmpDateOfBoardingPassIssuance, _tmpDocumentType, _tmpAirlineDesignatorBoardingPassIssuer, _tmpBaggageTagLicensePlateNb, _tmpFirstBaggageTagPlateNb, _tmpSecondBaggageTagPlateNb, _tmpAirlineNumericCode, _tmpSerialNumber, _tmpSelecteeIndicator, _tmpInternationalDocumentVerification, _tmpMarketingCarrierDesignation, _tmpFrequentFlyerAirlineDesignator, _tmpFrequentFlyerNumber, _tmpIdAdIndicator, _tmpFreeBaggageAllowance, _tmpFastTrack, _tmpAirlineUse, _tmpFlightInfos, _tmpOrigin_1));
         }
      } finally {
         _stmt.close();
      }

      // The caller receives the list only after the statement is closed, and it may be empty but
      // is never null.
      return _result;
   }

   /**
    * Passes the whole list and the connection to the insert holder. The List returned holds the
    * row id of each flight, in list order.
    */
   private List insertAll(List flights, SQLiteConnection _connection) {
      // Runs on the connection the caller obtained from performBlocking, so the inserts share that
      // call's transaction.
      return this.insertAdapter.insertAndReturnIdsList(_connection, flights);
   }

   /**
    * Writes one Flight through the update holder and returns null, because the lambda passed to
    * performBlocking must yield a value. Whatever handle returns is not passed on, and update()
    * itself returns nothing.
    */
   private Object updateOne(Flight flight, SQLiteConnection _connection) {
      // handle binds the flight into the update statement with the bind method above and executes
      // it on this connection.
      this.updateAdapter.handle(_connection, flight);
      return null;
   }

   /**
    * Runs insertAll with this one flight, so it goes through the INSERT OR REPLACE statement.
    */
   @Override
   public void insertFlight(final Flight flight) {
      // getClass() is called only for its side effect: a null flight throws NullPointerException
      // here, before any connection or transaction is opened.
      flight.getClass();
      // By DBUtil.performBlocking's parameter order, false and true request a writable connection
      // with the work wrapped in a transaction. The call blocks the calling thread until the
      // insert finishes.
      androidx.room.util.DBUtil.performBlocking(this.database, false, true, (connection) -> {
         // The flight is wrapped in an immutable one-element list so that it reuses the list
         // insert path. The returned id list is dropped because insertFlight returns void.
         // Example: id 0 gets a new row, and id 42 replaces the row stored under 42.
         return this.insertAll(Collections.singletonList(flight), (SQLiteConnection) connection);
      });
   }

   @Override
   public void update(final Flight flight) {
      // The same null guard as insertFlight: a null flight fails here, before any database work.
      flight.getClass();
      // Runs updateOne in a writable transaction. A constraint violation that aborts the UPDATE
      // surfaces as an exception thrown out of this call.
      androidx.room.util.DBUtil.performBlocking(this.database, false, true, (connection) -> {
         return this.updateOne(flight, (SQLiteConnection) connection);
      });
   }

   /**
    * Runs insertAll, so the given flights go through the INSERT OR REPLACE statement. The returned
    * List holds the row ids the insert holder gave back.
    */
   @Override
   public List insertAll(final List flights) {
      // A null list throws NullPointerException here, before a connection is requested.
      flights.getClass();
      // The whole batch is inserted inside the single transaction this performBlocking call opens.
      // The row ids come back in the same order as the flights in the list.
      return (List)androidx.room.util.DBUtil.performBlocking(this.database, false, true, (connection) -> {
         return this.insertAll(flights, (SQLiteConnection) connection);
      });
   }

   /**
    * The id is a primitive, so no null guard is needed. An id with no stored row yields null, not
    * an exception.
    */
   @Override
   public Flight findById(final long id) {
      // true and false request a read-only connection with no transaction, enough for the single
      // SELECT this read runs.
      return (Flight)androidx.room.util.DBUtil.performBlocking(this.database, true, false, (connection) -> {
         return this.__fetchRelationshipflightsAsflight((SQLiteConnection) connection, id);
      });
   }

   @Override
   public List getAllFlights() {
      // The same read-only, non-transactional call, returning loadAll's list through a cast to the
      // raw List type the method declares.
      return (List)androidx.room.util.DBUtil.performBlocking(this.database, true, false, (connection) -> {
         return this.loadAll((SQLiteConnection) connection);
      });
   }

   @Override
   public List findByBoardingPassText(final String boardingPassText) {
      // boardingPassText is passed on unchanged, null included, so the null case yields an empty
      // list as loadByBpText describes.
      return (List)androidx.room.util.DBUtil.performBlocking(this.database, true, false, (connection) -> {
         return this.loadByBpText(boardingPassText, (SQLiteConnection) connection);
      });
   }

   /**
    * Returns Collections.emptyList(), which is immutable: callers that try to add to it get an
    * UnsupportedOperationException.
    */
   public static List emptyList() {
      List requiredConverters = Collections.emptyList();
      return requiredConverters;
   }
}
