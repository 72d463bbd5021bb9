/*
 * A read-only property delegate that fetches a ViewModel from a ViewModelStoreOwner on the first
 * read and returns the same instance on every later read. The factory is invoked only on that
 * first read. The store key is the given key or, if that is null, a fixed prefix plus the class's
 * canonical name.
 */
package app.ui.components;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ViewModelDelegate implements ReadOnlyProperty {
    /**
     * Filled on the first read and reused afterwards, whatever owner later reads pass in.
     */
    private ViewModel cachedViewModel;
    private final Class clazz;
    private final Function0 factory;
    private final String key;

    public ViewModelDelegate(Class clazz2, Function0 factory2, String key2) {
        Intrinsics.checkNotNullParameter(clazz2, "clazz");
        Intrinsics.checkNotNullParameter(factory2, "factory");
        this.clazz = clazz2;
        this.factory = factory2;
        this.key = key2;
    }

    @Override
    public Object getValue(Object obj, KProperty kProperty) {
        return getOrCreateViewModel((ViewModelStoreOwner) obj, kProperty);
    }

    public ViewModel getOrCreateViewModel(ViewModelStoreOwner thisRef, KProperty<?> kProperty) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(kProperty, "property");
        if (this.cachedViewModel == null) {
            Class clazz2 = this.clazz;
            ViewModelProvider.Factory invoke = (ViewModelProvider.Factory) this.factory.invoke();
            String str = this.key;
            if (str == null) {
                // Without a key, two delegates for the same class on one owner share a single
                // stored ViewModel.
                str = "com.welrofen.manager.scanner.Utils.extFunctions.ViewModelProvider:" + clazz2.getCanonicalName();
            }
            this.cachedViewModel = new androidx.lifecycle.ViewModelProvider(thisRef, invoke).get(str, clazz2);
        }
        ViewModel viewModel = this.cachedViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("value");
            viewModel = null;
        }
        return viewModel;
    }
}
