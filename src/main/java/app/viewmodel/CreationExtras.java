/*
 * Key-indexed bag of extra values passed to a ViewModel factory. Subclasses decide how get
 * resolves a key. The insertion-ordered map drives equals, hashCode and toString, so two instances
 * with the same entries are equal whatever their subclass.
 */
package app.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CreationExtras {

    public static final Companion Companion = new Companion(null);
    /**
     * Raw map whose keys are Key instances; its insertion order shows in toString.
     */
    private final Map extras = new LinkedHashMap();

    public interface Key {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public abstract Object get(Key key);

    public final Map getExtras() {
        return this.extras;
    }

    /**
     * get returns null for every key without consulting the map.
     */
    public static final class EmptyCreationExtras extends CreationExtras {
        public static final EmptyCreationExtras INSTANCE = new EmptyCreationExtras();

        private EmptyCreationExtras() {
        }

        @Override
        public Object get(Key key) {
            Intrinsics.checkNotNullParameter(key, "key");
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // For example, an empty MutableCreationExtras equals EmptyCreationExtras.INSTANCE.
        return (obj instanceof CreationExtras) && Intrinsics.areEqual(this.extras, ((CreationExtras) obj).extras);
    }

    @Override
    public int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public String toString() {
        return "CreationExtras(extras=" + this.extras + ')';
    }
}
