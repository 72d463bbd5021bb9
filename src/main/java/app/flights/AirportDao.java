/*
 * Declares airport lookups by one or many IATA codes, bulk insert and delete-all.
 */
package app.flights;

import app.flight2.Airport;

import java.util.List;

public interface AirportDao {
    void deleteAll();

    void insertAll(List airports);

    List findByIatas(List iatas);

    Airport findByIata(String iata);
}
