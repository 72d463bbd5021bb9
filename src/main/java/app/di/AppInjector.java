package app.di;

import com.welrofen.manager.scanner.AppSingleton;

/**
 * FlightManagerApplicationBase casts the application component to this type.
 */
public interface AppInjector {
  void inject(AppSingleton singleton);
}
