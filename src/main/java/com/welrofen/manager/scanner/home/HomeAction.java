/*
 * Represents each input the home screen's logic can receive as an object of a nested subclass.
 * Inputs that carry no data are singletons reached through INSTANCE. BoardingPassClicked,
 * ImportUri and PhysicalPassScanned carry values and define equals, hashCode and toString over all
 * their fields, so two instances with equal fields compare equal. Every subclass reaches the
 * private base constructor through the public marker overload by passing null.
 */
package com.welrofen.manager.scanner.home;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.os.Bundle;

public abstract class HomeAction {
    private HomeAction() {}

    /**
     * The marker argument is never read. Passing null only selects this overload, which forwards
     * to the private constructor.
     */
    public /* synthetic */ HomeAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * There is no equals override here. The private constructor leaves one INSTANCE, so identity
     * comparison is enough; match on INSTANCE or instanceof.
     */
    public static final class AddPassClicked extends HomeAction {
        public static final AddPassClicked INSTANCE = new AddPassClicked();

        private AddPassClicked() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class ScanPassClicked extends HomeAction {
        public static final ScanPassClicked INSTANCE = new ScanPassClicked();

        private ScanPassClicked() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class ArchivesClicked extends HomeAction {
        public static final ArchivesClicked INSTANCE = new ArchivesClicked();

        private ArchivesClicked() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class SettingsClicked extends HomeAction {
        public static final SettingsClicked INSTANCE = new SettingsClicked();

        private SettingsClicked() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class HelpClicked extends HomeAction {
        public static final HelpClicked INSTANCE = new HelpClicked();

        private HelpClicked() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class RefreshRequested extends HomeAction {
        public static final RefreshRequested INSTANCE = new RefreshRequested();

        private RefreshRequested() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class BackPressed extends HomeAction {
        public static final BackPressed INSTANCE = new BackPressed();

        private BackPressed() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * Carries pass text, a HomeEntryPoint origin and optional Bundle options, and all three take
     * part in equality.
     */
    public static final class BoardingPassClicked extends HomeAction {
        private final String bpText;
        private final Bundle options;
        private final HomeEntryPoint origin;

        /**
         * Default-argument overload: when bit 4 of i is set, options is replaced with null
         * whatever was passed. For example, i = 4 yields BoardingPassClicked(bpText, origin,
         * null). The marker argument is ignored.
         */
        public BoardingPassClicked(String bpText2, HomeEntryPoint origin2, Bundle options2, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(bpText2, origin2, (i & 4) != 0 ? null : options2);
        }

        public final String getBpText() {
            return this.bpText;
        }

        public final Bundle getOptions() {
            return this.options;
        }

        public final HomeEntryPoint getOrigin() {
            return this.origin;
        }

        /**
         * bpText and origin are required and are rejected with an exception when null; options may
         * be null.
         */
        public BoardingPassClicked(String bpText2, HomeEntryPoint origin2, Bundle options2) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(bpText2, "bpText");
            Intrinsics.checkNotNullParameter(origin2, "origin");
            this.bpText = bpText2;
            this.origin = origin2;
            this.options = options2;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BoardingPassClicked)) {
                return false;
            }
            BoardingPassClicked boardingPassClicked = (BoardingPassClicked) other;
            if (!Intrinsics.areEqual((Object) this.bpText, (Object) boardingPassClicked.bpText)) {
                return false;
            }
            // origin is compared by reference, not with equals.
            if (this.origin != boardingPassClicked.origin) {
                return false;
            }
            // areEqual treats two null options as equal and otherwise defers to equals.
            return Intrinsics.areEqual((Object) this.options, (Object) boardingPassClicked.options);
        }

        public int hashCode() {
            // Uses the standard 31-multiplier combination, and a null options contributes 0. For
            // example, a bpText hash of 10, an origin hash of 2 and null options give (10*31+2)*31
            // = 9672.
            int hashCode = ((this.bpText.hashCode() * 31) + this.origin.hashCode()) * 31;
            Bundle bundle = this.options;
            return hashCode + (bundle == null ? 0 : bundle.hashCode());
        }

        public String toString() {
            String str = this.bpText;
            HomeEntryPoint homeEntryPoint = this.origin;
            Bundle bundle = this.options;
            return "BoardingPassClicked(bpText=" + str + ", origin=" + homeEntryPoint + ", options=" + bundle + ")";
        }
    }

    public static final class ImportUri extends HomeAction {
        /**
         * May be null: the constructor checks only uri, and hashCode maps a null origin to 0.
         */
        private final PickedFileSource origin;
        private final Uri uri;

        public ImportUri(Uri uri2, PickedFileSource origin2) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(uri2, "uri");
            this.uri = uri2;
            this.origin = origin2;
        }

        public final PickedFileSource getOrigin() {
            return this.origin;
        }

        public final Uri getUri() {
            return this.uri;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ImportUri)) {
                return false;
            }
            ImportUri importUri = (ImportUri) other;
            if (!Intrinsics.areEqual((Object) this.uri, (Object) importUri.uri)) {
                return false;
            }
            // origin is compared by reference, so two null origins match.
            return this.origin == importUri.origin;
        }

        public int hashCode() {
            // With a null origin the hash is just uri.hashCode() * 31.
            int hashCode = this.uri.hashCode() * 31;
            PickedFileSource pickedFileSource = this.origin;
            return hashCode + (pickedFileSource == null ? 0 : pickedFileSource.hashCode());
        }

        public String toString() {
            Uri uri2 = this.uri;
            PickedFileSource pickedFileSource = this.origin;
            return "ImportUri(uri=" + uri2 + ", origin=" + pickedFileSource + ")";
        }
    }

    public static final class PhysicalPassScanned extends HomeAction {
        private final String scannedText;

        public PhysicalPassScanned(String scannedText2) {
            super((DefaultConstructorMarker) null);
            // The null check and toString both label this field str rather than scannedText.
            Intrinsics.checkNotNullParameter(scannedText2, "str");
            this.scannedText = scannedText2;
        }

        public final String getScannedText() {
            return this.scannedText;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PhysicalPassScanned)) {
                return false;
            }
            // Equality and hash depend only on the scanned text.
            return Intrinsics.areEqual((Object) this.scannedText, (Object) ((PhysicalPassScanned) other).scannedText);
        }

        public int hashCode() {
            return this.scannedText.hashCode();
        }

        public String toString() {
            return "PhysicalPassScanned(str=" + this.scannedText + ")";
        }
    }
}
