/*
 * Steps for settings screen tests that move through the app as a user does: start the activity an
 * intent names, click a toolbar item or view, and take the intent started next. settings() chains
 * them: launch Home, press its settings item, check that the intent names SettingsActivity, and
 * start it. Background work is awaited by polling with the main looper idled, and DAO calls run on
 * a one-off thread because Room rejects the main thread.
 */
package com.welrofen.manager.scanner.home.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.welrofen.manager.scanner.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Shared steps: start screens from the intents the app sends, click menu items, wait for background work. */
final class ScreenSteps {
    private ScreenSteps() {
    }

    static <T extends Activity> T start(Intent intent) throws Exception {
        // The class comes from the intent's component, so the intent must be explicit; an intent
        // with no component fails here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs what setup posted before the caller looks at the screen.
        ShadowLooper.idleMainLooper();
        @SuppressWarnings("unchecked") T started = (T) activity;
        return started;
    }

    static Activity home() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Clicks a toolbar menu item and returns the intent the screen then started. */
    static Intent menu(Activity activity, int itemId) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction returns false when no item with this id handled the action,
        // which fails the test.
        assertTrue(toolbar.getMenu().performIdentifierAction(itemId, 0));
        ShadowLooper.idleMainLooper();
        // Null when the item started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
        // Null when the click started nothing, so callers that expect a screen get their failure
        // later on.
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T open(Intent intent, Class<T> expected) throws Exception {
        // Checks the target before starting it, so a wrong screen fails here with both class
        // names.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    static SettingsActivity settings() throws Exception {
        return open(menu(home(), R.id.menu_settings), SettingsActivity.class);
    }

    /**
     * get() blocks on the future; checked exceptions become an AssertionError so callers need no
     * throws clause.
     */
    static java.util.List<androidx.work.WorkInfo> uniqueWork(android.content.Context ctx, String name) {
        try {
            return androidx.work.WorkManager.getInstance(ctx).getWorkInfosForUniqueWork(name).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Room refuses the main thread: runs a DAO call on another one. */
    static <T> T offMain(java.util.concurrent.Callable<T> call) throws Exception {
        // A new thread for each call, shut down in finally so none outlives it; get() rethrows a
        // failure in call wrapped in ExecutionException.
        java.util.concurrent.ExecutorService thread = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            return thread.submit(call).get();
        } finally {
            thread.shutdown();
        }
    }

    /** Polls (at most 15 s) while Rx/Room/WorkManager work runs on background threads. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 150 rounds of 100 ms; one more idle and check follow, so a condition that turns
        // true during the last sleep still passes and one never true fails the assert.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /** True when a shown TextView under root holds exactly this text. */
    static boolean shows(View root, CharSequence text) {
        // Hidden views and texts that only contain this one do not count; contentEquals compares
        // the characters alone.
        if (root instanceof TextView && root.isShown() && text.toString().contentEquals(((TextView) root).getText())) {
            return true;
        }
        // The search goes depth first and stops at the first match.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
