package app.text;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * Formats the app's rich strings, such as the FAQ answers, for a TextView.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    /**
     * Reads the string as HTML, so its tags become styles and its links become clickable spans.
     */
    public static Spanned format(String text) {
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
