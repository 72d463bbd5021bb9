/*
 * Declares airline lookups by IATA or ICAO code, bulk insert and delete-all.
 */
package app.flights;

import app.flight2.Airline;

import java.util.List;

public interface AirlineDao {
    List findByCodes(List codes);

    void deleteAll();

    Airline findByIcao(String icao);

    Airline findByIata(String iata);

    void insertAll(List airlines);
}
