/*
 * Provides dependency-injection setup for SettingsActivity. Injection starts from a
 * context-available callback, the component manager is built lazily under a lock, and onCreate
 * obtains the saved-state handle holder that onDestroy later clears. The holder is fetched only
 * when the application implements GeneratedComponentManager, and it receives the default
 * view-model creation extras when it reports itself invalid. getDefaultViewModelProviderFactory
 * sends view-model creation through Hilt's activity factory, which wraps the inherited default
 * factory.
 */
package com.welrofen.manager.scanner.home.settings;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import di.SettingsActivityInjector;

/**
 * Same scheme as HomeActivityBase, but casts generatedComponent() to SettingsActivityInjector. Injection runs from
 * the constructor-registered callback, at most once.
 */
public abstract class SettingsActivityBase extends AppCompatActivity implements GeneratedComponentManager {
    private SavedStateHandleHolder componentManagerHolder;
    /**
     * volatile lets the unlocked first check in getComponentManager see a manager that is fully
     * built.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * This flag stops repeated context-available callbacks from injecting more than once.
     */
    private boolean injected = false;

    SettingsActivityBase() {
        registerInjectionCallback();
    }

    private void registerInjectionCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                SettingsActivityBase.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        // The holder is only created when the application implements GeneratedComponentManager. Otherwise onDestroy
        // finds it null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.componentManagerHolder = holder;
            // Only an invalid holder receives the default creation extras; a valid holder keeps
            // the state it already has.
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
            // The flag is set before the injector runs, so a nested call made during injection
            // returns without injecting again.
            this.injected = true;
            ((SettingsActivityInjector) generatedComponent()).inject((SettingsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the inherited default factory, which keeps the framework
        // factory as the base.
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
        // The holder is null when the application is not a GeneratedComponentManager, and this
        // check keeps onDestroy from calling clear on null.
        SavedStateHandleHolder holder = this.componentManagerHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
