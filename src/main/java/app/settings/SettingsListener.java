package app.settings;

import androidx.fragment.app.Fragment;

/**
 * A fragment the fragment component can inject. It has no injected fields.
 */
public class SettingsListener extends Fragment {
}
