package com.welrofen.manager.scanner.home.stats;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats.StatsState;

// Reference to StatsActivity.render, called with each new model
final class RenderFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p0) {
        // Unwraps the untyped call. A value that is not a StatsState fails with ClassCastException.
        invoke((StatsState) p0);
        return Unit.INSTANCE;
    }

    public final void invoke(StatsState p0) {
        // A null model throws here instead of reaching render.
        Intrinsics.checkNotNullParameter(p0, "p0");
        StatsActivity.renderOn((StatsActivity)this.receiver, p0);
    }

    RenderFunction(Object receiver) {
        super(1, receiver, StatsActivity.class, "render", "render(Lcom/welrofen/manager/scanner/com/flight/manager/scanner/home/stats/StatsState;)V", 0);
    }
}
