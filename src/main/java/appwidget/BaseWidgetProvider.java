/*
 * Injects the widget receiver at most once per instance, using double-checked locking, then passes
 * the broadcast to AppWidgetProvider.
 */
package appwidget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.welrofen.manager.scanner.widget.FlightManagerWidgetProvider;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of FlightManagerWidgetProvider: the first broadcast injects the receiver from the
 * application component, before AppWidgetProvider dispatches it to onUpdate / onEnabled.
 */
public abstract class BaseWidgetProvider extends AppWidgetProvider {
    /**
     * Volatile, so a thread that sees true also sees the fields the injector wrote before the flag
     * was set.
     */
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
        super.onReceive(context, intent);
    }

    protected void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                // Checked again under the lock because two broadcasts that both passed the first
                // check would otherwise inject twice.
                if (!injected) {
                    ((FlightManagerWidgetProvider_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .inject(UnsafeCasts.<FlightManagerWidgetProvider>unsafeCast(this));
                    // Set only after inject returns, so an inject that throws leaves the flag
                    // false and the next broadcast retries.
                    injected = true;
                }
            }
        }
    }
}
