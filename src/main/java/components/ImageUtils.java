package components;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImageUtils {
    /**
     * A tinted copy of the drawable: the tint does not reach other users of the same resource.
     */
    public static final Drawable tintedDrawable(Context ctx, int drawableRes, int color) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Drawable drawable = AppCompatResources.getDrawable(ctx, drawableRes);
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
