/*
 * Hilt base class that builds its service component manager lazily on first use and uses it to
 * inject the service once.
 */
package notification;

import android.app.Service;

import com.welrofen.manager.scanner.notifications.DismissService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of DismissService: the service is injected in onCreate, before super.onCreate(), from
 * a service component built on the application component.
 */
public abstract class BaseDismissService extends Service implements GeneratedComponentManagerHolder {
    /**
     * volatile so the double-checked init in componentManager hands a fully built manager to other
     * threads.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists; the locked one stops two
        // threads from building two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void inject() {
        // The flag makes later calls do nothing, so the service is injected once.
        if (!injected) {
            injected = true;
            ((DismissService_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<DismissService>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Reached from inject, so the first injection also builds the manager.
        return componentManager().generatedComponent();
    }
}
