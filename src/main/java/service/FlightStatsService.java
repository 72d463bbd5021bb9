package service;

import io.reactivex.rxjava3.core.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The HTML tracker page of one flight on one day, read by flightinfo.FlightPageParser. A null
 * flightId leaves the query out; the page then lists every flight of that code on that day.
 */
public interface FlightStatsService {
    @GET("flight-tracker/{carrier}/{flightNumber}")
    Single<Response<ResponseBody>> getFlightPage(@Path("carrier") String carrier, @Path("flightNumber") String flightNumber,
                                                 @Query("year") String year, @Query("month") String month, @Query("date") String day,
                                                 @Query("flightId") String flightId);

    // no-cache makes CacheControlInterceptor leave the request alone, so the times are fetched again.
    @Headers("Cache-Control: no-cache")
    @GET("flight-tracker/{carrier}/{flightNumber}")
    Single<Response<ResponseBody>> getFlightStatsTimesPage(@Path("carrier") String carrier, @Path("flightNumber") String flightNumber,
                                                           @Query("year") String year, @Query("month") String month, @Query("date") String day,
                                                           @Query("flightId") String flightId);
}
