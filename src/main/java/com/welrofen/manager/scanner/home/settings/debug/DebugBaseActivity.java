/*
 * Wires DebugActivity into Hilt dependency injection. The constructor registers a
 * context-available listener, which ComponentActivity fires inside its onCreate, so fields are
 * injected before subclass code runs after super.onCreate. The component manager is created
 * lazily, at most once. onCreate then takes the saved-state handle holder, and onDestroy clears
 * it.
 */
package com.welrofen.manager.scanner.home.settings.debug;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.di.InjectableComponent;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class DebugBaseActivity extends AppCompatActivity implements
        GeneratedComponentManager {
  private SavedStateHandleHolder componentManager;

  /**
   * volatile lets the double-checked lock publish a fully built manager to other threads.
   */
  private volatile ActivityComponentManager generatedComponent;

  private final Object componentLock = new Object();

  /**
   * Limits injection to one call per instance, even if the listener fires again.
   */
  private boolean injected = false;

  DebugBaseActivity() {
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
    // If the Application is not a component manager, componentManager stays null, and onDestroy
    // skips clearing it.
    if (application instanceof GeneratedComponentManager) {
      componentManager = getGeneratedComponent().getSavedStateHandleHolder();
      if (componentManager.isInvalid()) {
        // A holder reported invalid gets the default view-model creation extras before it is used.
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
   * Protected so a subclass can supply a different manager; getGeneratedComponent calls it only
   * once.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The cast requires the instance to be a DebugActivity; any other subclass would fail there with
   * a ClassCastException.
   */
  protected void injectActivity() {
    if (!injected) {
        injected = true;
        ((InjectableComponent) generatedComponent()).injectDebugActivity((DebugActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getGeneratedComponent().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass's default factory is passed to Hilt's activity factory as the delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point field injection has already happened through the
    // context listener.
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
