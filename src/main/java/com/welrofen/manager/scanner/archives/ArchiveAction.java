/*
 * User actions that ArchivesActivity sends to its view model, built as a closed hierarchy.
 * BoardingPassClicked carries the pass text, its origin and optional transition options.
 * LoadArchives is a stateless singleton that asks for the list to be loaded. Value equality on the
 * data class lets identical clicks compare equal.
 */
package com.welrofen.manager.scanner.archives;

import android.os.Bundle;

import com.welrofen.manager.scanner.home.HomeEntryPoint;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ArchiveAction {

    public static final class BoardingPassClicked extends ArchiveAction {
        private final String bpText;
        private final HomeEntryPoint origin;
        private final Bundle options;

        /**
         * bpText and origin must be non-null; options may be null when no transition bundle is
         * available.
         */
        public BoardingPassClicked(String bpText, HomeEntryPoint origin, Bundle options) {
            super(null);
            Intrinsics.checkNotNullParameter(bpText, "bpText");
            Intrinsics.checkNotNullParameter(origin, "origin");
            this.bpText = bpText;
            this.origin = origin;
            this.options = options;
        }

        public final String getBpText() {
            return this.bpText;
        }

        public final Bundle getOptions() {
            return this.options;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BoardingPassClicked)) {
                return false;
            }
            BoardingPassClicked boardingPassClicked = (BoardingPassClicked) obj;
            // origin is compared by reference, while bpText and options use null-safe equals.
            if (!Intrinsics.areEqual(this.bpText, boardingPassClicked.bpText) || this.origin != boardingPassClicked.origin || !Intrinsics.areEqual(this.options, boardingPassClicked.options)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination. A null options adds 0, so two clicks that differ
            // only by null options hash the same.
            int hashCode = ((this.bpText.hashCode() * 31) + this.origin.hashCode()) * 31;
            Bundle bundle = this.options;
            return hashCode + (bundle == null ? 0 : bundle.hashCode());
        }

        @Override
        public String toString() {
            return "BoardingPassClicked(bpText=" + this.bpText + ", origin=" + this.origin + ", options=" + this.options + ')';
        }
    }

    public static final class LoadArchives extends ArchiveAction {
        /**
         * Has no fields, so this single instance stands for every LoadArchives request.
         */
        public static final LoadArchives INSTANCE = new LoadArchives();

        private LoadArchives() {
            super(null);
        }
    }

    public ArchiveAction(DefaultConstructorMarker marker) {
        this();
    }

    private ArchiveAction() {
    }
}
