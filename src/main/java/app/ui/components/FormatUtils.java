/*
 * Small extension helpers for display code: adding an Rx Disposable to a CompositeDisposable,
 * converting dp to pixels, scaling and classifying colours, rotating bitmaps, shortening large
 * counts, removing pattern matches from a string, and parsing "H:M" strings. The methods share no
 * state. parseTime and parseTimeRange use the same parsing rules and defaults.
 */
package app.ui.components;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import org.joda.time.DateTime;

public abstract class FormatUtils {
    /**
     * Once added, disposing the collection disposes this Disposable too.
     */
    public static final void addToCollection(Disposable $this$addToCollection, CompositeDisposable collection) {
        Intrinsics.checkNotNullParameter($this$addToCollection, "<this>");
        Intrinsics.checkNotNullParameter(collection, "collection");
        collection.add($this$addToCollection);
    }

    public static final int dpToPx(int $this$dpToPx) {
        // Uses the system display density, not a Context's, and truncates the result. For example,
        // 3 dp at density 2.75 gives 8.25, returned as 8.
        return (int) (((float) $this$dpToPx) * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Multiplies red, green and blue by factor, rounds with Math.rint and caps each channel at
     * 255, leaving alpha unchanged. For 0xFF804020 and factor 2.5, red 128 becomes 320 and is
     * capped to 255, green 64 becomes 160 and blue 32 becomes 80.
     */
    public static final int scaleColor(int $this$scaleColor, float factor) {
        float r = (float) Color.red($this$scaleColor);
        float g = (float) Color.green($this$scaleColor);
        float b = (float) Color.blue($this$scaleColor);
        float a = (float) Color.alpha($this$scaleColor);
        float f = (float) Math.rint(r * factor);
        float f2 = (float) Math.rint(g * factor);
        return Color.argb((int) a, Math.min((int) f, 255), Math.min((int) f2, 255), Math.min((int) ((float) Math.rint(b * factor)), 255));
    }

    public static final boolean isDarkColor(int $this$isDarkColor) {
        // Weighted luma with a threshold of 186, ignoring alpha. Pure red scores about 76 and
        // counts as dark; yellow (255, 255, 0) scores about 226 and does not.
        double luma = (0.299d * ((double) Color.red($this$isDarkColor))) + (0.587d * ((double) Color.green($this$isDarkColor))) + (0.114d * ((double) Color.blue($this$isDarkColor)));
        return luma < 186.0d;
    }

    public static final Bitmap rotateBitmap(Bitmap $this$rotateBitmap, float orientation) {
        Intrinsics.checkNotNullParameter($this$rotateBitmap, "<this>");
        Matrix m = new Matrix();
        m.postRotate(orientation);
        // Returns a new bitmap with filtering on; for a 90° turn, width and height swap in the
        // result.
        Bitmap createBitmap = Bitmap.createBitmap($this$rotateBitmap, 0, 0, $this$rotateBitmap.getWidth(), $this$rotateBitmap.getHeight(), m, true);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        return createBitmap;
    }

    public static final String formatCount(float count) {
        String[] units = {"", "k", "m", "b", "t", "p", "e"};
        int ord = 0;
        float count2 = count;
        // divide by 1000 until the value drops below 1000, counting the steps
        while (true) {
            float f = (float) 1000;
            float amount = count2 / f;
            if (!(amount >= 1.0f)) {
                break;
            }
            ord++;
            count2 = amount;
        }
        // Example: 1234567 is divided twice to about 1.23 with ord 2, and "#.#" keeps one decimal,
        // giving "1.2m". 999 is never divided and prints "999", and negative counts are never
        // divided either.
        Format format = new DecimalFormat("#.#");
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String formatted = String.format("%s%s", Arrays.copyOf(new Object[]{format.format(Float.valueOf(count2)), units[ord]}, 2));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }

    public static final String removeMatches(String $this$removeMatches) {
        Intrinsics.checkNotNullParameter($this$removeMatches, "<this>");
        Pattern compile = Pattern.compile("");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        Matcher matcher = compile.matcher($this$removeMatches);
        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        // Returns the receiver itself when nothing matches; otherwise every match is replaced with
        // the empty string.
        if (!matcher.find()) {
            return $this$removeMatches;
        }
        String replaceAll = matcher.replaceAll("");
        Intrinsics.checkNotNull(replaceAll);
        return replaceAll;
    }

    public static final DateTime parseTime(String $this$parseTime, DateTime defaultTime) {
        Intrinsics.checkNotNullParameter($this$parseTime, "<this>");
        String str = (String) CollectionsKt.getOrNull(StringsKt.split($this$parseTime, new char[]{':'}, false, 0), 0);
        Integer parsedHour;
        // The hour is the part before the first ':' and the minute the part after it. A missing or
        // non-numeric hour falls back to 5 and minute to 40, so "7:15" gives 7:15, "9" gives 9:40
        // and "abc" gives 5:40.
        int hour = (str == null || (parsedHour = StringsKt.toIntOrNull(str)) == null) ? 5 : parsedHour;
        String str2 = (String) CollectionsKt.getOrNull(StringsKt.split($this$parseTime, new char[]{':'}, false, 0), 1);
        Integer parsedMinute;
        int minute = (str2 == null || (parsedMinute = StringsKt.toIntOrNull(str2)) == null) ? 40 : parsedMinute;
        // The date and milliseconds come from defaultTime, or from the current time when it is
        // null; only hour, minute and seconds change. Joda throws for out-of-range fields such as
        // hour 25.
        DateTime $this$parseTime_u24lambda_u244 = defaultTime == null ? new DateTime() : defaultTime;
        DateTime withSecondOfMinute = $this$parseTime_u24lambda_u244.withHourOfDay(hour).withMinuteOfHour(minute).withSecondOfMinute(0);
        Intrinsics.checkNotNullExpressionValue(withSecondOfMinute, "withSecondOfMinute(...)");
        return withSecondOfMinute;
    }

    public static DateTime parseTime$default(String str, DateTime dateTime, int i, Object obj) {
        if ((i & 1) != 0) {
            dateTime = null;
        }
        return parseTime(str, dateTime);
    }

    public static final Pair parseTimeRange(String $this$parseTimeRange) {
        Intrinsics.checkNotNullParameter($this$parseTimeRange, "<this>");
        String str = (String) CollectionsKt.getOrNull(StringsKt.split($this$parseTimeRange, new char[]{':'}, false, 0), 0);
        Integer parsedHour;
        int hour = (str == null || (parsedHour = StringsKt.toIntOrNull(str)) == null) ? 5 : parsedHour;
        String str2 = (String) CollectionsKt.getOrNull(StringsKt.split($this$parseTimeRange, new char[]{':'}, false, 0), 1);
        Integer parsedMinute;
        int minute = (str2 == null || (parsedMinute = StringsKt.toIntOrNull(str2)) == null) ? 40 : parsedMinute;
        // Same parsing and defaults as parseTime, returned as an (hour, minute) Pair with no range
        // check.
        return new Pair(hour, minute);
    }
}
