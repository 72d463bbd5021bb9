package app.analytics;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * A fragment the fragment component injects with the analytics instance.
 */
public class AnalyticsFragment extends Fragment {
    public FirebaseAnalytics analytics;
}
