/*
 * Sets the message text of a dialog's TextView together with its line spacing. setMessage applies
 * the body-style spacing from DialogUtils unless setLineSpacing ran first. It then shows the given
 * message or, when that is null, the default message DialogUtils builds from the dialog and the
 * id.
 */
package app.dialog;

import android.text.Html;
import android.widget.TextView;

import app.dialog.core.DialogBuilder;
import app.dialog.core.DialogTextStyle;
import app.dialog.util.DialogUtils;

import org.jetbrains.annotations.NotNull;

public final class MessageTextHelper {

    private final DialogBuilder dialog;
    private final TextView messageView;

    private boolean spacingApplied;
    private boolean htmlEnabled;

    public MessageTextHelper(@NotNull DialogBuilder dialog, @NotNull TextView messageTextView) {
        this.dialog = dialog;
        this.messageView = messageTextView;
    }

    /**
     * Parses the text as HTML only when the flag is true; a null text stays null so the caller can
     * fall back.
     */
    private CharSequence formatMessage(CharSequence text, boolean alreadySpaced) {
        if (text == null) return null;

        if (alreadySpaced) {
            return Html.fromHtml(text.toString());
        }
        return text;
    }

    /**
     * Also sets htmlEnabled, the flag setMessage checks, so a later setMessage keeps this
     * multiplier instead of the body default.
     */
    public final MessageTextHelper setLineSpacing(float multiplier) {

        htmlEnabled = true;
        messageView.setLineSpacing(0f, multiplier);

        return this;
    }

    public final void setMessage(Integer messageId, CharSequence message) {
        if (!htmlEnabled) {
            float bodySpacing = DialogUtils.INSTANCE.lineSpacing(
                    dialog.getContext(),
                    DialogTextStyle.BODY,
                    1.1f
            );
            setLineSpacing(bodySpacing);
        }

        CharSequence content = formatMessage(message, spacingApplied);
        if (content == null) {
            content = DialogUtils.INSTANCE.defaultMessage(dialog, messageId, null, spacingApplied);
        }

        messageView.setText(content);
    }
}
