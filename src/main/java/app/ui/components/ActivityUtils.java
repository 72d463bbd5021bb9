package app.ui.components;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Window;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityUtils {
    /**
     * Runs before the window has content: the shared element transition to the details screen
     * needs the activity transitions feature of the window.
     */
    public static final void prepare(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
    }

    public static final boolean hasPermission(Context ctx, String permission) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(permission, "permission");
        return ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
