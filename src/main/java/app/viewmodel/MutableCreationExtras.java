/*
 * CreationExtras whose get reads its own map, with put added for writing. Each constructor copies
 * the given entries into that map through putAll, so later puts leave the source map unchanged.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class MutableCreationExtras extends CreationExtras {
    @Override
    public Object get(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return getExtras().get(key);
    }

    public final void put(Key key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        getExtras().put(key, value);
    }

    public MutableCreationExtras(Map map) {
        super();
        Intrinsics.checkNotNullParameter(map, "initialExtras");
        getExtras().putAll(map);
    }

    /**
     * Copies the entries currently held by another CreationExtras.
     */
    public MutableCreationExtras(CreationExtras creationExtras) {
        this(creationExtras.getExtras());
    }

    /**
     * Starts from the empty singleton's map.
     */
    public MutableCreationExtras() {
        this(CreationExtras.EmptyCreationExtras.INSTANCE);
    }
}
