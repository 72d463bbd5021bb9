package app.support;

import static com.welrofen.manager.scanner.jobs.JobsTestSupport.addPass;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.await;
import static com.welrofen.manager.scanner.jobs.JobsTestSupport.bcbp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import app.flights.BoardingPassAndFlights;

import com.welrofen.manager.scanner.AppSingleton;
import com.welrofen.manager.scanner.boardingPassDetails.BpContainerActivity;
import com.welrofen.manager.scanner.home.HomeActivity;
import com.welrofen.manager.scanner.jobs.JobsTestSupport;

import java.util.Arrays;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShortcutHelperTest {
    /** A pass's pinned shortcut opens Home, which opens that pass's details among the listed passes. */
    @After
    public void tearDown() {
        JobsTestSupport.resetWorkManager();
    }

    @Test
    public void pinnedShortcutOpensHomeAndThenThatPass() throws Exception {
        AppSingleton app = JobsTestSupport.appWithTestWorkManager();
        String first = bcbp("ARN", "WAW", LocalDate.now().plusDays(1));
        String second = bcbp("LHR", "DUB", LocalDate.now().plusDays(3));
        addPass(app, first);
        BoardingPassAndFlights pass = addPass(app, second);

        ShortcutHelper.INSTANCE.requestPinBoardingShortcut(app, pass.getBoardingPass(), "LHR", "DUB");
        ShortcutInfo shortcut = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals("LHR > DUB", shortcut.getShortLabel().toString());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shortcut.getIntent()).setup().get();
        Intent[] details = new Intent[1];
        await(() -> {
            Intent started = shadowOf(home).getNextStartedActivity();
            if (started != null && BpContainerActivity.class.getName().equals(started.getComponent().getClassName())) {
                details[0] = started;
            }
            return details[0] != null;
        });
        assertEquals(second, details[0].getStringExtra("date_of_flight"));
        assertEquals(Arrays.asList(first, second), details[0].getStringArrayListExtra("bp_list"));
    }
}
