/*
 * Declares the fragment component as one abstract type that carries Hilt's fragment entry point
 * and the injector interfaces of several fragment types. A fragment's Hilt base casts the
 * component to the type it needs.
 */
package app.di;

import app.analytics.AnalyticsFragment;
import app.flight.FlightFragmentInjector;
import app.settings.SettingsListener;

import com.welrofen.manager.scanner.boardingPassDetails.backFields.BackFieldsFragmentInjector;
import com.welrofen.manager.scanner.boardingPassDetails.details.Injector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment component, cast by each fragment's Hilt base to the injector interface it names.
 */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    Injector,
    BackFieldsFragmentInjector,
    FlightFragmentInjector {
  /**
   * SettingsListener and AnalyticsFragment are injected through these two overloads, which are
   * declared directly on this class rather than through a separate injector interface.
   */
  public abstract void inject(SettingsListener fragment);

  public abstract void inject(AnalyticsFragment fragment);
}
