package utils;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * Colour helpers of the flight card header.
 */
public final class Colors {
    private Colors() {
    }

    /**
     * Multiplies the HSV brightness of the colour by factor, keeping its alpha.
     */
    public static int scaleBrightness(int color, float factor) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = Math.min(1f, hsv[2] * factor);
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /**
     * True for colours light enough to need dark text on them.
     */
    public static boolean isLight(int color) {
        return ColorUtils.calculateLuminance(color) > 0.5;
    }
}
