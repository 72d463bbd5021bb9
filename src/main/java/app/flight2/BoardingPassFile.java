/*
 * Holds a file linked to a boarding pass by the pass text: an id, the pass text, the raw bytes and
 * a file name. The constructor rejects null for the three references. The marker constructor can
 * replace the id with 0. hashCode and toString work on the byte contents.
 */
package app.flight2;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BoardingPassFile {
    private final byte[] bytes;
    private final String bpText;
    private final String filename;
    private final long fileId;

    public BoardingPassFile(final long fileId, final String s, final byte[] array, final String s2) {
        Intrinsics.checkNotNullParameter(s,"bpText");
        Intrinsics.checkNotNullParameter(array,"bytes");
        Intrinsics.checkNotNullParameter(s2,"filename");
        this.fileId = fileId;
        this.bpText = s;
        this.bytes = array;
        this.filename = s2;
    }

    public final String getBpText() {
        return this.bpText;
    }

    public final byte[] getBytes() {
        // Returns the internal array itself, so a caller that changes its elements also changes
        // this object's hashCode and toString output.
        return this.bytes;
    }

    public final long getFileId() {
        return this.fileId;
    }

    public final String getFilename() {
        return this.filename;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if ( !( o instanceof BoardingPassFile ) ) {
            return false;
        }
        final BoardingPassFile boardingPassFile = (BoardingPassFile) o;
        return this.fileId == boardingPassFile.fileId && Intrinsics.areEqual(this.bpText, boardingPassFile.bpText) && Intrinsics.areEqual(this.bytes, boardingPassFile.bytes) && Intrinsics.areEqual(this.filename, boardingPassFile.filename);
    }

    public int hashCode() {
        // Arrays.hashCode hashes the byte contents rather than the array reference. Example: for
        // two arrays holding the same bytes it returns the same value.
        return ( ( ( Long.hashCode(this.fileId) * 31 + this.bpText.hashCode() ) * 31 + Arrays.hashCode(this.bytes) ) * 31 + this.filename.hashCode() );
    }

    public String toString() {
        final StringBuilder r = new StringBuilder("BoardingPassFile(id=");
        r.append(this.fileId);
        r.append(", bpText=");
        r.append(this.bpText);
        r.append(", bytes=");
        // Prints every byte of the file, so the string grows with the file size.
        r.append(Arrays.toString(this.bytes));
        r.append(", filename=");
        r.append(this.filename);
        r.append(")");
        return r.toString();
    }

    // Default-argument constructor: bit 0 of n2 selects the default id
    public BoardingPassFile(final long n, final String s, final byte[] array, final String s2, final int n2, final DefaultConstructorMarker d) {
        // Only bit 0 is read: when it is set the id becomes 0L, and the other arguments are passed
        // through unchanged, still subject to the null checks.
        this( ( n2 & 0x1 ) != 0x0 ? 0L : n, s, array, s2);
    }
}
