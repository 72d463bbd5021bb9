/*
 * Declares the Room database as an abstract RoomDatabase with six abstract getters, one per DAO:
 * flights, boarding passes, additional info, airlines, airports and boarding pass files, the last
 * returned as a BoardingPassLookup.
 */
package com.welrofen.manager.scanner.database;

import app.flights.AdditionalInfoDao;
import app.flights.AirlineDao;
import app.flights.AirportDao;
import app.flights.BoardingPassDao;
import app.flights.BoardingPassLookup;
import app.flights.FlightDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase
{
	public abstract FlightDao getFlightDao();
	public abstract BoardingPassDao getBoardingPassDao();
	public abstract AdditionalInfoDao getAdditionalInfoDao();
	public abstract AirlineDao getAirlineDao();
	public abstract AirportDao getAirportDao();
	public abstract BoardingPassLookup getBoardingPassFileDao();
}
