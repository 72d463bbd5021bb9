/*
 * Drives Home and Archives end to end under Robolectric. Five passes are stored: three are
 * archived a few days in the past, and two live ones leave later. Home's menu then opens Archives,
 * one pass there opens in the details screen, and unarchiving it is checked in both lists.
 * StoredPasses.settle lays out and idles the list on each round, but it returns without failing
 * when its time runs out, so the assertion after each settle is what reports a timeout.
 */
package com.welrofen.manager.scanner.archives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.welrofen.manager.scanner.R;
import com.welrofen.manager.scanner.boardingPassDetails.BpContainerActivity;
import com.welrofen.manager.scanner.home.HomeActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Archives lists the archived passes, opens one in details, and unarchiving it moves it back to Home. */
@RunWith(RobolectricTestRunner.class)
public class ArchivesActivityTest {
    @Test
    public void homeMenuOpensArchivesWhoseUnarchivedPassGoesBackToHome() {
        // Three days back, so once unarchived the pass counts as a previous flight; the two live
        // passes leave 7 and 8 days from today and show as upcoming cards.
        LocalDate day = LocalDate.now().minusDays(3);
        StoredPasses.store(StoredPasses.bcbp("ARCH/ONE", "AAA1111", "ARN", "WAW", "LO", day), true);
        StoredPasses.store(StoredPasses.bcbp("ARCH/TWO", "BBB2222", "WAW", "CDG", "AF", day), true);
        StoredPasses.store(StoredPasses.bcbp("ARCH/THREE", "CCC3333", "CDG", "ARN", "AF", day), true);
        StoredPasses.store(StoredPasses.bcbp("LIVE/ONE", "DDD4444", "ARN", "CDG", "AF", day.plusDays(10)), false);
        StoredPasses.store(StoredPasses.bcbp("LIVE/TWO", "EEE5555", "CDG", "WAW", "LO", day.plusDays(11)), false);

        Intent launch = StoredPasses.app().getPackageManager().getLaunchIntentForPackage(StoredPasses.app().getPackageName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        RecyclerView passes = home.findViewById(R.id.passes_rv);
        // Both live passes are upcoming cards, and no archived pass may show among Home's grid
        // labels, which hold the previous flights.
        StoredPasses.settle(passes, () -> StoredPasses.views(passes, R.id.upcoming_card).size() == 2);
        assertTrue(StoredPasses.texts(passes, R.id.grid_label_view).isEmpty());
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.menu_archives).isVisible());
        // performIdentifierAction returns true only when the item was handled; the started
        // activity is then read from Robolectric's record of started intents.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_archives, 0));
        StoredPasses.settle(passes, () -> shadowOf(home).peekNextStartedActivity() != null);

        // getNextStartedActivity takes the intent that peekNextStartedActivity only looked at, and
        // Archives is built from it so it gets the same extras.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ArchivesActivity.class.getName(), intent.getComponent().getClassName());
        ArchivesActivity archives = Robolectric.buildActivity(ArchivesActivity.class, intent).setup().get();
        RecyclerView list = archives.findViewById(R.id.archive_rv);
        StoredPasses.settle(list, () -> StoredPasses.views(list, R.id.grid_label_view).size() == 3);
        List<String> labels = StoredPasses.texts(list, R.id.grid_label_view);
        // The labels are the PNRs, compared as sets because the order of the archive list is not
        // asserted.
        assertEquals(new HashSet<>(Arrays.asList("AAA1111", "BBB2222", "CCC3333")), new HashSet<>(labels));
        // One banner placeholder leads each started group of three passes.
        List<View> ads = StoredPasses.views(list, R.id.ad_container);
        assertEquals(1, ads.size());
        assertTrue(((ViewGroup) ads.get(0)).getChildAt(0) instanceof AdView);

        // Labels and card views are both gathered in list order, so the index of BBB2222 among the
        // labels picks its card.
        StoredPasses.views(list, R.id.grid_card_view).get(labels.indexOf("BBB2222")).performClick();
        StoredPasses.settle(list, () -> shadowOf(archives).peekNextStartedActivity() != null);
        Intent details = shadowOf(archives).getNextStartedActivity();
        assertEquals(BpContainerActivity.class.getName(), details.getComponent().getClassName());
        BpContainerActivity bp = Robolectric.buildActivity(BpContainerActivity.class, details).setup().get();
        Menu menu = ((Toolbar) bp.findViewById(R.id.bp_toolbar)).getMenu();
        String unarchive = bp.getString(R.string.unarchive);
        // The archive item reads the unarchive title only once the screen has loaded the pass as
        // archived; waiting for it keeps the tap below from landing before that.
        StoredPasses.settle(bp.getWindow().getDecorView(), () -> menu.findItem(R.id.archive) != null && unarchive.equals(String.valueOf(menu.findItem(R.id.archive).getTitle())));
        assertEquals(unarchive, menu.findItem(R.id.archive).getTitle().toString());
        menu.performIdentifierAction(R.id.archive, 0);
        // The details screen is not closed here; Archives drops the pass from its list on its own
        // once the store changes.
        StoredPasses.settle(list, () -> StoredPasses.views(list, R.id.grid_label_view).size() == 2);

        assertEquals(new HashSet<>(Arrays.asList("AAA1111", "CCC3333")), new HashSet<>(StoredPasses.texts(list, R.id.grid_label_view)));
        // Home was never paused in this test, so its list is checked in place for the unarchived
        // pass.
        StoredPasses.settle(passes, () -> !StoredPasses.views(passes, R.id.grid_label_view).isEmpty());
        // Home's previous flights now hold the unarchived pass.
        assertEquals(Arrays.asList("BBB2222"), StoredPasses.texts(passes, R.id.grid_label_view));
    }
}

