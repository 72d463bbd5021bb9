package app.di;

import Z6.a_2;

import a7.b_2;

import android.app.Application;

import com.welrofen.manager.scanner.AppSingleton;

public abstract class FlightManagerApplicationBase extends Application implements b_2 {
  private final Y6.d_2 componentManager = new Y6.d_2(new Y6.f_2() {
    @Override
    public Object get() {
      return AppComponent.builder()
          .appModule(new a_2(FlightManagerApplicationBase.this))
          .build();
    }
  });

  private boolean injected = false;

  public final Y6.d_2 getComponentManager() {
    return componentManager;
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before inject runs, so a repeated call skips injection even if the first
      // inject throws.
      injected = true;
      ((AppInjector) f()).inject((AppSingleton) a7.d_2.a(this));
    }
  }

  @Override
  public final Object f() {
    return getComponentManager().f();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so code reached from the base onCreate already sees
    // the injected fields.
    injectIfNecessary();
    super.onCreate();
  }
}
