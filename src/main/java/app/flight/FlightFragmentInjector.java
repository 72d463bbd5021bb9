/*
 * Member-injection entry point that InjectableFragment.inject reaches by casting its generated
 * component.
 */
package app.flight;

public interface FlightFragmentInjector {
    void inject(FlightFragment fragment);
}
