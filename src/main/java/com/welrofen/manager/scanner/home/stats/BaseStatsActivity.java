/*
 * Supplies Hilt injection for StatsActivity. The constructor registers a context-available
 * listener, which fires during super.onCreate, and that listener injects the activity once through
 * a component taken from a lazily created ActivityComponentManager. The same manager yields the
 * SavedStateHandleHolder, which onCreate primes with default creation extras and onDestroy clears.
 * The view model factory is wrapped so that Hilt view models can be built.
 */
package com.welrofen.manager.scanner.home.stats;

import di.ActivityComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base of StatsActivity: builds the activity component and injects the activity.
 */
public abstract class BaseStatsActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Guards the one-time creation of componentManager; because the field is volatile, the
     * unlocked first null check skips the lock once the manager exists.
     */
    private final Object componentLock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager componentManager;

    /**
     * Package-private, so only subclasses in this package, such as StatsActivity, can extend it.
     */
    BaseStatsActivity() {
        registerInjector();
    }

    // Inject as soon as a context is available
    private void registerInjector() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        BaseStatsActivity.this.inject();
                    }
                });
    }

    private void initSavedStateHandleHolder() {
        // The holder is fetched only when the application is itself a generated component manager.
        // Extras are set only while the holder reports itself invalid, so a holder that is already
        // primed keeps its extras.
        if (getApplication() instanceof GeneratedComponentManager
                && (savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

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

    @NonNull
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Injects the activity only once
    protected void inject() {
        // The flag makes repeated context-available callbacks a no-op, so the injected fields are
        // set once per instance.
        if (!injected) {
            injected = true;
            ((ActivityComponent) generatedComponent()).inject((StatsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform factory so view models known to Hilt are built by Hilt's factory and
        // all others fall back to the wrapped default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Read into a local because the holder stays null when onCreate skipped it for an
        // application that is not a generated component manager.
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
