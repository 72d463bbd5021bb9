/*
 * Represents outputs of the home screen's logic as objects of nested subclasses. Effects that
 * carry no data are singletons reached through INSTANCE and compare by identity.
 * NavigateToIntentEffect, ShowImportProgressEffect, ShowCropDialogEffect, ShowPassInsertedEffect
 * and ErrorDialogEffect hold values and define equals, hashCode and toString over them. Each
 * subclass chains to the private base constructor through the public marker overload with a null
 * marker.
 */
package com.welrofen.manager.scanner.home;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public abstract class HomeEffect {
    private HomeEffect() {}

    /**
     * The marker is never read. It only selects this overload so that subclasses can reach the
     * private constructor.
     */
    public /* synthetic */ HomeEffect(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Singletons here have no equals override, so only the same INSTANCE compares equal. The
     * private constructor keeps INSTANCE the only object.
     */
    public static final class ScrollToTopEffect extends HomeEffect {
        public static final ScrollToTopEffect INSTANCE = new ScrollToTopEffect();

        private ScrollToTopEffect() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * Pairs a required Intent with optional Bundle options, and both count in equality.
     */
    public static final class NavigateToIntentEffect extends HomeEffect {
        private final Intent intent;
        private final Bundle options;

        public NavigateToIntentEffect(Intent intent2, Bundle options2) {
            super((DefaultConstructorMarker) null);
            // A null intent throws here, so getIntent never returns null. options is stored
            // unchecked and may be null.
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

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateToIntentEffect)) {
                return false;
            }
            NavigateToIntentEffect navigateToIntentEffect = (NavigateToIntentEffect) other;
            if (!Intrinsics.areEqual((Object) this.intent, (Object) navigateToIntentEffect.intent)) {
                return false;
            }
            // Two null options compare equal through areEqual.
            return Intrinsics.areEqual((Object) this.options, (Object) navigateToIntentEffect.options);
        }

        public int hashCode() {
            // Null options adds 0, leaving intent.hashCode() * 31. For example, an intent hash of
            // 7 with null options gives 217.
            int hashCode = this.intent.hashCode() * 31;
            Bundle bundle = this.options;
            return hashCode + (bundle == null ? 0 : bundle.hashCode());
        }

        public String toString() {
            Intent intent2 = this.intent;
            Bundle bundle = this.options;
            return "NavigateToIntentEffect(intent=" + intent2 + ", options=" + bundle + ")";
        }
    }

    public static final class ShowRemoveAdsEffect extends HomeEffect {
        public static final ShowRemoveAdsEffect INSTANCE = new ShowRemoveAdsEffect();

        private ShowRemoveAdsEffect() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class HideKeyboardEffect extends HomeEffect {
        public static final HideKeyboardEffect INSTANCE = new HideKeyboardEffect();

        private HideKeyboardEffect() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class ShowLoadingEffect extends HomeEffect {
        public static final ShowLoadingEffect INSTANCE = new ShowLoadingEffect();

        private ShowLoadingEffect() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class ClosePageEffect extends HomeEffect {
        public static final ClosePageEffect INSTANCE = new ClosePageEffect();

        private ClosePageEffect() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class ShowImportProgressEffect extends HomeEffect {
        private final String filename;

        public ShowImportProgressEffect(String filename2) {
            super((DefaultConstructorMarker) null);
            // An empty filename passes this check; only null is rejected.
            Intrinsics.checkNotNullParameter(filename2, "filename");
            this.filename = filename2;
        }

        public final String getFilename() {
            return this.filename;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowImportProgressEffect)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.filename, (Object) ((ShowImportProgressEffect) other).filename);
        }

        /**
         * Hash and equality follow the filename string only.
         */
        public int hashCode() {
            return this.filename.hashCode();
        }

        public String toString() {
            return "ShowImportProgressEffect(filename=" + this.filename + ")";
        }
    }

    public static final class ShowCropDialogEffect extends HomeEffect {
        private final Uri imageUri;

        public ShowCropDialogEffect(Uri imageUri2) {
            super((DefaultConstructorMarker) null);
            // A null image Uri is rejected, and equality and hash follow the Uri alone.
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
            if (!(other instanceof ShowCropDialogEffect)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.imageUri, (Object) ((ShowCropDialogEffect) other).imageUri);
        }

        public int hashCode() {
            return this.imageUri.hashCode();
        }

        public String toString() {
            return "ShowCropDialogEffect(imageUri=" + this.imageUri + ")";
        }
    }

    public static final class ShowPassInsertedEffect extends HomeEffect {
        private final int nbOfInsert;

        public ShowPassInsertedEffect(int nbOfInsert2) {
            super((DefaultConstructorMarker) null);
            // Any int is accepted, including zero or negative counts, since no range check is
            // made.
            this.nbOfInsert = nbOfInsert2;
        }

        public final int getNbOfInsert() {
            return this.nbOfInsert;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowPassInsertedEffect)) {
                return false;
            }
            return this.nbOfInsert == ((ShowPassInsertedEffect) other).nbOfInsert;
        }

        public int hashCode() {
            // The hash is the count itself, so equal counts hash alike, as equals requires.
            return this.nbOfInsert;
        }

        public String toString() {
            return "ShowPassInsertedEffect(nbOfInsert=" + this.nbOfInsert + ")";
        }
    }

    public static final class ErrorDialogEffect extends HomeEffect {
        /**
         * May be null: the constructor does not check it, and both equals and hashCode handle
         * null.
         */
        private final Throwable error;

        public ErrorDialogEffect(Throwable error2) {
            super((DefaultConstructorMarker) null);
            this.error = error2;
        }

        public final Throwable getError() {
            return this.error;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ErrorDialogEffect)) {
                return false;
            }
            // Errors are compared with their equals, which Throwable inherits from Object. Two
            // separately created errors with the same message are therefore unequal unless their
            // class overrides equals.
            return Intrinsics.areEqual((Object) this.error, (Object) ((ErrorDialogEffect) other).error);
        }

        public int hashCode() {
            Throwable th = this.error;
            // A null error hashes to 0, so two null-error effects are equal and hash alike.
            if (th == null) {
                return 0;
            }
            return th.hashCode();
        }

        public String toString() {
            return "ErrorDialogEffect(error=" + this.error + ")";
        }
    }
}
