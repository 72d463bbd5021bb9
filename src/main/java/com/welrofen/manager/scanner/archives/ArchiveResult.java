/*
 * Closed hierarchy of outcomes, probably produced while the view model processes archive actions.
 * NavigateToIntentResult carries an Intent and optional start options. ScreenLoadResult carries
 * the archived passes together with the ad views to show among them. Both are value types with
 * field-by-field equals and hashCode, so equal outcomes compare equal.
 */
package com.welrofen.manager.scanner.archives;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ArchiveResult {

    public static final class NavigateToIntentResult extends ArchiveResult {
        private final Intent intent;
        private final Bundle options;

        /**
         * intent is required; bundle may be null and is kept as the start options.
         */
        public NavigateToIntentResult(Intent intent, Bundle bundle) {
            super(null);
            Intrinsics.checkNotNullParameter(intent, "intent");
            this.intent = intent;
            this.options = bundle;
        }

        public final Intent getIntent() {
            return this.intent;
        }

        public final Bundle getOptions() {
            return this.options;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateToIntentResult)) {
                return false;
            }
            NavigateToIntentResult navigateToIntentResult = (NavigateToIntentResult) obj;
            if (!Intrinsics.areEqual(this.intent, navigateToIntentResult.intent) || !Intrinsics.areEqual(this.options, navigateToIntentResult.options)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null options contributes 0 to the hash, so the intent alone decides it in that
            // case.
            int hashCode = this.intent.hashCode() * 31;
            Bundle bundle = this.options;
            return hashCode + (bundle == null ? 0 : bundle.hashCode());
        }

        @Override
        public String toString() {
            return "NavigateToIntentResult(intent=" + this.intent + ", options=" + this.options + ')';
        }
    }

    public static final class ScreenLoadResult extends ArchiveResult {
        private final List adViews;
        private final List archivedPasses;

        /**
         * Both lists must be non-null. They are stored as given, so callers that mutate a list
         * afterwards change this result too.
         */
        public ScreenLoadResult(List archivedPasses, List adViews) {
            super(null);
            Intrinsics.checkNotNullParameter(archivedPasses, "archivedPasses");
            Intrinsics.checkNotNullParameter(adViews, "adViews");
            this.archivedPasses = archivedPasses;
            this.adViews = adViews;
        }

        /**
         * Bit 1 of i keeps the current archivedPasses and bit 2 keeps the current adViews. For
         * example, i = 1 with a new ad list replaces only adViews, and i = 3 returns an equal copy
         * of both. The trailing Object is ignored.
         */
        public static ScreenLoadResult copy$default(ScreenLoadResult screenLoadResult, List list, List list2, int i, Object obj) {
            if ((i & 1) != 0) {
                list = screenLoadResult.archivedPasses;
            }
            if ((i & 2) != 0) {
                list2 = screenLoadResult.adViews;
            }
            return screenLoadResult.copy(list, list2);
        }

        /**
         * Builds a new instance with the given lists instead of changing this one.
         */
        public final ScreenLoadResult copy(List archivedPasses, List adViews) {
            Intrinsics.checkNotNullParameter(archivedPasses, "archivedPasses");
            Intrinsics.checkNotNullParameter(adViews, "adViews");
            return new ScreenLoadResult(archivedPasses, adViews);
        }

        public final List getAdViews() {
            return this.adViews;
        }

        public final List getArchivedPasses() {
            return this.archivedPasses;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ScreenLoadResult)) {
                return false;
            }
            ScreenLoadResult screenLoadResult = (ScreenLoadResult) obj;
            if (!Intrinsics.areEqual(this.archivedPasses, screenLoadResult.archivedPasses) || !Intrinsics.areEqual(this.adViews, screenLoadResult.adViews)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash combines both list hashes, so it changes whenever either list's contents
            // change.
            return (this.archivedPasses.hashCode() * 31) + this.adViews.hashCode();
        }

        @Override
        public String toString() {
            return "ScreenLoadResult(archivedPasses=" + this.archivedPasses + ", adViews=" + this.adViews + ')';
        }
    }

    public ArchiveResult(DefaultConstructorMarker marker) {
        this();
    }

    private ArchiveResult() {
    }
}
