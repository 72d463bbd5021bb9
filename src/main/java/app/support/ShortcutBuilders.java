/*
 * Starts a ShortcutInfo builder for the given context and shortcut id, leaving the labels, icon
 * and intent to the caller.
 */
package app.support;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public abstract class ShortcutBuilders {
    public static ShortcutInfo.Builder createShortcutBuilder(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }
}
