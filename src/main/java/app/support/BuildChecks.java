/*
 * Answers Android SDK level questions for code that gates platform APIs. Each check compares
 * Build.VERSION.SDK_INT with a fixed minimum.
 */
package app.support;

import android.os.Build;

public final class BuildChecks {
    public static final BuildChecks INSTANCE = new BuildChecks();

    private BuildChecks() {
    }

    /**
     * Returns true on every device, with no version check.
     */
    public final boolean isSupported() {
        return true;
    }

    public final boolean isApi25OrLater() {
        return Build.VERSION.SDK_INT >= 25;
    }

    public final boolean isApi24OrLater() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public final boolean isApi26OrLater() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public final boolean isApi33OrLater() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
