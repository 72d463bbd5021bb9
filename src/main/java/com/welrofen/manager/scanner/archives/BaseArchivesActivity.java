/*
 * Hilt-style base activity that injects its ArchivesActivity subclass through a lazily created
 * activity component. The constructor registers a context-available listener, so injection runs
 * during super.onCreate, before the subclass's onCreate body. onCreate then fetches the
 * SavedStateHandleHolder and seeds it with view-model creation extras, and onDestroy clears it.
 */
package com.welrofen.manager.scanner.archives;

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

import common.ArchivesActivityInjector;

public abstract class BaseArchivesActivity extends AppCompatActivity implements GeneratedComponentManager {

    private final Object componentLock = new Object();

    /**
     * volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder activityComponentHolder;

    /**
     * Guards against injecting twice if the context-available callback fires more than once.
     */
    private boolean injected = false;

    BaseArchivesActivity() {
        addInjectionListener();
    }

    private void addInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        // The holder is set only when the application implements GeneratedComponentManager. Otherwise it stays null,
        // which onDestroy checks.
        if (getApplication() instanceof GeneratedComponentManager) {
            activityComponentHolder = getComponentManager().getSavedStateHandleHolder();

            // Extras are set only while the holder reports itself invalid, so a holder that
            // already has them keeps them.
            if (activityComponentHolder.isInvalid()) {
                activityComponentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Double-checked locking: the unsynchronized check covers the common case, and the check under
     * componentLock ensures only one manager is ever created.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectActivity() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call is a no-op; the cast assumes
            // the concrete instance is an ArchivesActivity.
            injected = true;
            ((ArchivesActivityInjector) generatedComponent()).injectArchivesActivity((ArchivesActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory so view models get their dependencies from the
        // activity component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager, in which case
        // injectIfNeeded never set a holder.
        if (activityComponentHolder != null) {
            activityComponentHolder.clear();
        }
    }
}
