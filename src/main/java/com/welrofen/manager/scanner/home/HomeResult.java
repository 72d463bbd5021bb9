/*
 * Represents results as objects of nested subclasses, one per kind. LoadStarted, ScreenReset,
 * DialogDismissed, ImportCancelled and ImportFinished carry no data and compare by identity. The
 * others hold values and define field-wise equals, hashCode and toString. ScreenLoadResult bundles
 * flight lists, ad views and an archive flag, the same fields HomeViewState holds, and offers copy
 * plus a bitmask-driven copy$default for changing some fields. Every subclass reaches the private
 * base constructor through the public marker overload with null.
 */
package com.welrofen.manager.scanner.home;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

public abstract class HomeResult {
    private HomeResult() {}

    /**
     * The marker is ignored. Passing null only picks this overload so nested classes can chain to
     * the private constructor.
     */
    public /* synthetic */ HomeResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class LoadStarted extends HomeResult {
        /**
         * There is no equals override: the private constructor leaves INSTANCE as the only object,
         * so identity is the comparison.
         */
        public static final LoadStarted INSTANCE = new LoadStarted();

        private LoadStarted() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * Holds the same required Intent and optional Bundle pair as NavigateToIntentEffect, with the
     * same equality and hashing.
     */
    public static final class NavigateToIntentResult extends HomeResult {
        private final Intent intent;
        private final Bundle options;

        /**
         * intent is required and null-checked; options may be null.
         */
        public NavigateToIntentResult(Intent intent2, Bundle options2) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(intent2, "intent");
            this.intent = intent2;
            this.options = options2;
        }

        public final Intent getIntent() {
            return this.intent;
        }

        public final Bundle getOptions() {
            return this.options;
        }

        /**
         * Default-argument overload: when bit 2 of i is set, options is replaced with null
         * regardless of the argument, so i = 2 gives NavigateToIntentResult(intent, null). No
         * other bit is read.
         */
        public NavigateToIntentResult(Intent intent2, Bundle options2, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(intent2, (i & 2) != 0 ? null : options2);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateToIntentResult)) {
                return false;
            }
            NavigateToIntentResult navigateToIntentResult = (NavigateToIntentResult) other;
            if (!Intrinsics.areEqual((Object) this.intent, (Object) navigateToIntentResult.intent)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.options, (Object) navigateToIntentResult.options);
        }

        public int hashCode() {
            // A null options adds 0. Otherwise the Bundle's hashCode is added after the intent
            // hash is multiplied by 31.
            int hashCode = this.intent.hashCode() * 31;
            Bundle bundle = this.options;
            return hashCode + (bundle == null ? 0 : bundle.hashCode());
        }

        public String toString() {
            Intent intent2 = this.intent;
            Bundle bundle = this.options;
            return "NavigateToIntentResult(intent=" + intent2 + ", options=" + bundle + ")";
        }
    }

    public static final class ScreenReset extends HomeResult {
        public static final ScreenReset INSTANCE = new ScreenReset();

        private ScreenReset() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class DialogDismissed extends HomeResult {
        public static final DialogDismissed INSTANCE = new DialogDismissed();

        private DialogDismissed() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * The lists are raw types, so nothing here restricts their elements, and all three must be
     * non-null.
     */
    public static final class ScreenLoadResult extends HomeResult {
        private final List adViews;
        private final boolean hasArchives;
        private final List previousFlights;
        private final List upcomingFlights;

        /**
         * Bitmask-driven copy: each set bit keeps the matching field from screenLoadResult and
         * ignores the argument. Bit 1 is upcomingFlights, 2 previousFlights, 4 adViews and 8
         * hasArchives. For example, i = 5 keeps upcomingFlights and adViews and takes
         * previousFlights and hasArchives from the arguments, while i = 15 yields a
         * field-for-field copy. The trailing Object is never read.
         */
        public static /* synthetic */ ScreenLoadResult copy$default(ScreenLoadResult screenLoadResult, List list, List list2, List list3, boolean z, int i, Object obj) {
            if ((i & 1) != 0) {
                list = screenLoadResult.upcomingFlights;
            }
            if ((i & 2) != 0) {
                list2 = screenLoadResult.previousFlights;
            }
            if ((i & 4) != 0) {
                list3 = screenLoadResult.adViews;
            }
            if ((i & 8) != 0) {
                z = screenLoadResult.hasArchives;
            }
            // The result still goes through copy, so a null list that no mask bit replaced throws
            // there.
            return screenLoadResult.copy(list, list2, list3, z);
        }

        /**
         * Builds a new instance and leaves this one unchanged. The same list references are
         * stored, not duplicated.
         */
        public final ScreenLoadResult copy(List upcomingFlights2, List previousFlights2, List adViews2, boolean hasArchives2) {
            Intrinsics.checkNotNullParameter(upcomingFlights2, "upcomingFlights");
            Intrinsics.checkNotNullParameter(previousFlights2, "previousFlights");
            Intrinsics.checkNotNullParameter(adViews2, "adViews");
            return new ScreenLoadResult(upcomingFlights2, previousFlights2, adViews2, hasArchives2);
        }

        public final List getAdViews() {
            return this.adViews;
        }

        public final boolean getHasArchives() {
            return this.hasArchives;
        }

        public final List getPreviousFlights() {
            return this.previousFlights;
        }

        public final List getUpcomingFlights() {
            return this.upcomingFlights;
        }

        /**
         * Null lists are rejected with an exception, but an empty list is allowed.
         */
        public ScreenLoadResult(List upcomingFlights2, List previousFlights2, List adViews2, boolean hasArchives2) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(upcomingFlights2, "upcomingFlights");
            Intrinsics.checkNotNullParameter(previousFlights2, "previousFlights");
            Intrinsics.checkNotNullParameter(adViews2, "adViews");
            this.upcomingFlights = upcomingFlights2;
            this.previousFlights = previousFlights2;
            this.adViews = adViews2;
            this.hasArchives = hasArchives2;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ScreenLoadResult)) {
                return false;
            }
            ScreenLoadResult screenLoadResult = (ScreenLoadResult) other;
            // Lists compare element by element through their equals. Two different list objects
            // holding the same flights in the same order are therefore equal.
            if (!Intrinsics.areEqual((Object) this.upcomingFlights, (Object) screenLoadResult.upcomingFlights)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.previousFlights, (Object) screenLoadResult.previousFlights)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.adViews, (Object) screenLoadResult.adViews)) {
                return false;
            }
            return this.hasArchives == screenLoadResult.hasArchives;
        }

        public int hashCode() {
            // Uses the standard 31-based combination ending with Boolean.hashCode, which is 1231
            // for true and 1237 for false. With three empty lists, each hashing to 1, and
            // hasArchives false, the result is ((1*31+1)*31+1)*31+1237 = 32020.
            return (((((this.upcomingFlights.hashCode() * 31) + this.previousFlights.hashCode()) * 31) + this.adViews.hashCode()) * 31) + Boolean.hashCode(this.hasArchives);
        }

        public String toString() {
            List list = this.upcomingFlights;
            List list2 = this.previousFlights;
            List list3 = this.adViews;
            boolean z = this.hasArchives;
            return "ScreenLoadResult(upcomingFlights=" + list + ", previousFlights=" + list2 + ", adViews=" + list3 + ", hasArchives=" + z + ")";
        }
    }

    /**
     * Mirrors ShowImportProgressEffect: one required filename alone decides equality.
     */
    public static final class ShowImportProgressResult extends HomeResult {
        private final String filename;

        public ShowImportProgressResult(String filename2) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(filename2, "filename");
            // Only null is rejected; an empty filename is accepted.
            this.filename = filename2;
        }

        public final String getFilename() {
            return this.filename;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowImportProgressResult)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.filename, (Object) ((ShowImportProgressResult) other).filename);
        }

        public int hashCode() {
            return this.filename.hashCode();
        }

        public String toString() {
            return "ShowImportProgressResult(filename=" + this.filename + ")";
        }
    }

    public static final class ImportCancelled extends HomeResult {
        public static final ImportCancelled INSTANCE = new ImportCancelled();

        private ImportCancelled() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class ImportFinished extends HomeResult {
        public static final ImportFinished INSTANCE = new ImportFinished();

        private ImportFinished() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class PassInsertedResult extends HomeResult {
        private final int nbOfInsert;

        public PassInsertedResult(int nbOfInsert2) {
            super((DefaultConstructorMarker) null);
            // No range check is made, so zero or negative counts are stored as given.
            this.nbOfInsert = nbOfInsert2;
        }

        public final int getNbOfInsert() {
            return this.nbOfInsert;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PassInsertedResult)) {
                return false;
            }
            return this.nbOfInsert == ((PassInsertedResult) other).nbOfInsert;
        }

        public int hashCode() {
            // The hash is the count itself, which matches equals on nbOfInsert.
            return this.nbOfInsert;
        }

        public String toString() {
            return "PassInsertedResult(nbOfInsert=" + this.nbOfInsert + ")";
        }
    }

    public static final class ShowCropDialogResult extends HomeResult {
        private final Uri imageUri;

        public ShowCropDialogResult(Uri imageUri2) {
            super((DefaultConstructorMarker) null);
            // A null image Uri throws, and equality and hash use the Uri alone.
            Intrinsics.checkNotNullParameter(imageUri2, "imageUri");
            this.imageUri = imageUri2;
        }

        public final Uri getImageUri() {
            return this.imageUri;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowCropDialogResult)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.imageUri, (Object) ((ShowCropDialogResult) other).imageUri);
        }

        public int hashCode() {
            return this.imageUri.hashCode();
        }

        public String toString() {
            return "ShowCropDialogResult(imageUri=" + this.imageUri + ")";
        }
    }
}
