/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, which StatsActivity uses to feed
 * each emitted StatsState into render.
 */
package com.welrofen.manager.scanner.home.stats;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

// Observer that forwards each value to the wrapped function
final class RenderObserverWrapper implements Observer, FunctionAdapter {

    private final Function1 function;

    RenderObserverWrapper(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object p0) {
        function.invoke(p0);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        // Two wrappers are equal when their delegates are equal, so wrapping an equal function
        // reference twice gives observers that LiveData treats as the same one. hashCode follows
        // the delegate to stay consistent with this.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            result = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
