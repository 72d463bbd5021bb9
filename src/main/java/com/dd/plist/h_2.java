/*
 * Turns NSDictionary.m into a Predicate over strings, with the dictionary captured at construction
 * as its first argument. test casts its argument to String, so any other type throws
 * ClassCastException. and, negate and or delegate to the library's default combinators.
 */
package com.dd.plist;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class h_2 implements Predicate {
    public final NSDictionary a;

    public h_2(NSDictionary dictionary) {
        this.a = dictionary;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return NSDictionary.m(this.a, (String) obj);
    }

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }
}
