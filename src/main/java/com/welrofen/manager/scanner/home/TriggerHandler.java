package com.welrofen.manager.scanner.home;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter that forwards incoming [HomeEffect] effects to the activity's [trigger] function.
 */
final class TriggerHandler extends FunctionReferenceImpl implements Function1 {

    @Override
    public Object invoke(Object value) {
        this.trigger((HomeEffect)value);
        return Unit.INSTANCE;
    }

    /**
     * Arity 1, bound to the given activity, reported as its trigger method.
     */
    TriggerHandler(Object receiver) {
        super(1, receiver, HomeActivity.class, "trigger", "trigger(Lcom/welrofen/manager/scanner/home/HomeEffect;)V", 0);
    }

    /**
     * A null effect throws before reaching the activity. A non-HomeEffect value fails at the cast in
     * invoke.
     */
    public final void trigger(HomeEffect p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        HomeActivity.triggerEvent((HomeActivity)this.receiver, p0);
    }
}
