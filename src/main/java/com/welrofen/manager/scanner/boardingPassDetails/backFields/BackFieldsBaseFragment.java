/*
 * Base bottom sheet fragment that wires BackFieldsFragment into Hilt's fragment component. On
 * attach it wraps the host context once through FragmentComponentManager and then injects members
 * through BackFieldsFragmentInjector, guarded so that injection happens once. getContext and the
 * layout inflater both hand out the wrapped context, so views and lookups see the component. The
 * default ViewModel factory is wrapped in the same way.
 */
package com.welrofen.manager.scanner.boardingPassDetails.backFields;

import base.BaseBottomSheetFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BackFieldsBaseFragment extends BaseBottomSheetFragment implements GeneratedComponentManager {
  /**
   * Built lazily under componentLock with a double null check; volatile makes the built manager
   * visible to threads that skip the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean injected = false;

  /**
   * Set from the FragmentGetContextFix flag when the wrapper is first built, and read by
   * getContext.
   */
  private boolean hasHiltContext;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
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

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper from the first attach is kept and never rebuilt, so attaching to a different
    // activity would leave it tied to the old one. The precondition throws in that case.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach, super.getContext() is null. In that case null is returned
    // unless hasHiltContext is true, and then the wrapper from the earlier attach is returned.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((BackFieldsFragmentInjector) generatedComponent()).injectFragment((BackFieldsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
