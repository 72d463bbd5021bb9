package appwidget;

import com.welrofen.manager.scanner.widget.FlightManagerWidgetProvider;

/**
 * BaseWidgetProvider casts the application component to this type.
 */
public interface FlightManagerWidgetProvider_GeneratedInjector {
    void inject(FlightManagerWidgetProvider widgetProvider);
}
