/*
 * One-off view effects sent from the view model to ArchivesActivity, kept apart from the rendered
 * state so they are acted on once per emission. NavigateToIntentEffect is the only kind defined;
 * ArchivesActivity.trigger starts an activity with its intent and options. Any other subclass
 * reaching trigger throws NoWhenBranchMatchedException.
 */
package com.welrofen.manager.scanner.archives;

import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ArchiveVE {

    public static final class NavigateToIntentEffect extends ArchiveVE {
        private final Intent intent;
        private final Bundle options;

        /**
         * intent must be non-null; a null bundle starts the activity without extra options.
         */
        public NavigateToIntentEffect(Intent intent, Bundle bundle) {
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
            if (!(obj instanceof NavigateToIntentEffect)) {
                return false;
            }
            NavigateToIntentEffect navigateToIntentEffect = (NavigateToIntentEffect) obj;
            if (!Intrinsics.areEqual(this.intent, navigateToIntentEffect.intent) || !Intrinsics.areEqual(this.options, navigateToIntentEffect.options)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = this.intent.hashCode() * 31;
            Bundle bundle = this.options;
            return hashCode + (bundle == null ? 0 : bundle.hashCode());
        }

        @Override
        public String toString() {
            return "NavigateToIntentEffect(intent=" + this.intent + ", options=" + this.options + ')';
        }
    }

    public ArchiveVE(DefaultConstructorMarker marker) {
        this();
    }

    private ArchiveVE() {
    }
}
