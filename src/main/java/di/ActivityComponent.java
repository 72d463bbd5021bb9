package di;

import com.welrofen.manager.scanner.home.stats.StatsActivity;

/**
 * BaseStatsActivity casts its activity component to this type.
 */
public interface ActivityComponent {
    void inject(StatsActivity activity);
}
