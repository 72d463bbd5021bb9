/*
 * Robolectric tests of launcher shortcuts for boarding passes: pinning one through ShortcutHelper,
 * opening Home from a pinned shortcut's intent, and the dynamic shortcuts kept in step as passes
 * are imported, imported again and deleted. Each test gets an app with a test WorkManager from
 * JobsTestSupport, which tearDown resets. The work under test finishes asynchronously, so the
 * tests poll with await. openWithHome drives imports through HomeActivity's ACTION_VIEW handling
 * and counts toasts to know when each import has finished.
 */
package app.support;

import static com.welrofen.manager.scanner.jobs.JobsTestSupport.addPass;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.await;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.bcbp;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;

import app.flight2.BoardingPass;
import app.flights.BoardingPassAndFlights;
import app.jalvovio.BcbpParser;

import com.google.zxing.BarcodeFormat;

import com.welrofen.manager.scanner.AppSingleton;
import com.welrofen.manager.scanner.boardingPassDetails.BpContainerActivity;
import com.welrofen.manager.scanner.home.HomeActivity;
import com.welrofen.manager.scanner.home.ImportFiles;
import com.welrofen.manager.scanner.jobs.JobsTestSupport;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowShortcutManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ShortcutHelperTest {
    /** A pass's pinned shortcut opens Home, which opens that pass's details among the listed passes. */
    @After
    public void tearDown() {
        // Undoes the test WorkManager set up by appWithTestWorkManager, so the next test starts
        // fresh.
        JobsTestSupport.resetWorkManager();
    }

    @Test
    public void pinnedShortcutOpensHomeAndThenThatPass() throws Exception {
        // The second pass flies two days after the first, and the details screen is expected to
        // list the passes in that date order.
        AppSingleton app = JobsTestSupport.appWithTestWorkManager();
        String first = bcbp("ARN", "WAW", LocalDate.now().plusDays(1));
        String second = bcbp("LHR", "DUB", LocalDate.now().plusDays(3));
        addPass(app, first);
        BoardingPassAndFlights pass = addPass(app, second);

        // Robolectric records the pin request at once, so the pinned list is read directly; its
        // short label joins the airports with " > ".
        ShortcutHelper.INSTANCE.requestPinBoardingShortcut(app, pass.getBoardingPass(), "LHR", "DUB");
        ShortcutInfo shortcut = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals("LHR > DUB", shortcut.getShortLabel().toString());

        // Home is started with the shortcut's own intent, as a launcher would start it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shortcut.getIntent()).setup().get();
        Intent[] details = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so the loop skips other launches
        // until the details screen appears.
        await(() -> {
            Intent started = shadowOf(home).getNextStartedActivity();
            if (started != null && BpContainerActivity.class.getName().equals(started.getComponent().getClassName())) {
                details[0] = started;
            }
            return details[0] != null;
        });
        // The extra named date_of_flight is expected to hold the barcode text of the pass behind
        // the shortcut.
        assertEquals(second, details[0].getStringExtra("date_of_flight"));
        assertEquals(Arrays.asList(first, second), details[0].getStringArrayListExtra("bp_list"));
    }

    /**
     * Passes opened with the app get one launcher shortcut each, opening that pass; a pass
     * imported again keeps its pinned shortcut enabled; a deleted one loses both.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void importedPassesArePublishedAsShortcuts() throws Exception {
        // Each import here goes through HomeActivity instead of addPass, so shortcut publishing
        // runs as it would for a user.
        AppSingleton app = JobsTestSupport.appWithTestWorkManager();
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        String first = bcbp("ARN", "WAW", LocalDate.now().plusDays(1));
        String second = bcbp("LHR", "DUB", LocalDate.now().plusDays(3));
        // Parsed only to obtain the BoardingPass object that pinning and removal take.
        BoardingPassAndFlights firstPass = BcbpParser.INSTANCE.parse(BarcodeFormat.PDF_417, first);

        openWithHome(app, first, 1);
        openWithHome(app, second, 2);
        // TreeSet equality ignores the order of the published shortcuts.
        await(() -> labels(shortcuts).equals(new TreeSet<>(Arrays.asList("ARN > WAW", "LHR > DUB"))));
        for (ShortcutInfo shortcut : shortcuts.getDynamicShortcuts()) {
            // Each shortcut's id equals the text extra its intent carries, and the deletion check
            // below shows that id is the pass text.
            assertEquals(shortcut.getId(), shortcut.getIntent().getStringExtra("shortcut_extra_text"));
        }
        ShortcutHelper.INSTANCE.requestPinBoardingShortcut(app, firstPass.getBoardingPass(), "ARN", "WAW");
        // The third toast in this test, as toast counts add up over the whole test.
        openWithHome(app, first, 3);
        // Importing the pinned pass again keeps one pinned shortcut and leaves it enabled.
        assertEquals(1, shortcuts.getPinnedShortcuts().size());
        assertTrue(disabledPinned().isEmpty());

        // Runs off the main thread because the app's database refuses main-thread queries.
        offMain(() -> {
            BoardingPass.Companion.remove(firstPass, app, app.getNewDb(), app.getNotifHelper());
            return null;
        });
        await(() -> labels(shortcuts).equals(new TreeSet<>(Arrays.asList("LHR > DUB"))));
        // After the delete, the pinned shortcut is disabled, and its id is the removed pass's
        // text.
        assertEquals(Set.of(first), disabledPinned());
    }

    /** Opens a PNG of the pass with the app, as another app would, and waits for that import's toast. */
    private static void openWithHome(AppSingleton app, String text, int imports) throws Exception {
        // The import number makes each file name new, so no import overwrites an earlier file.
        Uri png = Uri.fromFile(ImportFiles.png(app.getCacheDir(), "pass" + imports + ".png", text));
        Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW).setDataAndType(png, "image/png")).setup();
        // Expects one toast per finished import and waits for the running total to reach the given
        // count.
        await(() -> ShadowToast.shownToastCount() == imports);
    }

    /** Robolectric keeps disabled pinned shortcuts apart, with their ShortcutInfo unchanged: their ids. */
    private static Set<?> disabledPinned() {
        // Reads the shadow's static map by reflection and returns its keys, which are the shortcut
        // ids.
        return ((Map<?, ?>) ReflectionHelpers.getStaticField(ShadowShortcutManager.class, "disabledPinnedShortcuts")).keySet();
    }

    /**
     * Sorted short labels of the dynamic shortcuts, compared above with expected sets.
     */
    private static Set<String> labels(ShortcutManager shortcuts) {
        Set<String> labels = new TreeSet<>();
        for (ShortcutInfo shortcut : shortcuts.getDynamicShortcuts()) {
            labels.add(shortcut.getShortLabel().toString());
        }
        return labels;
    }
}
