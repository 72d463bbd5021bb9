package logging;

import timber.log.Timber;

/**
 * The app's log calls, written to Timber (and through its planted trees to Crashlytics). Callers
 * reach the one logger as AppLogger.INSTANCE, AppLogger.Companion or AppLogger.logger.
 */
public final class AppLogger {
    public static final AppLogger INSTANCE = new AppLogger();
    public static final AppLogger Companion = INSTANCE;
    public static final AppLogger logger = INSTANCE;

    private AppLogger() {
    }

    public final void log(final String message) {
        Timber.d(message);
    }

    public final void debug(final String message) {
        Timber.d(message);
    }

    public final void logError(final Throwable error) {
        Timber.e(error);
    }

    public final void logError(final Throwable error, final String message) {
        Timber.e(error, message);
    }

    public final void logException(final Throwable error) {
        Timber.e(error);
    }

    public final void error(final Throwable error, final String message) {
        Timber.e(error, message);
    }

    public final void logWarning(final Throwable error, final String message) {
        Timber.w(error, message);
    }
}
