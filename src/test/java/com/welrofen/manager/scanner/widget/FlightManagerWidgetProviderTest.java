/*
 * Robolectric test of the flight widget. It binds a widget id to FlightManagerWidgetProvider and
 * reads the texts of the views it shows through the shadow AppWidgetManager. First it checks the
 * empty state after a manual update broadcast, then the state after three passes are added.
 * Updates arrive asynchronously, so each phase waits with await until a key text appears before
 * checking the rest.
 */
package com.welrofen.manager.scanner.widget;

import static com.welrofen.manager.scanner.jobs.JobsTestSupport.addPass;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.await;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.bcbp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.view.View;
import android.widget.TextView;

import com.welrofen.manager.scanner.AppSingleton;
import com.welrofen.manager.scanner.R;
import com.welrofen.manager.scanner.jobs.JobsTestSupport;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class FlightManagerWidgetProviderTest {
    /**
     * The widget id bound in the test and read back by text().
     */
    private static final int WIDGET = 7;

    /**
     * Returns null while the widget has no view yet, so an await on it keeps polling instead of
     * throwing.
     */
    private static String text(ShadowAppWidgetManager widgets, int id) {
        View view = widgets.getViewFor(WIDGET);
        return view == null ? null : String.valueOf(((TextView) view.findViewById(id)).getText());
    }

    /** A placed widget shows its empty text, then, once passes are added, the next upcoming flight. */
    @After
    public void tearDown() {
        // Drops the work enqueued by the test so that it cannot run in a later test.
        JobsTestSupport.resetWorkManager();
    }

    @Test
    public void widgetShowsTheNextUpcomingFlightOrItsEmptyText() throws Exception {
        AppSingleton app = JobsTestSupport.appWithTestWorkManager();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Binding the id to the provider makes the update broadcast reach this widget.
        widgets.bindAppWidgetId(WIDGET, new ComponentName(app, FlightManagerWidgetProvider.class));

        FlightManagerWidgetProvider.Companion.sendUpdateBroadcast(app);
        // With no passes, the passenger-name field holds the empty text.
        await(() -> "No flights yet".equals(text(widgets, R.id.widgetPassengerName)));
        assertEquals("Tap to add a flight", text(widgets, R.id.widgetFlightInfo));
        // With no flight, the airport code view is hidden.
        assertEquals(View.GONE, widgets.getViewFor(WIDGET).findViewById(R.id.widgetAirportCode).getVisibility());

        // each addition sends the widget update broadcast
        addPass(app, bcbp("ARN", "WAW", LocalDate.now().minusDays(2)));
        // Of the three passes, the first is past and this one is 5 days ahead.
        addPass(app, bcbp("CDG", "JFK", LocalDate.now().plusDays(5)));
        addPass(app, bcbp("LHR", "DUB", LocalDate.now().plusDays(2)));

        // The LHR pass, 2 days ahead, is the nearest upcoming one, so it is shown ahead of the
        // pass 5 days ahead.
        await(() -> "LHR".equals(text(widgets, R.id.widgetAirportCode)));
        assertEquals("DUB", text(widgets, R.id.widgetFlightStatus));
        assertEquals("John Doe", text(widgets, R.id.widgetPassengerName));
        assertEquals("Boarding pass \u00b7 4319", text(widgets, R.id.widgetFlightInfo));
        // The code and status views become visible once there is a flight.
        assertEquals(View.VISIBLE, widgets.getViewFor(WIDGET).findViewById(R.id.widgetAirportCode).getVisibility());
        assertEquals(View.VISIBLE, widgets.getViewFor(WIDGET).findViewById(R.id.widgetFlightStatus).getVisibility());
    }
}
