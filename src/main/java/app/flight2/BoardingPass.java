/*
 * Parcelable model of a boarding pass: its barcode text and BarcodeFormat, a first and last name,
 * and an archived flag. writeToParcel and BoardingPassCreator share one field order. The
 * default-argument constructor and copyDefault build variants from bit masks. The nested
 * BoardingPassHelper, reached through the static Companion field, ties a pass into the rest of the
 * app: addBoardingPass stores the pass and its flights, then schedules info polling and
 * notifications, updates shortcuts and refreshes the widget. remove tears all of that down and
 * deletes the stored pass last.
 */
package app.flight2;

import app.flights.BoardingPassAndFlights;
import notifications.NotificationHelper;
import app.support.ShortcutHelper;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.welrofen.manager.scanner.database.AppDatabase;
import com.welrofen.manager.scanner.jobs.GetFlightInfosWorker;
import com.welrofen.manager.scanner.widget.FlightManagerWidgetProvider;
import com.google.zxing.BarcodeFormat;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BoardingPass implements Parcelable
{
    private boolean archived;
    private String text;
    private BarcodeFormat format;
    private String firstName;
    private String lastName;

    /**
     * All four references must be non-null; each check throws before any field is assigned.
     */
    public BoardingPass(final String text, final BarcodeFormat format, final String firstName, final String lastName, final boolean archived)
    {
        Intrinsics.checkNotNullParameter(text,"text");
        Intrinsics.checkNotNullParameter(format,"format");
        Intrinsics.checkNotNullParameter(firstName,"firstName");
        Intrinsics.checkNotNullParameter(lastName,"lastName");
        this.text = text;
        this.format = format;
        this.firstName = firstName;
        this.lastName = lastName;
        this.archived = archived;
    }

    /**
     * Builds a new instance from the given values only; nothing is taken from this one.
     * copyDefault is the way to keep current values.
     */
    public final BoardingPass copy(final String text, final BarcodeFormat format,final String firstName, final String lastName, final boolean archived)
    {
        Intrinsics.checkNotNullParameter(text,"text");
        Intrinsics.checkNotNullParameter(format,"format");
        Intrinsics.checkNotNullParameter(firstName,"firstName");
        Intrinsics.checkNotNullParameter(lastName,"lastName");
        return new BoardingPass(text, format, firstName, lastName, archived);
    }

    public final String getFirstName() {
        return this.firstName;
    }

    /**
     * Each name is lowercased under Locale.ROOT and then has its first character capitalized, so
     * the result does not depend on the device language. Example: "ALPHA" and "BRAVO" give "Alpha
     * Bravo". An empty first name yields a leading space.
     */
    public final String getNormalizedFullName() {
        String first = this.firstName;
        final Locale root = Locale.ROOT;
        final String s = first.toLowerCase(root);
        Intrinsics.checkNotNullExpressionValue(s,"toLowerCase(...)");
        first = StringsKt.capitalize(s);
        String last  = this.lastName;
        last  = last.toLowerCase(root);
        Intrinsics.checkNotNullExpressionValue(last,"toLowerCase(...)");
        last = StringsKt.capitalize(last);
        return first + " " + last;
    }

    // Falls back to the last name when the first name is empty
    public final String getNormalizedName() {
        final String first = this.firstName;
        final Locale root = Locale.ROOT;
        final String s1 = first.toLowerCase(root);
        Intrinsics.checkNotNullExpressionValue(s1,"toLowerCase(...)");
        String first2 = StringsKt.capitalize(s1);
        // Capitalizing keeps the length unchanged, so this branch runs only when firstName is
        // empty. A first name made of spaces is not empty and is returned as it is.
        if ( first2.length() <= 0 )
        {
            first2 = this.lastName;
            first2 = first2.toLowerCase(root);
            Intrinsics.checkNotNullExpressionValue(first2,"toLowerCase(...)");
            first2 = StringsKt.capitalize(first2);
        }
        return first2;
    }

    public final BarcodeFormat getFormat() {
        return this.format;
    }

    public boolean equals(final Object o)
    {
        if (this == o) {
            return true;
        }
        if ( !( o instanceof BoardingPass ) )
        {
            return false;
        }
        final BoardingPass boardingPass = (BoardingPass)o;
        // The archived flag takes part in equality. A pass and its archived copy are therefore not
        // equal, even with the same text.
        return Intrinsics.areEqual(this.text, boardingPass.text) && this.format == boardingPass.format && Intrinsics.areEqual(this.firstName, boardingPass.firstName) && Intrinsics.areEqual(this.lastName, boardingPass.lastName) && this.archived == boardingPass.archived;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getText() {
        return this.text;
    }

    public int hashCode() {
        // Follows the equals fields in the same order with multiplier 31. The strings are
        // dereferenced directly, which relies on the constructor's non-null checks.
        return ( ( ( ( this.text.hashCode() * 31 + this.format.hashCode() ) * 31 + this.firstName.hashCode() ) * 31 + this.lastName.hashCode() ) * 31 + Boolean.hashCode(this.archived) );
    }

    public final boolean isArchived() {
        return this.archived;
    }

    public String toString() {
        final StringBuilder r = new StringBuilder( "BoardingPass(text=" );
        r.append( this.text );
        r.append( ", format=" );
        r.append( this.format );
        r.append( ", firstName=" );
        r.append( this.firstName );
        r.append( ", lastName=" );
        r.append( this.lastName );
        r.append( ", isArchived=" );
        r.append( this.archived );
        r.append( ")" );
        return r.toString();
    }

    /**
     * The order is text, format name, first name, last name, then archived as an int (1 or 0);
     * BoardingPassCreator reads in the same order.
     */
    public final void writeToParcel( final Parcel dest , int flags )
    {
        Intrinsics.checkNotNullParameter(dest,"dest");
        dest.writeString( this.text );
        dest.writeString( this.format.name() );
        dest.writeString( this.firstName );
        dest.writeString( this.lastName );
        dest.writeInt( archived ? 1 : 0 );
    }

    /**
     * Holds no state, so the one instance in Companion can serve every caller.
     */
    public static final class BoardingPassHelper {
        /**
         * The pass and its flights are stored first: polling and notifications key on the ids the
         * flights get when stored, and the widget reads the stored passes.
         */
        public void addBoardingPass( final BoardingPassAndFlights bpFlights , final Context ctx , final AppDatabase db , final NotificationHelper notifHelper )
        {
            Intrinsics.checkNotNullParameter( bpFlights , "bpFlights" );
            Intrinsics.checkNotNullParameter( ctx , "ctx" );
            Intrinsics.checkNotNullParameter( db , "db" );
            Intrinsics.checkNotNullParameter( notifHelper , "notifHelper" );
            db.getBoardingPassDao().insert(bpFlights.getBoardingPass());
            db.getFlightDao().insertAll(bpFlights.getFlights());
            // The flights are read back by the pass text, so the list passed on comes from the
            // database, not the one that was just inserted.
            final BoardingPassAndFlights stored = new BoardingPassAndFlights(bpFlights.getBoardingPass(), db.getFlightDao().findByBoardingPassText(bpFlights.getBoardingPass().getText()));
            // These steps all use the stored list, so every flight passed on comes from the
            // database lookup.
            GetFlightInfosWorker.Companion.scheduleAll( ctx , stored );
            notifHelper.scheduleNotifications(stored);
            // Both shortcut calls and the widget broadcast are keyed by the pass text, not by
            // flight ids.
            ShortcutHelper.INSTANCE.updateShortcut( ctx , bpFlights.getBoardingPass().getText() );
            ShortcutHelper.INSTANCE.updatePinnedShortcut( ctx , bpFlights.getBoardingPass().getText() );
            FlightManagerWidgetProvider.Companion.sendUpdateBroadcast(ctx);
        }

        /**
         * Undoes addBoardingPass: polling, notifications, shortcuts and widget first, then the
         * pass row, whose flights go with it (ON DELETE CASCADE).
         */
        public void remove( final BoardingPassAndFlights bpFlights , final Context ctx , final AppDatabase db , final NotificationHelper notifHelper )
        {
            Intrinsics.checkNotNullParameter( bpFlights , "bpFlights" );
            Intrinsics.checkNotNullParameter( ctx , "ctx" );
            Intrinsics.checkNotNullParameter( db , "db" );
            Intrinsics.checkNotNullParameter( notifHelper , "notifHelper" );
            GetFlightInfosWorker.Companion.cancelAll( ctx , bpFlights );
            // Notifications are cancelled by the ids of the flights in the given bpFlights, so
            // those flights must carry their stored ids for each cancellation to match.
            for ( final Flight flight : (List<Flight>) bpFlights.getFlights() ) {
                notifHelper.cancelFlightNotification( flight.getId() );
            }
            ShortcutHelper.INSTANCE.removeBoardingShortcuts( ctx , bpFlights.getBoardingPass().getText() );
            ShortcutHelper.INSTANCE.disableBoardingShortcuts( ctx , bpFlights.getBoardingPass().getText() );
            FlightManagerWidgetProvider.Companion.sendUpdateBroadcast(ctx);
            // Deleting last keeps the stored pass and flights in place while polling,
            // notifications and shortcuts are being cancelled.
            db.getBoardingPassDao().delete(bpFlights.getBoardingPass());
        }

        private BoardingPassHelper()
        {
        }

        /**
         * Exists so that the outer class can build the Companion instance, whose marker argument
         * is null.
         */
        public BoardingPassHelper(final DefaultConstructorMarker d)
        {
            this();
        }
    }

    public static final class BoardingPassCreator implements Parcelable.Creator {
        public BoardingPass createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel,"parcel");
            // Reads in writeToParcel's order. Any nonzero int becomes true. BarcodeFormat.valueOf
            // throws IllegalArgumentException for an unknown format name.
            return new BoardingPass(parcel.readString(), BarcodeFormat.valueOf(parcel.readString()), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        public BoardingPass[] newArray( int i8 ) {
            return new BoardingPass[i8];
        }
    }

    // Default-argument constructor: bits set in n select the default value for that argument
    public BoardingPass(final String s, final BarcodeFormat format, final String s2, final String s3, final boolean b, final int n, final DefaultConstructorMarker d) {
        // The bits map as follows: 0x1 sets text to "", 0x2 sets format to PDF_417, 0x4 sets
        // firstName to "", 0x8 sets lastName to "", and 0x10 sets archived to false. Example: n =
        // 0x1A (0x2 + 0x8 + 0x10) keeps the given text and first name but uses PDF_417, an empty
        // last name and false.
        this( ( ( n & 0x1 ) != 0x0 ) ? "" : s, ( ( n & 0x2 ) != 0x0 ) ? BarcodeFormat.PDF_417 : format, ( ( n & 0x4 ) != 0x0 ) ? "" : s2, ( ( n & 0x8 ) != 0x0 ) ? "" : s3, ( ( n & 0x10 ) != 0x0 ) ? false : b);
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Android finds a Parcelable's creator through this public static field named CREATOR; it is
     * assigned in the static block at the end of the class.
     */
    public static final Parcelable.Creator<BoardingPass> CREATOR;
    public static final BoardingPassHelper Companion = new BoardingPassHelper(null);

    // Copies the pass, keeping the current value for every argument whose bit is set in mask
    public static BoardingPass copyDefault(BoardingPass boardingPass, String text, BarcodeFormat format, String firstName, String lastName, boolean archived, int mask, Object marker) {
        // Example: archiving a pass with copyDefault(bp, null, null, null, null, true, 0xF, null)
        // keeps the text, format and both names and sets archived to true. Leaving a bit clear
        // while passing null for that string makes copy throw.
        return boardingPass.copy((mask & 1) != 0 ? boardingPass.text : text,   (mask & 2) != 0 ? boardingPass.format : format,  (mask & 4) != 0 ? boardingPass.firstName : firstName,( mask & 8) != 0 ? boardingPass.lastName : lastName, (mask & 16) != 0 ? boardingPass.archived : archived);
    }

    static {
        CREATOR = new BoardingPassCreator();
    }
}
