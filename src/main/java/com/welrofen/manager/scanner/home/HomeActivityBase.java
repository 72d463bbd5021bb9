/*
 * Hilt-style base activity that sets up dependency injection for HomeActivity. The constructor
 * registers a context-available callback, so inject runs once the activity has a context, and the
 * injected flag limits it to a single run. The component manager is created lazily and is shared
 * by generatedComponent and by the saved-state holder setup in onCreate. That setup gives the
 * holder the default view-model creation extras when the holder reports itself invalid, and
 * onDestroy clears the holder if one was obtained.
 */
package com.welrofen.manager.scanner.home;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HomeActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder componentManagerHolder;
    /**
     * volatile lets the unlocked first check in getComponentManager see a manager that is fully
     * built.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * This flag stops a second context-available callback from injecting a second time.
     */
    private boolean injected = false;

    HomeActivityBase() {
        registerInjectionCallback();
    }

    private void registerInjectionCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HomeActivityBase.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        // The holder is only created when the application implements GeneratedComponentManager.
        // Otherwise it stays null, and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.componentManagerHolder = holder;
            // Only an invalid holder receives the default view-model creation extras; a valid
            // holder is left unchanged.
            if (holder.isInvalid()) {
                this.componentManagerHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a nested call made during injection returns at
            // once.
            this.injected = true;
            ((HomeActivityInjector) generatedComponent()).inject((HomeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the inherited default factory, so view models created
        // through this activity can receive injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when injectIfNeeded found an application that does not implement
        // GeneratedComponentManager.
        SavedStateHandleHolder holder = this.componentManagerHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
