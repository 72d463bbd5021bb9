package app.flights;

import app.flight2.Flight;

import java.util.List;

/**
 * Flight persistence contract. The list results are raw types, so callers cast the elements
 * themselves.
 */
public abstract interface FlightDao {
   public abstract void insertFlight(Flight flight);

   public abstract List getAllFlights();

   public abstract Flight findById(long id);

   /**
    * Inserts the flights and returns their row ids, in list order.
    */
   public abstract List insertAll(List<Flight> flights);

   public abstract void update(Flight flight);

   public abstract List findByBoardingPassText(String bpText);
}
