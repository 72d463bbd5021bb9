package com.welrofen.manager.scanner.home;

/**
 * HomeActivityBase casts the object returned by generatedComponent() to this type.
 */
public interface HomeActivityInjector {
    void inject(HomeActivity homeActivity);
}
