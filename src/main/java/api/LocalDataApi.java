package api;

import app.flight2.Airline;
import app.flight2.Airport;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.GET;

/**
 * The airport and airline tables, as JSON lists (read with Gson) that DownloadLocalDbWorker stores.
 */
public interface LocalDataApi {
    @GET("airports.json")
    Single<List<Airport>> getAirports();

    @GET("airlines.json")
    Single<List<Airline>> getAirlines();
}
