/*
 * Immutable airline record whose fields Gson fills from the JSON keys iata, icao and name. The
 * constructor rejects null for iata and name but accepts a null ICAO code. equals and hashCode
 * handle a null ICAO code as well.
 */
package app.flight2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Airline
{
    @SerializedName("iata")
    private final String iataCode;
    @SerializedName("icao")
    private final String icaoCode;
    @SerializedName("name")
    private final String airlineName;

    public Airline(final String iata, final String icao, final String name)
    {
        Intrinsics.checkNotNullParameter(iata,"iata");
        Intrinsics.checkNotNullParameter(name,"name");
        this.iataCode = iata;
        this.icaoCode = icao;
        this.airlineName = name;
    }

    public final String getIataCode() {
        return this.iataCode;
    }

    public final String getIcaoCode() {
        return this.icaoCode;
    }

    public final String getAirlineName() {
        return this.airlineName;
    }

    public boolean equals(final Object o)
    {
        if ( this == o )
        {
            return true;
        }
        if ( !( o instanceof Airline ) )
        {
            return false;
        }
        final Airline airline = ( Airline ) o;
        // Intrinsics.areEqual treats two nulls as equal, so two airlines that both lack an ICAO
        // code can still be equal.
        return Intrinsics.areEqual( this.iataCode, airline.iataCode ) && Intrinsics.areEqual( this.icaoCode, airline.icaoCode ) && Intrinsics.areEqual( this.airlineName, airline.airlineName );
    }

    public int hashCode()
    {
        final int hashCode = this.iataCode.hashCode();
        final String icaoCode = this.icaoCode;
        // A null ICAO code contributes 0. Example: with icao null the result is iata.hashCode() *
        // 961 + name.hashCode(), since (h * 31 + 0) * 31 + n = h * 961 + n.
        return ( ( hashCode * 31 + ( ( icaoCode == null ) ? 0 : icaoCode.hashCode() ) ) * 31 + this.airlineName.hashCode() );
    }

    public String toString()
    {
        final StringBuilder r = new StringBuilder( "Airline(iata=" );
        r.append( this.iataCode );
        r.append( ", icao=" );
        r.append( this.icaoCode );
        r.append( ", name=" );
        r.append( this.airlineName );
        r.append( ")" );
        return r.toString();
    }
}
