/*
 * Immutable airport record whose fields Gson fills from the JSON keys iata, name, lat, lon and tz.
 * It holds the coordinates as doubles and the time zone as a string. The constructor rejects null
 * for all three strings. equals, hashCode and toString cover all five fields.
 */
package app.flight2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Airport
{
    @SerializedName("iata")
    private final String iataCode;
    @SerializedName("name")
    private final String airportName;
    /**
     * The JSON key is "lat", while toString labels this field "latitude".
     */
    @SerializedName("lat")
    private final double latitude;
    @SerializedName("lon")
    private final double longitude;

    /**
     * Kept as the raw string from JSON; nothing here parses or checks it as a time zone id.
     */
    @SerializedName("tz")
    private final String timeZone;

    public Airport( final String iata, final String name, final double latitude, final double longitude , final String timeZone)
    {
        Intrinsics.checkNotNullParameter(iata,"iata");
        Intrinsics.checkNotNullParameter(name,"name");
        Intrinsics.checkNotNullParameter(timeZone,"timeZone");
        this.iataCode = iata;
        this.airportName = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeZone = timeZone;
    }

    public final String getIataCode() {
        return this.iataCode;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getAirportName() {
        return this.airportName;
    }

    public final String getTimeZone() {
        return this.timeZone;
    }

    public boolean equals(final Object o) {
        if ( this == o )
        {
            return true;
        }
        if ( !( o instanceof Airport ) )
        {
            return false;
        }
        final Airport airport = ( Airport ) o;
        // The coordinates are compared with Double.compare rather than ==. As a result NaN equals
        // NaN and 0.0 differs from -0.0, which matches Double.hashCode, so equal airports always
        // hash alike.
        return Intrinsics.areEqual( this.iataCode, airport.iataCode ) && Intrinsics.areEqual( this.airportName, airport.airportName ) && Double.compare(this.latitude,airport.latitude) == 0 && Double.compare(this.longitude, airport.longitude) == 0 && Intrinsics.areEqual(this.timeZone,airport.timeZone);
    }

    public int hashCode()
    {
        // Folds the five fields in equals order with multiplier 31. The three strings are
        // dereferenced without a null check, which relies on the constructor rejecting null for
        // them.
        return  ( ( ( ( ( ( this.iataCode.hashCode() * 31 + this.airportName.hashCode() ) * 31 + Double.hashCode(this.latitude) ) * 31 + Double.hashCode(this.longitude) ) * 31 + this.timeZone.hashCode() ) ) );
    }

    public String toString()
    {
        final StringBuilder sb = new StringBuilder( "Airport(iata=" );
        sb.append( this.iataCode );
        sb.append( ", name=" );
        sb.append( this.airportName );
        sb.append( ", latitude=" );
        sb.append( this.latitude );
        sb.append( ", longitude=" );
        sb.append( this.longitude );
        sb.append( ", timeZone=" );
        sb.append(this.timeZone);
        sb.append( ")" );
        return sb.toString();
    }
}
