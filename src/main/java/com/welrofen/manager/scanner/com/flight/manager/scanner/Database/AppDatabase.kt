/*
 * Abstract RoomDatabase subclass exposing five abstract DAO getters; go by the return types rather
 * than the getter names, which do not match them.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.Database

import androidx.room.RoomDatabase
import com.welrofen.manager.scanner.Database.AirportDao
import com.welrofen.manager.scanner.Database.BoardingPassDao

// Database API
abstract class  AppDatabase  : RoomDatabase() {
    abstract fun getFlightDao(): FlightDao
    abstract fun getFlightHistoryDao(): AirportDao
    abstract fun getNoteDao(): BoardingPassDao
    abstract fun getAlertDao(): AlertDao
    abstract fun getTripDao(): AdditionalInfoDao
}
