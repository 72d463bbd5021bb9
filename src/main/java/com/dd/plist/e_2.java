/*
 * Adapts BinaryPropertyListParser.c to a BiFunction: apply casts both arguments to Integer and
 * forwards them, so a non-Integer argument throws ClassCastException.
 */
package com.dd.plist;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class e_2 implements BiFunction {
    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        return BinaryPropertyListParser.c((Integer) obj, (Integer) obj2);
    }

    public BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }
}
