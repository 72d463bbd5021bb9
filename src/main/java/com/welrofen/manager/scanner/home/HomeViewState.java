/*
 * Holds a final-field snapshot of home screen data: upcoming and previous flight lists, ad views,
 * a subtitle string and three flags. The four reference fields must be non-null, enforced in the
 * main constructor that copy, copy$default and the marker constructor all reach. New states come
 * from copy or copy$default, which take unchanged fields from an existing state. The marker
 * constructor fills omitted fields with empty lists, an empty string and false.
 */
package com.welrofen.manager.scanner.home;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeViewState {
    private final List adViews;
    private final boolean hasArchives;
    private final boolean hasRemovedAds;
    private final boolean isLoading;
    private final List previousFlights;
    private final String subtitleText;
    private final List upcomingFlights;

    /**
     * Each set bit of i keeps the existing field instead of the argument: 1 upcomingFlights, 2
     * previousFlights, 4 adViews, 8 subtitleText, 16 hasRemovedAds, 32 hasArchives and 64
     * isLoading. For example, i = 63 with isLoading true returns a state equal to this one except
     * that isLoading becomes true. The trailing Object is never read.
     */
    public static /* synthetic */ HomeViewState copy$default(HomeViewState homeViewState, List list, List list2, List list3, String str, boolean z, boolean z2, boolean z3, int i, Object obj) {
        if ((i & 1) != 0) {
            list = homeViewState.upcomingFlights;
        }
        if ((i & 2) != 0) {
            list2 = homeViewState.previousFlights;
        }
        // These locals only carry each chosen value forward to copy and do not change the result.
        List list4 = list2;
        List list5 = list3;
        if ((i & 4) != 0) {
            list5 = homeViewState.adViews;
        }
        List list6 = list5;
        if ((i & 8) != 0) {
            str = homeViewState.subtitleText;
        }
        String str2 = str;
        if ((i & 16) != 0) {
            z = homeViewState.hasRemovedAds;
        }
        boolean z4 = z;
        if ((i & 32) != 0) {
            z2 = homeViewState.hasArchives;
        }
        boolean z5 = z2;
        if ((i & 64) != 0) {
            z3 = homeViewState.isLoading;
        }
        return homeViewState.copy(list, list4, list6, str2, z4, z5, z3);
    }

    /**
     * Builds a new state and leaves this one unchanged, storing the same list references.
     */
    public final HomeViewState copy(List upcomingFlights2, List previousFlights2, List adViews2, String subtitleText2, boolean hasRemovedAds2, boolean hasArchives2, boolean isLoading2) {
        Intrinsics.checkNotNullParameter(upcomingFlights2, "upcomingFlights");
        Intrinsics.checkNotNullParameter(previousFlights2, "previousFlights");
        Intrinsics.checkNotNullParameter(adViews2, "adViews");
        Intrinsics.checkNotNullParameter(subtitleText2, "subtitleText");
        return new HomeViewState(upcomingFlights2, previousFlights2, adViews2, subtitleText2, hasRemovedAds2, hasArchives2, isLoading2);
    }

    public final List getAdViews() {
        return this.adViews;
    }

    public final boolean getHasArchives() {
        return this.hasArchives;
    }

    public final boolean getHasRemovedAds() {
        return this.hasRemovedAds;
    }

    public final List getPreviousFlights() {
        return this.previousFlights;
    }

    public final String getSubtitleText() {
        return this.subtitleText;
    }

    public final List getUpcomingFlights() {
        return this.upcomingFlights;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public HomeViewState(List upcomingFlights2, List previousFlights2, List adViews2, String subtitleText2, boolean hasRemovedAds2, boolean hasArchives2, boolean isLoading2) {
        Intrinsics.checkNotNullParameter(upcomingFlights2, "upcomingFlights");
        Intrinsics.checkNotNullParameter(previousFlights2, "previousFlights");
        Intrinsics.checkNotNullParameter(adViews2, "adViews");
        // An empty subtitle passes; only null is rejected.
        Intrinsics.checkNotNullParameter(subtitleText2, "subtitleText");
        this.upcomingFlights = upcomingFlights2;
        this.previousFlights = previousFlights2;
        this.adViews = adViews2;
        this.subtitleText = subtitleText2;
        this.hasRemovedAds = hasRemovedAds2;
        this.hasArchives = hasArchives2;
        this.isLoading = isLoading2;
    }

    public /* synthetic */ HomeViewState(List list, List list2, List list3, String str, boolean z, boolean z2, boolean z3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit of i replaces its argument with a default: empty lists for bits 1, 2 and 4,
        // an empty string for 8, and false for 16, 32 and 64. So i = 127 builds an all-empty,
        // all-false state whatever values were passed.
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list, (i & 2) != 0 ? CollectionsKt.emptyList() : list2, (i & 4) != 0 ? CollectionsKt.emptyList() : list3, (i & 8) != 0 ? "" : str, (i & 16) != 0 ? false : z, (i & 32) != 0 ? false : z2, (i & 64) != 0 ? false : z3);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeViewState)) {
            return false;
        }
        HomeViewState homeViewState = (HomeViewState) other;
        // Lists compare by their equals, so content rather than identity decides.
        if (!Intrinsics.areEqual((Object) this.upcomingFlights, (Object) homeViewState.upcomingFlights)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.previousFlights, (Object) homeViewState.previousFlights)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.adViews, (Object) homeViewState.adViews)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.subtitleText, (Object) homeViewState.subtitleText)) {
            return false;
        }
        if (this.hasRemovedAds != homeViewState.hasRemovedAds) {
            return false;
        }
        if (this.hasArchives != homeViewState.hasArchives) {
            return false;
        }
        return this.isLoading == homeViewState.isLoading;
    }

    public int hashCode() {
        // Uses the standard 31-multiplier chain over all seven fields in constructor order, with
        // Boolean.hashCode giving 1231 for true and 1237 for false. This keeps it consistent with
        // equals.
        return (((((((((((this.upcomingFlights.hashCode() * 31) + this.previousFlights.hashCode()) * 31) + this.adViews.hashCode()) * 31) + this.subtitleText.hashCode()) * 31) + Boolean.hashCode(this.hasRemovedAds)) * 31) + Boolean.hashCode(this.hasArchives)) * 31) + Boolean.hashCode(this.isLoading);
    }

    public String toString() {
        List list = this.upcomingFlights;
        List list2 = this.previousFlights;
        List list3 = this.adViews;
        String str = this.subtitleText;
        boolean z = this.hasRemovedAds;
        boolean z2 = this.hasArchives;
        boolean z3 = this.isLoading;
        // toString labels the state HomeVS rather than using the class name.
        return "HomeVS(upcomingFlights=" + list + ", previousFlights=" + list2 + ", adViews=" + list3 + ", subtitleText=" + str + ", hasRemovedAds=" + z + ", hasArchives=" + z2 + ", isLoading=" + z3 + ")";
    }
}
