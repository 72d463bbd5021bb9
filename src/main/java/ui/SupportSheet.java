package ui;

import androidx.fragment.app.FragmentManager;

/**
 * The sheet behind the settings menu's support item.
 */
public interface SupportSheet {
    void show(FragmentManager fragmentManager);
}
