package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import notification.DismissService_GeneratedInjector;

/**
 * The service component, cast by BaseDismissService to its injector interface.
 */
public abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponent,
    DismissService_GeneratedInjector {
}
