/*
 * Application base that creates the root component on demand and injects the application object
 * once, at the start of onCreate.
 */
package app.di;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Application;

import com.welrofen.manager.scanner.AppSingleton;

public abstract class FlightManagerApplicationBase extends Application implements GeneratedComponentManager<Object> {
  /**
   * The supplier runs on the first generatedComponent() call, and ApplicationComponentManager
   * keeps the component it returns.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return AppComponent.builder()
          .appModule(new ApplicationContextModule(FlightManagerApplicationBase.this))
          .build();
    }
  });

  private boolean injected = false;

  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before injecting, so any repeated call does nothing. Both casts throw
      // ClassCastException unless the component implements AppInjector and this object is an
      // AppSingleton.
      injected = true;
      ((AppInjector) generatedComponent()).inject((AppSingleton) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    injectIfNecessary();
    super.onCreate();
  }
}
