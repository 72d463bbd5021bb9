/*
 * Hilt base class for FlightFragment that creates a per-fragment component lazily and injects the
 * fragment's members once, on attach. Both onAttach overloads first set up the wrapped context and
 * then call inject. inject casts the generated component to FlightFragmentInjector and passes the
 * fragment to it. getContext and onGetLayoutInflater hand out contexts wrapped by
 * FragmentComponentManager. The default ViewModel factory is routed through
 * DefaultViewModelFactories.
 */
package app.flight;

import base.BaseBottomSheetFragment;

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

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableFragment extends BaseBottomSheetFragment implements GeneratedComponentManager {
    /**
     * volatile is required for the double-checked locking in getComponentManager to publish a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean contextCreated;
    /**
     * Both onAttach overloads call inject, and this flag limits it to a single injection.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only on the first call. contextCreated records whether the get-context
     * fix is disabled, and getContext relies on it.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext is null, and null is returned unless contextCreated was
        // set earlier.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((FlightFragmentInjector) generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater makes views inflated through it see the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Rejects a second attach to a different activity once a wrapper has already been built.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );

        initContextWrapper();
        inject();
    }

    /**
     * Overridable factory that getComponentManager calls at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
