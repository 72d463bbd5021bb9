package app.mvi;

import i7.h_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin Function1 to h_2 so a lambda can be passed where h_2 is expected.
 */
public final class FunctionAdapter implements h_2 {
    private final Function1 function;

    public FunctionAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    /**
     * Forwards the argument unchanged and returns the function's result.
     */
    @Override
    public final Object apply(Object p0) {
        return this.function.invoke(p0);
    }
}
