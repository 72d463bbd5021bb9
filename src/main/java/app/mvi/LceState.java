/*
 * Models the outcome of a unit of work as a value: Content carries a payload, Loading carries a
 * payload plus a progress flag, and Error carries an optional error payload, a Throwable and
 * optional content. Each of the three kinds here compares, hashes and prints by its fields, so two
 * instances built from equal fields are interchangeable. Subclasses pass null to the marker-taking
 * constructor, which only runs the private no-argument one. MviViewModel builds Error values to
 * feed failures into its reducer.
 */
package app.mvi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LceState {

    public static final class Content extends LceState {
        private final Object contentPacket;

        public Content(Object obj) {
            super(null);
            this.contentPacket = obj;
        }

        public final Object getContentPacket() {
            return this.contentPacket;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Content)) {
                return false;
            }
            Content content = (Content) obj;
            // Intrinsics.areEqual treats two null payloads as equal and otherwise defers to the
            // payload's own equals.
            return Intrinsics.areEqual(this.contentPacket, content.contentPacket);
        }

        @Override
        public int hashCode() {
            Object obj = this.contentPacket;
            // A null payload hashes to 0, which matches how equals treats null.
            if (obj == null) {
                return 0;
            }
            return obj.hashCode();
        }

        @Override
        public String toString() {
            return "Content(contentPacket=" + this.contentPacket + ')';
        }
    }

    public static final class Error extends LceState {
        private final Object errorPacket;
        private final Throwable throwable;
        private final Object contentPacket;

        // Each set bit of the mask replaces the matching argument with its default (null).
        public Error(Object errorPacket, Throwable throwable, Object contentPacket, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // MviViewModel passes mask 5 (bits 1 and 4), so errorPacket and contentPacket become
            // null and only the throwable is kept.
            this((i & 1) != 0 ? null : errorPacket, (i & 2) != 0 ? null : throwable, (i & 4) != 0 ? null : contentPacket);
        }

        public final Throwable getThrowable() {
            return this.throwable;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            Error error = (Error) obj;
            if (!Intrinsics.areEqual(this.errorPacket, error.errorPacket)) {
                return false;
            }
            // Throwable does not override equals, so unless a subclass does, two Errors match only
            // when they hold the same exception instance.
            if (!Intrinsics.areEqual(this.throwable, error.throwable)) {
                return false;
            }
            return Intrinsics.areEqual(this.contentPacket, error.contentPacket);
        }

        @Override
        public int hashCode() {
            Object obj = this.errorPacket;
            // This uses the usual 31-multiplier fold. With a null errorPacket and a null
            // contentPacket, the result is hash(throwable) * 31, because each null field
            // contributes 0.
            int result = (obj == null ? 0 : obj.hashCode()) * 31;
            Throwable th = this.throwable;
            int result2 = (result + (th == null ? 0 : th.hashCode())) * 31;
            Object obj2 = this.contentPacket;
            return result2 + (obj2 != null ? obj2.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Error(errorPacket=" + this.errorPacket + ", throwable=" + this.throwable + ", contentPacket=" + this.contentPacket + ")";
        }

        public Error(Object errorPacket, Throwable throwable, Object contentPacket) {
            super(null);
            this.errorPacket = errorPacket;
            this.throwable = throwable;
            this.contentPacket = contentPacket;
        }
    }

    public static final class Loading extends LceState {
        private final Object loadingPacket;
        private final boolean showProgress;

        public Loading(Object loadingPacket, boolean showProgress) {
            super(null);
            this.loadingPacket = loadingPacket;
            this.showProgress = showProgress;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            Loading loading = (Loading) obj;
            if (!Intrinsics.areEqual(this.loadingPacket, loading.loadingPacket)) {
                return false;
            }
            // Two Loadings with equal payloads but different showProgress values are not equal.
            return this.showProgress == loading.showProgress;
        }

        @Override
        public int hashCode() {
            Object obj = this.loadingPacket;
            // Boolean.hashCode gives 1231 for true and 1237 for false, so a null payload with
            // progress shown hashes to 0 * 31 + 1231 = 1231.
            return (obj == null ? 0 : obj.hashCode()) * 31 + Boolean.hashCode(this.showProgress);
        }

        @Override
        public String toString() {
            return "Loading(loadingPacket=" + this.loadingPacket + ", showProgress=" + this.showProgress + ")";
        }

        // Each set bit of the mask replaces the matching argument with its default (null, true).
        public Loading(Object loadingPacket, boolean showProgress, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // For example, mask 2 forces showProgress to true whatever was passed, and mask 3
            // yields Loading(null, true).
            this((i & 1) != 0 ? null : loadingPacket, (i & 2) != 0 ? true : showProgress);
        }
    }

    private LceState() {
    }

    /**
     * The no-argument constructor is private, so subclasses reach it through this constructor,
     * which they call with a null marker.
     */
    public LceState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
