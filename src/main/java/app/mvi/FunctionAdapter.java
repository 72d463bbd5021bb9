package app.mvi;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin Function1 to Rx Function so a lambda can be passed where Function is expected.
 */
public final class FunctionAdapter implements Function {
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
