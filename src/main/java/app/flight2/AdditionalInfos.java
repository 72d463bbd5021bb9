/*
 * Parcelable value object for a titled piece of text tied to a flight id. It carries its own row
 * id and a FileOrigin source. writeToParcel and AdditionalInfosCreator must agree on one field
 * order: two longs, two strings, then the source's enum name. equals, hashCode and toString all
 * cover all five fields.
 */
package app.flight2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdditionalInfos implements Parcelable {
    private final long rowId;
    private final long flightId;
    private final String title;
    private final String content;
    private final FileOrigin source;

    /**
     * Rebuilds an instance by reading the fields in the exact order writeToParcel wrote them.
     * Reordering either side shifts every later value.
     */
    public static final class AdditionalInfosCreator implements Parcelable.Creator{
        @Override
        public AdditionalInfos createFromParcel(Parcel parcel1) {
            Intrinsics.checkNotNullParameter(parcel1,"parcel");
            // FileOrigin.valueOf throws IllegalArgumentException if the parcel holds a name that
            // is not a constant of the enum. Renaming a constant therefore breaks reading parcels
            // written under the old name.
            return new AdditionalInfos(parcel1.readLong(),parcel1.readLong(),parcel1.readString(),parcel1.readString(),FileOrigin.valueOf(parcel1.readString()));
        }
        @Override
        public AdditionalInfos[] newArray(int i8) {
            return new AdditionalInfos[i8];
        }
    }
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AdditionalInfos> CREATOR = new AdditionalInfosCreator();
    /**
     * Title, content and source must be non-null, and the checks throw before any field is set.
     * The two ids accept any long value.
     */
    public AdditionalInfos(final long rowId, final long flightId, final String s, final String s2, final FileOrigin fileOrigin) {
        Intrinsics.checkNotNullParameter(s,"title");
        Intrinsics.checkNotNullParameter(s2,"content");
        Intrinsics.checkNotNullParameter(fileOrigin,"source");
        this.rowId = rowId;
        this.flightId = flightId;
        this.title = s;
        this.content = s2;
        this.source = fileOrigin;
    }

    // Default-argument constructor: bits set in mask select the default value for that argument
    public AdditionalInfos(final long rowId, final long flightId, final String s, final String s2, final FileOrigin fileOrigin, final int mask, final DefaultConstructorMarker marker) {
        // Only two bits matter: bit 0x1 replaces rowId with 0, and bit 0x10 replaces source with
        // USER_ADDED. flightId, title and content have no defaults, so the bits for them are
        // ignored. Example: mask 0x11 with rowId 7 and source set to another origin gives rowId 0
        // and source USER_ADDED. The three-argument constructor then still rejects a null title or
        // content.
        this((mask & 1) != 0 ? 0L : rowId, flightId, s, s2, (mask & 0x10) != 0 ? FileOrigin.USER_ADDED : fileOrigin);
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getRowId() {
        return this.rowId;
    }

    public final String getContent() {
        return this.content;
    }

    public final FileOrigin getSource() {
        return this.source;
    }

    public final long getFlightId() {
        return this.flightId;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!( o instanceof AdditionalInfos )) {
            return false;
        }
        final AdditionalInfos additionalInfos = (AdditionalInfos)o;
        return this.rowId == additionalInfos.rowId && this.flightId == additionalInfos.flightId && Intrinsics.areEqual(this.title, additionalInfos.title) && Intrinsics.areEqual(this.content, additionalInfos.content) && this.source == additionalInfos.source;
    }

    public int hashCode() {
        // Folds the fields in equals order with multiplier 31. The strings and source are
        // dereferenced directly, which relies on the constructor's non-null checks.
        return ( ( ( ( Long.hashCode(this.rowId) * 31 + Long.hashCode(this.flightId) ) * 31 + this.title.hashCode() ) * 31 + this.content.hashCode() ) * 31 + this.source.hashCode() );
    }

    public String toString() {
        // The row id is labelled "_id" here, not "rowId".
        final StringBuilder r = new StringBuilder("AdditionalInfos(_id=");
        r.append(this.rowId);
        r.append(", flightId=");
        r.append(this.flightId);
        r.append(", title=");
        r.append(this.title);
        r.append(", content=");
        r.append(this.content);
        r.append(", source=");
        r.append(this.source);
        r.append(")");
        return r.toString();
    }

    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest,"dest");
        dest.writeLong(rowId);
        dest.writeLong(flightId);
        dest.writeString(title);
        dest.writeString(content);
        // The source is written as its enum name, so the reading side can restore it with valueOf.
        dest.writeString(source.name());
    }
}
