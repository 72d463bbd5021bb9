package app.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

/**
 * Timber tree planted by AppSingleton: every log line goes to the Crashlytics log, and a
 * throwable passed with it is recorded as a non-fatal exception.
 */
public final class CrashlyticsLogTree extends Timber.Tree {
  private final FirebaseCrashlytics crashlytics;

  public CrashlyticsLogTree(FirebaseCrashlytics crashlytics) {
    this.crashlytics = crashlytics;
  }

  @Override
  protected void log(int priority, String tag, String message, Throwable t) {
    crashlytics.log(message);
    if (t != null) {
      crashlytics.recordException(t);
    }
  }
}
