/*
 * Bound function reference to the receiving activity's private trigger, used to feed the effect
 * stream. invoke casts its argument to ArchiveVE, so other types throw ClassCastException, and
 * rejects null.
 */
package com.welrofen.manager.scanner.archives;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ArchivesActivity$TriggerRef extends FunctionReferenceImpl implements Function1 {
    ArchivesActivity$TriggerRef(Object obj) {
        super(1, obj, ArchivesActivity.class, "trigger", "trigger(Lcom/welrofen/manager/scanner/archives/ArchiveVE;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ArchiveVE) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ArchiveVE p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ArchivesActivity.access$trigger((ArchivesActivity) this.receiver, p0);
    }
}
