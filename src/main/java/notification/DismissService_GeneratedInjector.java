package notification;

import com.welrofen.manager.scanner.notifications.DismissService;

/**
 * BaseDismissService casts its service component to this type.
 */
public interface DismissService_GeneratedInjector {
    void inject(DismissService service);
}
