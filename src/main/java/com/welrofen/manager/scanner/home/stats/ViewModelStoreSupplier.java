/*
 * Wraps an activity as the no-argument function that ViewModelLazy calls to get the
 * ViewModelStore. The view model StatsActivity obtains therefore lives in that activity's store
 * and survives its configuration changes.
 */
package com.welrofen.manager.scanner.home.stats;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {

    final ComponentActivity activity;

    public ViewModelStoreSupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return this.getViewModelStore();
    }

    public final ViewModelStore getViewModelStore() {
        return this.activity.getViewModelStore();
    }

}
