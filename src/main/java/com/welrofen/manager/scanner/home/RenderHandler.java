package com.welrofen.manager.scanner.home;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter that forwards incoming [HomeViewState] states to the activity's [render] function.
 */
final class RenderHandler extends FunctionReferenceImpl implements Function1 {

    @Override
    public Object invoke(Object value) {
        this.render((HomeViewState)value);
        return Unit.INSTANCE;
    }

    /**
     * Arity 1, bound to the given activity, reported as its render method.
     */
    RenderHandler(Object receiver) {
        super(1, receiver, HomeActivity.class, "render", "render(Lcom/welrofen/manager/scanner/home/HomeViewState;)V", 0);
    }

    /**
     * A null state throws before reaching the activity. A non-HomeViewState value fails at the cast in
     * invoke.
     */
    public final void render(HomeViewState p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        HomeActivity.renderState((HomeActivity)this.receiver, p0);
    }
}
