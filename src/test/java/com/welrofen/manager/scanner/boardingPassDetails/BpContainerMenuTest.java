/*
 * Exercises the details toolbar menu against the app database. Archive and delete are checked in
 * the stored rows and on Home once it is brought back. Opening the imported file is checked
 * through the content URI handed out, and the back-fields sheet must list the stored back field.
 * Every test starts from two stored passes, and all but the last open the first pass through
 * Home's first card. The last test launches Home with a see-QR-code intent for a pass text never
 * stored, and the details screen it starts must finish.
 */
package com.welrofen.manager.scanner.boardingPassDetails;

import java.util.Map;
import org.robolectric.util.ReflectionHelpers;
import org.junit.Before;
import androidx.core.content.FileProvider;
import static com.welrofen.manager.scanner.boardingPassDetails.DetailsScreen.io;
import static com.welrofen.manager.scanner.boardingPassDetails.DetailsScreen.single;
import static com.welrofen.manager.scanner.boardingPassDetails.DetailsScreen.views;
import static com.welrofen.manager.scanner.boardingPassDetails.DetailsScreen.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.flight2.AdditionalInfos;
import app.flight2.BoardingPassFile;
import app.flight2.FileOrigin;
import app.flight2.Flight;
import app.flights.BoardingPassAndFlights;

import com.welrofen.manager.scanner.R;
import com.welrofen.manager.scanner.boardingPassDetails.backFields.BackFieldsFragment;
import com.welrofen.manager.scanner.home.HomeActivity;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The details menu archives, deletes, opens the imported file and the back
 * fields of the pass shown, offering the last two only for a pass that has them; a notification
 * of a pass no longer stored closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BpContainerMenuTest {

    /**
     * ReflectionHelpers reads FileProvider's private static field by its name; this runs after the
     * field initializer below has stored the passes and before each test body.
     */
    @Before
    public void forgetFileProviderRoots() {
        // FileProvider keeps each authority's roots in a static cache, which outlives the app of
        // an earlier test (another data dir): cleared so the roots are read from this test's app
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }
    /**
     * A new instance for each test, so each test starts from the two freshly stored passes.
     */
    private final DetailsScreen screen = new DetailsScreen().storePasses();

    /**
     * Reads the toolbar of the details screen currently built, so it works only after a test has
     * opened it; reading it again each time picks up the items the screen updates.
     */
    private Menu menu() {
        return ((Toolbar) single(screen.details.getWindow().getDecorView(), R.id.bp_toolbar)).getMenu();
    }

    /**
     * The first emission of observeAll, holding either the archived passes or the live ones.
     */
    private List<BoardingPassAndFlights> passes(boolean archived) {
        return (List<BoardingPassAndFlights>) screen.db().getBoardingPassDao().observeAll(archived).blockingFirst();
    }

    /**
     * Counts the upcoming cards across Home's whole window, not only in its list.
     */
    private int homeCards() {
        return views(screen.home.get().getWindow().getDecorView(), R.id.upcoming_card).size();
    }

    @Test
    public void archiveTakesThePassOffHomeAndIntoArchives() {
        screen.openFirstPassFromHome();

        menu().performIdentifierAction(R.id.archive, 0);

        waitFor("the screen to close", () -> screen.details.isFinishing());
        // Home was paused and stopped when the details screen opened, so it is restarted and
        // resumed before its cards are counted.
        screen.backToHome();
        waitFor("Home to drop the card", () -> homeCards() == 1);
        // Exactly one pass in each state: the first is archived, and the second is still live.
        assertEquals(screen.first, passes(true).get(0).getBoardingPass().getText());
        assertEquals(1, passes(true).size());
        assertEquals(screen.second, passes(false).get(0).getBoardingPass().getText());
        assertEquals(1, passes(false).size());
    }

    @Test
    public void deleteRemovesThePassAndItsFlights() {
        screen.openFirstPassFromHome();

        menu().performIdentifierAction(R.id.delete, 0);

        waitFor("the screen to close", () -> screen.details.isFinishing());
        // Read through io because the database refuses the main thread; the second pass and its
        // one flight must survive the delete.
        assertTrue(io(() -> screen.db().getBoardingPassDao().findByIds(Arrays.asList(screen.first)).isEmpty()));
        assertTrue(io(() -> screen.db().getFlightDao().findByBoardingPassText(screen.first).isEmpty()));
        assertEquals(1, io(() -> screen.db().getFlightDao().findByBoardingPassText(screen.second).size()).intValue());
        screen.backToHome();
        waitFor("Home to drop the card", () -> homeCards() == 1);
    }

    @Test
    public void originalFileAndBackFieldsAreOfferedForThePassThatHasThemAndOpen() throws Exception {
        // Bytes with a PDF header, stored as the imported file so that the bytes read back through
        // the content URI can be compared with them.
        byte[] pdf = "%PDF-1.4\n% imported pass\n%%EOF\n".getBytes("US-ASCII");
        long flightId = io(() -> ((List<Flight>) screen.db().getFlightDao().findByBoardingPassText(screen.first)).get(0).getId());
        // The file row and a back field of origin PKPASS_BACK go to the first pass only; io needs
        // a value from its Callable, hence the return of true.
        io(() -> {
            screen.db().getBoardingPassFileDao().save(new BoardingPassFile(0L, screen.first, pdf, "pass.pdf"));
            screen.db().getAdditionalInfoDao().insert(new AdditionalInfos(0L, flightId, "Terms", "Non refundable", FileOrigin.PKPASS_BACK));
            return true;
        });
        screen.openFirstPassFromHome();
        // Both items show only once the screen has found that the first pass has a file and back
        // fields.
        waitFor("the menu of the first pass", () -> menu().findItem(R.id.open_original_file).isVisible() && menu().findItem(R.id.see_back_fields).isVisible());

        menu().performIdentifierAction(R.id.open_original_file, 0);
        Intent[] started = new Intent[1];
        // Assigning inside the condition keeps the intent taken, since getNextStartedActivity
        // removes it from the record.
        waitFor("the file to be handed out", () -> (started[0] = shadowOf(screen.details).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        // The viewer gets a content URI under the app's FileProvider authority with read
        // permission granted, and reading that URI yields the stored bytes.
        assertTrue((started[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = started[0].getData();
        assertEquals("content", uri.getScheme());
        assertEquals(screen.app.getString(R.string.file_provider_authority), uri.getAuthority());
        try (InputStream in = screen.app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(pdf, in.readAllBytes());
        }
        // With no app to open the file, the screen stays.
        shadowOf(screen.app).checkActivities(true);
        menu().performIdentifierAction(R.id.open_original_file, 0);
        // Runs the work queued on the main looper, so any finish would have taken place before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.details.isFinishing());

        menu().performIdentifierAction(R.id.see_back_fields, 0);
        // The same one-element array pattern; the wait lasts until the sheet lists exactly one
        // item.
        BackFieldsFragment[] sheet = new BackFieldsFragment[1];
        waitFor("the back fields", () -> {
            for (Fragment fragment : screen.details.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BackFieldsFragment && fragment.getView() != null) {
                    sheet[0] = (BackFieldsFragment) fragment;
                }
            }
            return sheet[0] != null && views(sheet[0].requireView(), R.id.item_title).size() == 1;
        });
        assertEquals("Terms", ((TextView) single(sheet[0].requireView(), R.id.item_title)).getText().toString());
        sheet[0].dismiss();

        ((ViewPager2) single(screen.details.getWindow().getDecorView(), R.id.content_pager)).setCurrentItem(1, false);
        // The second pass has neither a file nor back fields, so both items hide once its page is
        // current.
        waitFor("the menu of the second pass", () -> !menu().findItem(R.id.open_original_file).isVisible());
        assertFalse(menu().findItem(R.id.see_back_fields).isVisible());
    }

    @Test
    public void notificationOfAPassNoLongerStoredClosesTheScreen() {
        // A pass text that was never stored; Home's intent still starts the details screen for it.
        String gone = DetailsScreen.bcbp("DOE/JOHN", "GONE00", "CDG", "ARN", "AF", "1262", 9, "001A");
        Intent seeQrCode = new Intent(screen.app, HomeActivity.class).setAction("action_see_qr_code").putExtra("extra_text", gone);
        // Replaces Home with one started from the see-QR-code action that carries the text;
        // startDetailsFromHome reads the started intent from this Home.
        screen.home = Robolectric.buildActivity(HomeActivity.class, seeQrCode).setup();

        screen.startDetailsFromHome();

        // The details screen finds no stored pass for the text and finishes.
        waitFor("the screen to close", () -> screen.details.isFinishing());
    }
}
