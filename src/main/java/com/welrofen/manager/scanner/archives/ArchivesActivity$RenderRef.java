package com.welrofen.manager.scanner.archives;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import common.ArchiveViewState;

/**
 * Bound reference to the receiving activity's private render. invoke casts to ArchiveViewState, so any
 * other type throws ClassCastException, and a null argument is rejected.
 */
final class ArchivesActivity$RenderRef extends FunctionReferenceImpl implements Function1 {
    ArchivesActivity$RenderRef(Object obj) {
        super(1, obj, ArchivesActivity.class, "render", "render(Lcommon/ArchiveViewState;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ArchiveViewState) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ArchiveViewState p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ArchivesActivity.access$render((ArchivesActivity) this.receiver, p0);
    }
}
