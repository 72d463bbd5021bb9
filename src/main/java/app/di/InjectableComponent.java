package app.di;

import com.welrofen.manager.scanner.home.settings.debug.DebugActivity;

/**
 * DebugBaseActivity casts its activity component to this type.
 */
public interface InjectableComponent {
  void injectDebugActivity(DebugActivity activity);
}
