/*
 * Creates a ViewModel through a factory, trying the KClass-with-extras overload first. An
 * AbstractMethodError from a factory that lacks an overload moves the call down the chain.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public abstract class ViewModelCreationKt {
    public static final ViewModel createViewModel(ViewModelProvider.Factory factory, KClass modelClass, CreationExtras extras) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");

        try {
            return factory.create(modelClass, extras);
        } catch (AbstractMethodError e) {
            // Factories that do not implement the newer overloads fall back to the older ones
            try {
                return factory.create(JvmClassMappingKt.getJavaClass(modelClass), extras);
            } catch (AbstractMethodError e2) {
                // Last step: the Class-only overload receives no extras at all.
                return factory.create(JvmClassMappingKt.getJavaClass(modelClass));
            }
        }
    }
}
