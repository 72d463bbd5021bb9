/*
 * Holds one flight's status, scheduled and estimated departure and arrival times as strings,
 * terminals, gates and a refresh value, and turns the times into display text. Each time is parsed
 * by FormatUtils.parseTime$default and printed as a short, time-only Joda pattern in the current
 * default locale. departureText and arrivalText then fill the flight_time_format string resource
 * with the scheduled and estimated text and parse the result as HTML. Equality, hashing and
 * toString take in all ten fields, and writeToParcel writes them in the order FlightInfoCreator
 * reads them back.
 */
package app.flight2;

import app.ui.components.FormatUtils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import com.welrofen.manager.scanner.R;

public final class FlightInfo implements Parcelable
{
	/**
	 * Android finds this static field by name to recreate instances from a Parcel.
	 */
	public static final Parcelable.Creator<FlightInfo> CREATOR = new FlightInfoCreator();
	/**
	 * status, departureTime and arrivalTime are checked non-null on construction; the estimated
	 * times, terminals and gates may be null.
	 */
	private final String status;
	private final String departureTime;
	private final String estimatedDepartureTime;
	private final String arrivalTime;
	private final String estimatedArrivalTime;
	private final String departureTerminal;
	private final String arrivalTerminal;
	private final String departureGate;
	private final String arrivalGate;
	/**
	 * Part of equals and hashCode, so two otherwise identical infos with different refresh values
	 * are not equal.
	 */
	private final long lastRefreshed;

	public FlightInfo(String status, String departureTime, String estimatedDepartureTime, String arrivalTime, String estimatedArrivalTime, String departureTerminal, String arrivalTerminal, String departureGate, String arrivalGate, long lastRefreshed)
	{
		// Only the three required strings are checked, and a null among them fails before any
		// field is set.
		Intrinsics.checkNotNullParameter(status, "status");
		Intrinsics.checkNotNullParameter(departureTime, "departureTime");
		Intrinsics.checkNotNullParameter(arrivalTime, "arrivalTime");
		this.status = status;
		this.departureTime = departureTime;
		this.estimatedDepartureTime = estimatedDepartureTime;
		this.arrivalTime = arrivalTime;
		this.estimatedArrivalTime = estimatedArrivalTime;
		this.departureTerminal = departureTerminal;
		this.arrivalTerminal = arrivalTerminal;
		this.departureGate = departureGate;
		this.arrivalGate = arrivalGate;
		this.lastRefreshed = lastRefreshed;
	}

	/**
	 * Bit mask n picks which arguments take their defaults: bits 0, 1 and 3 set status,
	 * departureTime and arrivalTime to "", and bits 2 and 4 through 8 set the remaining strings to
	 * null, while lastRefreshed is always taken as passed. For example n = 0x105 sets bits 0, 2
	 * and 8, giving status "", estimatedDepartureTime null and arrivalGate null. The marker
	 * argument is not read.
	 */
	public /*synthetic*/ FlightInfo(String status, String departureTime, String estimatedDepartureTime, String arrivalTime, String estimatedArrivalTime, String departureTerminal, String arrivalTerminal, String departureGate, String arrivalGate, long lastRefreshed, int n, DefaultConstructorMarker defaultConstructorMarker)
	{
		this((n & 1) != 0 ? "" : status, (n & 2) != 0 ? "" : departureTime, (n & 4) != 0 ? null : estimatedDepartureTime, (n & 8) != 0 ? "" : arrivalTime, (n & 0x10) != 0 ? null : estimatedArrivalTime, (n & 0x20) != 0 ? null : departureTerminal, (n & 0x40) != 0 ? null : arrivalTerminal, (n & 0x80) != 0 ? null : departureGate, (n & 0x100) != 0 ? null : arrivalGate, lastRefreshed);
	}

	private final String formatArrival()
	{
		// forStyle("-S") omits the date and prints the time in short style; the locale is read on
		// each call, so a locale change shows on the next format.
		DateTimeFormatter formatter = DateTimeFormat.forStyle("-S").withLocale(Locale.getDefault());
		// Mask 1 leaves parseTime$default's second argument at its default, so only the string is
		// supplied.
		String out = formatter.print(FormatUtils.parseTime$default(arrivalTime, null, 1, null));
		Intrinsics.checkNotNullExpressionValue(out, "print(...)");
		return out;
	}

	/**
	 * With flag true the estimated departure is shown when one exists and the scheduled time
	 * otherwise; with flag false only the scheduled time is used.
	 */
	public final String formatDeparture(boolean flag)
	{
		String timeStr;
		if (flag)
		{
			timeStr = estimatedDepartureTime != null ? estimatedDepartureTime : departureTime;
		}
		else
		{
			timeStr = departureTime;
		}
		DateTimeFormatter formatter = DateTimeFormat.forStyle("-S").withLocale(Locale.getDefault());
		String out = formatter.print(FormatUtils.parseTime$default(timeStr, null, 1, null));
		Intrinsics.checkNotNullExpressionValue(out, "print(...)");
		return out;
	}

	/**
	 * Bit 0 of n forces flag to false, so a call with n = 1 always formats the scheduled time; the
	 * last argument is ignored.
	 */
	public static /*synthetic*/ String formatDeparture$default(FlightInfo flightInfo, boolean flag, int n, Object object)
	{
		if ((n & 0x1) != 0)
		{
			flag = false;
		}
		return flightInfo.formatDeparture(flag);
	}

	/**
	 * Returns null instead of formatting when there is no estimate; arrivalText turns that null
	 * into an empty string.
	 */
	private final String formatEstimatedArrival()
	{
		if (estimatedArrivalTime == null)
		{
			return null;
		}
		DateTimeFormatter formatter = DateTimeFormat.forStyle("-S").withLocale(Locale.getDefault());
		return formatter.print(FormatUtils.parseTime$default(estimatedArrivalTime, null, 1, null));
	}

	/**
	 * Same as formatEstimatedArrival but for the estimated departure; departureText maps the null
	 * to "".
	 */
	private final String formatEstimatedDeparture()
	{
		if (estimatedDepartureTime == null)
		{
			return null;
		}
		DateTimeFormatter formatter = DateTimeFormat.forStyle("-S").withLocale(Locale.getDefault());
		return formatter.print(FormatUtils.parseTime$default(estimatedDepartureTime, null, 1, null));
	}

	public final String getArrivalGate()
	{
		return arrivalGate;
	}

	public final String getArrivalTerminal()
	{
		return arrivalTerminal;
	}

	public final String getArrivalTime()
	{
		return arrivalTime;
	}

	/**
	 * The estimate is shown only when it exists and prints differently from the scheduled time.
	 */
	public final Spanned arrivalText(Context ctx)
	{
		Intrinsics.checkNotNullParameter(ctx, "ctx");
		String estimated = formatEstimatedArrival();
		if (estimated == null)
		{
			estimated = "";
		}
		String scheduled = formatArrival();
		// An estimate that prints the same as the schedule adds nothing, so it is blanked and
		// treated like a missing one.
		if (Intrinsics.areEqual(scheduled, estimated))
		{
			estimated = "";
		}
		// The argument order flips: with no distinct estimate the format gets ("", scheduled),
		// otherwise (scheduled, estimated). If both print as 10:30 it gets ("", "10:30"), while an
		// estimate printing as 10:45 gives ("10:30", "10:45").
		if (Intrinsics.areEqual(estimated, ""))
		{
			Spanned arrivalTime = Html.fromHtml(ctx.getString(R.string.flight_time_format, new Object[]{estimated, scheduled}));
			Intrinsics.checkNotNullExpressionValue(arrivalTime, "fromHtml(...)");
			return arrivalTime;
		}
		else
		{
			Spanned arrivalTime = Html.fromHtml(ctx.getString(R.string.flight_time_format, new Object[]{scheduled, estimated}));
			Intrinsics.checkNotNullExpressionValue(arrivalTime, "fromHtml(...)");
			return arrivalTime;
		}
	}

	/**
	 * No file descriptors or other special objects are written, so the contents mask is 0.
	 */
	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public boolean equals(Object other)
	{
		// The same reference is equal at once; otherwise every field must match, and
		// Intrinsics.areEqual counts two null strings as equal.
		if (this != other)
		{
			if (!(other instanceof FlightInfo))
			{
				return false;
			}
			FlightInfo flightInfos = (FlightInfo) other;
			if (!Intrinsics.areEqual(status, flightInfos.status))
			{
				return false;
			}
			if (!Intrinsics.areEqual(departureTime, flightInfos.departureTime))
			{
				return false;
			}
			if (!Intrinsics.areEqual(estimatedDepartureTime, flightInfos.estimatedDepartureTime))
			{
				return false;
			}
			if (!Intrinsics.areEqual(arrivalTime, flightInfos.arrivalTime))
			{
				return false;
			}
			if (!Intrinsics.areEqual(estimatedArrivalTime, flightInfos.estimatedArrivalTime))
			{
				return false;
			}
			if (!Intrinsics.areEqual(departureTerminal, flightInfos.departureTerminal))
			{
				return false;
			}
			if (!Intrinsics.areEqual(arrivalTerminal, flightInfos.arrivalTerminal))
			{
				return false;
			}
			if (!Intrinsics.areEqual(departureGate, flightInfos.departureGate))
			{
				return false;
			}
			if (!Intrinsics.areEqual(arrivalGate, flightInfos.arrivalGate))
			{
				return false;
			}
			if (lastRefreshed != flightInfos.lastRefreshed)
			{
				return false;
			}
		}
		return true;
	}

	public final String getDepartureGate()
	{
		return departureGate;
	}

	public final String getDepartureTerminal()
	{
		return departureTerminal;
	}

	public final String getDepartureTime()
	{
		return departureTime;
	}

	/**
	 * Works like arrivalText, but the scheduled text comes from formatDeparture with flag false,
	 * so it never falls back to the estimate.
	 */
	public final Spanned departureText(Context ctx)
	{
		Intrinsics.checkNotNullParameter(ctx, "ctx");
		String estimated = formatEstimatedDeparture();
		if (estimated == null)
		{
			estimated = "";
		}
		String scheduled = formatDeparture$default(this, false, 1, null);
		if (Intrinsics.areEqual(scheduled, estimated))
		{
			estimated = "";
		}
		if (Intrinsics.areEqual(estimated, ""))
		{
			Spanned arrivalTime = Html.fromHtml(ctx.getString(R.string.flight_time_format, new Object[]{estimated, scheduled}));
			Intrinsics.checkNotNullExpressionValue(arrivalTime, "fromHtml(...)");
			return arrivalTime;
		}
		else
		{
			Spanned arrivalTime = Html.fromHtml(ctx.getString(R.string.flight_time_format, new Object[]{scheduled, estimated}));
			Intrinsics.checkNotNullExpressionValue(arrivalTime, "fromHtml(...)");
			return arrivalTime;
		}
	}

	public final String getEstimatedArrivalTime()
	{
		return estimatedArrivalTime;
	}

	public final String getEstimatedDepartureTime()
	{
		return estimatedDepartureTime;
	}

	public final long getLastRefreshed()
	{
		return lastRefreshed;
	}

	public final String getStatus()
	{
		return status;
	}

	@Override
	public int hashCode()
	{
		// Folds the fields in equals order with multiplier 31, adding 0 for each null string; int
		// overflow wraps, and since the same fields feed equals, equal objects hash alike.
		int n = (status.hashCode() * 31 + departureTime.hashCode()) * 31;
		String estimatedDepartureTime = this.estimatedDepartureTime;
		int n2;
		if (estimatedDepartureTime == null)
		{
			n2 = 0;
		}
		else
		{
			n2 = estimatedDepartureTime.hashCode();
		}
		int hashCode2 = ((n + n2) * 31 + arrivalTime.hashCode()) * 31;
		String estimatedArrivalTime = this.estimatedArrivalTime;
		int n3;
		if (estimatedArrivalTime == null)
		{
			n3 = 0;
		}
		else
		{
			n3 = estimatedArrivalTime.hashCode();
		}
		int n4 = (hashCode2 + n3) * 31;
		String departureTerminal = this.departureTerminal;
		int hashCode3 = 0;
		int n5;
		if (departureTerminal == null)
		{
			n5 = 0;
		}
		else
		{
			n5 = departureTerminal.hashCode();
		}
		int n6 = (n4 + n5) * 31;
		String arrivalTerminal = this.arrivalTerminal;
		int n9;
		if (arrivalTerminal == null)
		{
			n9 = 0;
		}
		else
		{
			n9 = arrivalTerminal.hashCode();
		}
		int n10 = (n6 + n9) * 31;
		String departureGate = this.departureGate;
		int n11;
		if (departureGate == null)
		{
			n11 = 0;
		}
		else
		{
			n11 = departureGate.hashCode();
		}
		int n12 = (n10 + n11) * 31;
		String arrivalGate = this.arrivalGate;
		if (arrivalGate != null)
		{
			hashCode3 = arrivalGate.hashCode();
		}
		// Long.hashCode mixes the high and low 32 bits of lastRefreshed by XOR.
		return (n12 + hashCode3) * 31 + Long.hashCode(lastRefreshed);
	}

	@Override
	public String toString()
	{
		return "FlightInfos(" + "status=" + status + ", departureTime=" + departureTime + ", estimatedDepartureTime=" + estimatedDepartureTime + ", arrivalTime=" + arrivalTime + ", estimatedArrivalTime=" + estimatedArrivalTime + ", departureTerminal=" + departureTerminal + ", arrivalTerminal=" + arrivalTerminal + ", departureGate=" + departureGate + ", arrivalGate=" + arrivalGate + ", lastRefreshed=" + lastRefreshed + ')';
	}

	/**
	 * Writes nine strings then the long; writeString also takes the nullable fields, and
	 * FlightInfoCreator must read in exactly this order.
	 */
	@Override
	public final void writeToParcel(Parcel dest, int flags)
	{
		Intrinsics.checkNotNullParameter(dest, "dest");
		dest.writeString(status);
		dest.writeString(departureTime);
		dest.writeString(estimatedDepartureTime);
		dest.writeString(arrivalTime);
		dest.writeString(estimatedArrivalTime);
		dest.writeString(departureTerminal);
		dest.writeString(arrivalTerminal);
		dest.writeString(departureGate);
		dest.writeString(arrivalGate);
		dest.writeLong(lastRefreshed);
	}

	public static final class FlightInfoCreator implements Creator
	{
		@Override
		public final FlightInfo createFromParcel(Parcel parcel)
		{
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Reads the nine strings and the long back in writeToParcel's order; a null for
			// status, departureTime or arrivalTime is rejected by the constructor.
			return new FlightInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());
		}

		@Override
		public final FlightInfo[] newArray(int n)
		{
			// Returns an array of n null slots for the Parcelable framework to fill.
			return new FlightInfo[n];
		}
	}
}
