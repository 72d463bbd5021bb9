package common;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Immutable snapshot of the archives screen, reduced by ArchivesViewModel and drawn by
 * ArchivesActivity and ArchiveController. A changed state is always a new instance from copy.
 */
public final class ArchiveViewState {
    private final List archivedPasses;
    private final List adViews;
    private final boolean isAdFree;
    private final boolean isLoading;

    /**
     * Each set mask bit keeps one current field: 1 archivedPasses, 2 adViews, 4 isAdFree,
     * 8 isLoading. For example, mask 7 replaces only isLoading.
     */
    public static ArchiveViewState copyWithDefaults(ArchiveViewState state, List archivedPasses, List adViews, boolean isAdFree, boolean isLoading, int mask, Object marker) {
        if ((mask & 1) != 0) {
            archivedPasses = state.archivedPasses;
        }
        if ((mask & 2) != 0) {
            adViews = state.adViews;
        }
        if ((mask & 4) != 0) {
            isAdFree = state.isAdFree;
        }
        if ((mask & 8) != 0) {
            isLoading = state.isLoading;
        }
        return state.copy(archivedPasses, adViews, isAdFree, isLoading);
    }

    public final ArchiveViewState copy(List archivedPasses, List adViews, boolean isAdFree, boolean isLoading) {
        Intrinsics.checkNotNullParameter(archivedPasses, "archivedPasses");
        Intrinsics.checkNotNullParameter(adViews, "adViews");
        return new ArchiveViewState(archivedPasses, adViews, isAdFree, isLoading);
    }

    public final List getArchivedPasses() {
        return this.archivedPasses;
    }

    public final List getAdViews() {
        return this.adViews;
    }

    public final boolean isAdFree() {
        return this.isAdFree;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    /**
     * True while a load runs with no archived pass yet: there is nothing to list, and the loader
     * covers the list. A finished load with no pass is not empty, so the list can say so.
     */
    public final boolean isEmpty() {
        return this.isLoading && this.archivedPasses.isEmpty();
    }

    public ArchiveViewState(List archivedPasses, List adViews, boolean isAdFree, boolean isLoading) {
        Intrinsics.checkNotNullParameter(archivedPasses, "archivedPasses");
        Intrinsics.checkNotNullParameter(adViews, "adViews");
        this.archivedPasses = archivedPasses;
        this.adViews = adViews;
        this.isAdFree = isAdFree;
        this.isLoading = isLoading;
    }

    /**
     * Each set mask bit swaps its argument for a default: an empty list or false.
     */
    public ArchiveViewState(List archivedPasses, List adViews, boolean isAdFree, boolean isLoading, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : archivedPasses, (mask & 2) != 0 ? CollectionsKt.emptyList() : adViews, (mask & 4) != 0 ? false : isAdFree, (mask & 8) != 0 ? false : isLoading);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArchiveViewState)) {
            return false;
        }
        ArchiveViewState state = (ArchiveViewState) other;
        return Intrinsics.areEqual(this.archivedPasses, state.archivedPasses) && Intrinsics.areEqual(this.adViews, state.adViews) && this.isAdFree == state.isAdFree && this.isLoading == state.isLoading;
    }

    @Override
    public int hashCode() {
        return (((((this.archivedPasses.hashCode() * 31) + this.adViews.hashCode()) * 31) + Boolean.hashCode(this.isAdFree)) * 31) + Boolean.hashCode(this.isLoading);
    }

    @Override
    public String toString() {
        return "ArchiveVS(archivedPasses=" + this.archivedPasses + ", adViews=" + this.adViews + ", isAdFree=" + this.isAdFree + ", isLoading=" + this.isLoading + ")";
    }
}
