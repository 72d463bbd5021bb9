package di;

import com.welrofen.manager.scanner.home.settings.SettingsActivity;

/**
 * SettingsActivityBase casts its activity component to this type.
 */
public interface SettingsActivityInjector {
    void inject(SettingsActivity activity);
}
