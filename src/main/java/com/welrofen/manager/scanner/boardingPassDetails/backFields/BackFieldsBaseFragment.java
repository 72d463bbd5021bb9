package com.welrofen.manager.scanner.boardingPassDetails.backFields;

import base.BaseBottomSheetFragment;

import U6.a_2;

import a7.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import Y6.g_2;

/**
 * Fragment base class that wraps the context and injects members once on attach.
 */
public abstract class BackFieldsBaseFragment extends BaseBottomSheetFragment implements a7.b_2 {
  /**
   * Volatile with double-checked locking, so only one component manager is created.
   */
  private volatile g_2 componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean injected = false;

  private boolean hasHiltContext;

  @Override
  public final Object f() {
    return getComponentManager().f();
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  public final g_2 getComponentManager() {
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
      // Built once; later attaches reuse the same wrapper.
      contextWrapper = g_2.b(super.getContext(), this);
      hasHiltContext = a_2.a(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Re-attaching to a different activity fails; the fragment must not be retained.
    a7.c_2.d(wrapper == null || g_2.d(wrapper) == activity,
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
    // Returns null only when there is no base context and the stored flag is false.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  protected void inject() {
    // The flag keeps both onAttach overloads from injecting twice.
    if (!injected) {
      injected = true;
      ((BackFieldsFragmentInjector) f()).injectFragment((BackFieldsFragment) d_2.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Page inflation then uses the wrapped context instead of the plain one.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return X6.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
