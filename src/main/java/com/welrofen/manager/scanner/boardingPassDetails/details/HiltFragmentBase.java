/*
 * Hilt plumbing for the boarding pass detail fragment. On attach it builds a context wrapper tied
 * to a lazily created FragmentComponentManager and injects the fragment once. getContext and the
 * layout inflater hand out wrapped contexts, and view models get Hilt's default factory.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base class for a fragment that uses Hilt injection.
 */
public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;

    private final Object componentLock = new Object();

    private volatile FragmentComponentManager componentManager;

    private boolean contextFromParent;

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    HiltFragmentBase() {}

    private void initializeComponentContext() {
        // Only the first call builds the wrapper, and later calls keep it; the onAttach(Activity)
        // check relies on this.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With no host context this returns null, unless the FragmentGetContextFix flag recorded
        // at first attach is set; in that case the stored wrapper is still returned.
        if (super.getContext() == null && !this.contextFromParent) return null;
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapper lets views inflated for this fragment see the component through
        // their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Both onAttach overloads call inject, so this flag keeps injection to a single pass per
        // instance.
        if (!this.injected) {
            this.injected = true;
            ((Injector) generatedComponent())
                    .inject(((BoardingPassDetailFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity.
        Preconditions.checkState(currentContext == null
                        || FragmentComponentManager.findActivity(currentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
