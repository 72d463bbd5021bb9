/*
 * Converts an HTML string into a Spanned using HtmlCompat's legacy mode, after a Kotlin non-null
 * check.
 */
package util;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class HtmlUtils {
    public static final Spanned fromHtml(String html) {
        Intrinsics.checkNotNullParameter(html, "html");
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
