package com.welrofen.manager.scanner.home;

import T7.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter that forwards incoming [HomeVE] effects to the activity's [trigger] function.
 */
final class TriggerHandler extends k_2 implements Function1 {

    @Override
    public Object invoke(Object value) {
        this.trigger((HomeVE)value);
        return Unit.INSTANCE;
    }

    /**
     * Arity 1, bound to the given activity, reported as its trigger method.
     */
    TriggerHandler(Object receiver) {
        super(1, receiver, HomeActivity.class, "trigger", "trigger(Lcom/welrofen/manager/scanner/home/HomeVE;)V", 0);
    }

    /**
     * A null effect throws before reaching the activity. A non-HomeVE value fails at the cast in
     * invoke.
     */
    public final void trigger(HomeVE p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        HomeActivity.triggerEvent((HomeActivity)this.t, p0);
    }
}
