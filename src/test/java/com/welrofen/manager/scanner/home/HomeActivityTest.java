/*
 * Drives the app under Robolectric to check what starting it leaves behind and what Home shows.
 * The app field is the Application Robolectric built for this test, with onCreate already run, so
 * the first test only inspects what that left: the planted log tree, the Rx error handler, logged
 * keys, unique work, the notification channel and the night mode. The other tests launch Home from
 * the package's launch intent. They then poll with await, which idles the main looper between
 * reads, until rows, which lays the window out and reads each row's text, returns what they
 * expect.
 */
package com.welrofen.manager.scanner.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import app.di.CrashlyticsLogTree;
import app.support.RemoteConfig;

import com.welrofen.manager.scanner.AppSingleton;
import com.welrofen.manager.scanner.R;
import com.welrofen.manager.scanner.TestPasses;
import com.welrofen.manager.scanner.boardingPassDetails.BpContainerActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import timber.log.Timber;

/**
 * The app starts from its Application, Home lists the stored passes in their sections,
 * and a click on a pass opens the details screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Robolectric makes a new Application for each test; the cast holds only while the manifest
     * names AppSingleton as the application class.
     */
    private final AppSingleton app = (AppSingleton) RuntimeEnvironment.getApplication();

    /** Timber's forest and Rx's handler are static: each test's app plants and sets its own. */
    @After
    public void tearDown() {
        Timber.uprootAll();
        RxJavaPlugins.reset();
    }

    private HomeActivity launch() {
        // The launch intent is resolved from the manifest's launcher filter, so this starts Home
        // as a launcher would, not by naming the class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume and makes it visible before
        // it is returned.
        return (HomeActivity) Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
    }

    /** Lets the main thread, the database thread and Epoxy's thread work until the value is ready. */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // At most 200 rounds of at least 25 ms each, about five seconds in all; each round first
        // runs everything queued on the paused main looper, so results posted from other threads
        // reach the views before the value is read.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) {
                return result;
            }
            // Real time passes only here, which is when the database and Epoxy threads get to run
            // between rounds.
            Thread.sleep(25);
        }
        // fail throws an AssertionError, so the return below it is never reached and only
        // satisfies the compiler.
        fail("timed out");
        return null;
    }

    /** The texts of Home's rows, top to bottom, with the list laid out tall enough for all of them. */
    private static List<String> rows(HomeActivity activity) {
        View decor = activity.getWindow().getDecorView();
        // The list only makes views for rows that fit, so the window is measured and laid out at
        // 480 by 4000 pixels; with no layout pass the RecyclerView may have no children at all.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 4000);
        RecyclerView list = activity.findViewById(R.id.passes_rv);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row type shows its text in one of these views; a child that has none of them
            // adds nothing, and a child holding several adds them in this order.
            for (int id : new int[]{R.id.section_title, R.id.upcoming_pass_name, R.id.grid_text_view, R.id.empty_state_label}) {
                TextView text = list.getChildAt(i).findViewById(id);
                if (text != null) {
                    rows.add(text.getText().toString());
                }
            }
        }
        return rows;
    }

    @Test
    public void applicationOnCreateSetsUpTheApp() throws Exception {
        // The log tree is checked by type; the probe error below must then reach Crashlytics, seen
        // as a FirebaseCrashlytics log line carrying has_removed_ads=false.
        assertTrue(Timber.forest().stream().anyMatch(tree -> tree instanceof CrashlyticsLogTree));
        Timber.e(new IllegalStateException("probe"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").stream().anyMatch(log -> log.msg.contains("has_removed_ads=false")));
        assertNotNull(RxJavaPlugins.getErrorHandler());
        // A log line under the tag FA must carry app_version_code=145.
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(log -> log.msg.contains("app_version_code=145")));
        assertEquals("local_data_v1", RemoteConfig.INSTANCE.getLocalDataVersion());
        // get() blocks on the future of WorkInfos; a non-empty list means work was enqueued under
        // that unique name.
        assertFalse(WorkManager.getInstance(app).getWorkInfosForUniqueWork("download_local_data").get().isEmpty());
        assertFalse(WorkManager.getInstance(app).getWorkInfosForUniqueWork("cancel_old_notif").get().isEmpty());
        assertNotNull(NotificationManagerCompat.from(app).getNotificationChannel("flights"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void freshInstallShowsTheEmptyState() throws Exception {
        HomeActivity activity = launch();

        // Returning null while no row is laid out keeps await polling; the first non-empty list of
        // rows is the result.
        List<String> rows = await(() -> rows(activity).isEmpty() ? null : rows(activity));

        // With no stored pass the only row is the empty-state label.
        assertEquals(Arrays.asList(app.getString(R.string.empty_passes)), rows);
    }

    @Test
    public void storedPassesAreListedInTheirSectionsAndAClickOpensTheDetails() throws Exception {
        // Three days ahead puts this pass under the upcoming title and 120 days back puts the
        // other under the previous one, as the expected rows below show.
        String upcoming = TestPasses.bcbp("DOE/JOHN", "ABC123", "ARN", "WAW", "AF", "4319", LocalDate.now().plusDays(3));
        String past = TestPasses.bcbp("ROE/JANE", "XYZ789", "CDG", "JFK", "AF", "0006", LocalDate.now().minusDays(120));
        // Both are stored before launch so Home's first load finds them; past goes in first, yet
        // it is listed second.
        TestPasses.store(app, past);
        TestPasses.store(app, upcoming);
        HomeActivity activity = launch();

        // Fewer than four rows means the two titles and two names are not all laid out yet.
        List<String> rows = await(() -> rows(activity).size() < 4 ? null : rows(activity));

        // The name is shown as first name then surname: DOE/JOHN is listed as John Doe.
        assertEquals(Arrays.asList(app.getString(R.string.title_upcoming_flights), "John Doe",
                app.getString(R.string.title_previous_flights), "Jane Roe"), rows);

        activity.findViewById(R.id.upcoming_card).performClick();

        // getNextStartedActivity gives null until an activity has been started, which await treats
        // as not ready.
        Intent details = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(BpContainerActivity.class.getName(), details.getComponent().getClassName());
        // The clicked pass text travels under date_of_flight, and the whole list, upcoming before
        // past, under bp_list.
        assertEquals(upcoming, details.getStringExtra("date_of_flight"));
        assertEquals(Arrays.asList(upcoming, past), details.getStringArrayListExtra("bp_list"));
    }
}
