package api;

import io.reactivex.rxjava3.core.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

/**
 * The HTML page listing the recent flights of one flight code (airline code + flight number), read
 * by flight.FlightPageParser.
 */
public interface FlightRadarService {
    @GET("flights/{flightCode}")
    Single<Response<ResponseBody>> fetchFlight(@Path("flightCode") String flightCode);

    // no-cache makes CacheControlInterceptor leave the request alone, so the page is not served from the cache.
    @Headers("Cache-Control: no-cache")
    @GET("flights/{flightCode}")
    Single<Response<ResponseBody>> fetchFlightForced(@Path("flightCode") String flightCode);
}
