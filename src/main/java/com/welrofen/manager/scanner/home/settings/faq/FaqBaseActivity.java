/*
 * Wires FaqActivity into Hilt dependency injection. A listener added in the constructor injects
 * fields when ComponentActivity dispatches context availability during its onCreate, so
 * FaqActivity's tracker is set before code after super.onCreate uses it. The component manager is
 * built lazily behind a lock. onCreate takes the saved-state handle holder, and onDestroy clears
 * it.
 */
package com.welrofen.manager.scanner.home.settings.faq;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.faq.FaqInjector;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class FaqBaseActivity extends AppCompatActivity implements
        GeneratedComponentManager {
  private SavedStateHandleHolder componentManager;

  /**
   * volatile is required for the double-checked lock in getGeneratedComponent to publish a fully
   * constructed manager.
   */
  private volatile ActivityComponentManager generatedComponent;

  private final Object componentLock = new Object();

  /**
   * Keeps injection to a single call per instance.
   */
  private boolean injected = false;

  FaqBaseActivity() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  private void inject() {
    Application application = getApplication();
    // Without a component-manager Application, componentManager remains null and onDestroy does
    // nothing to it.
    if (application instanceof GeneratedComponentManager) {
      componentManager = getGeneratedComponent().getSavedStateHandleHolder();
      // An invalid holder receives the default view-model creation extras first.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getGeneratedComponent() {
    // Create the component manager once, guarded by a double-checked lock
    if (generatedComponent == null) {
      synchronized (componentLock) {
        if (generatedComponent == null) {
          generatedComponent = createComponentManager();
        }
      }
    }
    return generatedComponent;
  }

  /**
   * Protected, so a subclass can return another manager; the lock ensures it is called only once.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The cast requires this instance to be a FaqActivity; any other subclass would throw a
   * ClassCastException.
   */
  protected void injectActivity() {
    if (!injected) {
        injected = true;
        ((FaqInjector) generatedComponent()).inject((FaqActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getGeneratedComponent().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory receives the superclass's default factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has already happened inside super.onCreate through the context listener; this step
    // only sets up the saved-state holder.
    inject();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
      componentManager.clear();
    }
  }
}
