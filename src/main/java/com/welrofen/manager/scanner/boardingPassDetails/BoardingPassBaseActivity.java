/*
 * Makes the boarding pass activity injectable through Hilt's activity component. The constructor
 * registers a context-available listener whose inject() call gets the component through
 * getComponentManager() and injects members into this instance as a BpContainerActivity.
 * getComponentManager() builds the ActivityComponentManager lazily and at most once. In onCreate
 * the activity takes the saved-state handle holder from that same manager and gives it the default
 * ViewModel creation extras when it is invalid, and onDestroy clears the holder again. The default
 * ViewModel factory is wrapped so that ViewModels are resolved through the component.
 */
package com.welrofen.manager.scanner.boardingPassDetails;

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

import di.BpContainerActivityComponent;

public abstract class BoardingPassBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * The fast path reads this without the lock, so volatile is what makes a manager built inside
     * the synchronized block visible to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder injectionHelper;

    /**
     * Registering in the constructor puts the listener in place before the activity receives its
     * context, so injection happens as soon as that context exists.
     */
    BoardingPassBaseActivity() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Leaves injectionHelper null when the application is not a GeneratedComponentManager, which
     * is why onDestroy checks it before clearing.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            injectionHelper = getComponentManager().getSavedStateHandleHolder();
            if (injectionHelper.isInvalid()) {
                injectionHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check stops two threads that both saw null outside the lock from
                // each building a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The injected flag turns any repeated context callback into a no-op, so members are injected
     * at most once. The cast succeeds only when the runtime class is BpContainerActivity or a
     * subclass of it. Any other subclass fails here with a ClassCastException.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            BpContainerActivityComponent injector = ((BpContainerActivityComponent) generatedComponent());
            injector.injectBpContainerActivity((BpContainerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate and only when the application implements
        // GeneratedComponentManager.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (injectionHelper != null) {
            injectionHelper.clear();
        }
    }
}
