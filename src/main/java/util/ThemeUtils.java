package util;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThemeUtils {
    /**
     * The color a theme attribute points to, whether the theme holds a color or a color resource.
     */
    public static final int resolveColor(Context ctx, int attr) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        TypedValue value = new TypedValue();
        ctx.getTheme().resolveAttribute(attr, value, true);
        if (value.resourceId != 0) {
            return ContextCompat.getColor(ctx, value.resourceId);
        }
        return value.data;
    }
}
