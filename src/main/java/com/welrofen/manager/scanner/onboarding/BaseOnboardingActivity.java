/*
 * Hilt base for the onboarding activity: it builds the activity's dependency component lazily,
 * injects the concrete OnboardingActivity once, and ties the saved-state holder to the activity's
 * lifecycle. The listener registered in the constructor fires during super.onCreate, so injection
 * has happened by the time injectIfNeeded runs. One component manager serves injection,
 * generatedComponent and the saved-state setup. The holder taken in onCreate is cleared in
 * onDestroy.
 */
package com.welrofen.manager.scanner.onboarding;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import di.OnboardingActivity_GeneratedInjector;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseOnboardingActivity extends AppCompatActivity implements GeneratedComponentManager {
    private SavedStateHandleHolder lifecycleHandle;

    /**
     * Package-private, so only classes in this package can extend it; registering here, before any
     * lifecycle callback, lets the listener run on the first onCreate.
     */
    BaseOnboardingActivity() {
        registerContextListener();
    }

    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Inject once the activity's context is available.
                inject();
            }
        });
    }
    private void injectIfNeeded() {
        Application application = getApplication();
        boolean isGeneratedComponentInterface = application instanceof GeneratedComponentManager;
        // The handle is only set when the application implements GeneratedComponentManager. Otherwise it stays null,
        // which onDestroy allows for.
        if (isGeneratedComponentInterface) {
            lifecycleHandle = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default creation extras so view-model
            // saved state can be built from it.
            if (lifecycleHandle.isInvalid()) {
                lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking: the volatile field makes a manager built under the lock visible to
     * other threads, and the second null test stops two threads that both saw null from each
     * creating one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable so a subclass can supply its own manager; it runs at most once, from
     * getComponentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag makes repeated context-available events inject only once; it is set before
        // injecting, so an injection that throws is not attempted again.
        if (!injected) {
            injected = true;
            ((OnboardingActivity_GeneratedInjector) generatedComponent())
                    .injectOnboardingActivity((OnboardingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the default one, which is passed to it as the delegate.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleHandle != null) {
            lifecycleHandle.clear();
        }
    }
}
