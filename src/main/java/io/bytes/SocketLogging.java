/*
 * Holds the shared logger named okio.Okio and classifies AssertionErrors raised while closing
 * sockets.
 */
package io.bytes;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.logging.Logger;

public abstract class SocketLogging {
    private static final Logger logger = Logger.getLogger("okio.Okio");

    public static final Logger getLogger() {
        return logger;
    }

    public static final boolean isGetsocknameError(AssertionError assertionError) {
        Intrinsics.checkNotNullParameter(assertionError, "<this>");
        if (assertionError.getCause() != null) {
            String message = assertionError.getMessage();
            // Needs both a cause and a message containing "getsockname failed", matched
            // case-sensitively; a null message counts as no match.
            if (message != null ? StringsKt.contains((CharSequence) message, (CharSequence) "getsockname failed", false) : false) {
                return true;
            }
        }
        return false;
    }
}
