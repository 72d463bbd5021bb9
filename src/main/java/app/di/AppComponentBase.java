package app.di;

import appwidget.FlightManagerWidgetProvider_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application (singleton) component that AppComponent builds: Hilt's entry points for the
 * retained-activity and service builders, and the injectors of the application and the widget.
 */
public abstract class AppComponentBase implements SingletonComponent, GeneratedComponent,
    AppInjector,
    FlightManagerWidgetProvider_GeneratedInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint {
}
