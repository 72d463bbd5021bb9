/*
 * Binds one BinaryPropertyListParser to the static BinaryPropertyListParser.b. apply passes the
 * captured parser first, then both arguments cast to Integer, so non-Integer arguments throw
 * ClassCastException.
 */
package com.dd.plist;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class f_2 implements BiFunction {
    public final BinaryPropertyListParser a;

    public f_2(BinaryPropertyListParser parser) {
        this.a = parser;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        return BinaryPropertyListParser.b(this.a, (Integer) obj, (Integer) obj2);
    }

    public BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }
}
