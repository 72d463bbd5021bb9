/*
 * Abstract RoomDatabase subclass with five abstract DAO getters; as in the other database class,
 * trust the return types, since getLegacyDatabase returns FlightInfoDao.
 */
package com.welrofen.manager.scanner.Database

import androidx.room.RoomDatabase
import com.welrofen.manager.scanner.com.flight.manager.scanner.Database.AirlineDao

abstract class  Legacy_AppDatabase : RoomDatabase() {
    abstract fun getLegacyFlightDao(): AirlineDao
    abstract fun getLegacyNoteDao(): AirportDao
    abstract fun getLegacyTripDao(): BoardingPassDao
    abstract fun getLegacyItemDao(): AdditionalInfoDao2
    abstract fun getLegacyDatabase(): FlightInfoDao
}
