/*
 * Checks what the details screen shows for a stored pass by reading the view tree and the app
 * database. Each test builds a fresh DetailsScreen, which stores two passes before the test body
 * runs, opens the first pass from Home, and finds a pager page by its pass text. The barcode is
 * checked by decoding, with ZXing, the bitmap that Glide put in the image view. An added field is
 * checked both in the database, read off the main thread through io, and as a chip on the page.
 */
package com.welrofen.manager.scanner.boardingPassDetails;

import static com.welrofen.manager.scanner.boardingPassDetails.DetailsScreen.io;
import static com.welrofen.manager.scanner.boardingPassDetails.DetailsScreen.single;
import static com.welrofen.manager.scanner.boardingPassDetails.DetailsScreen.views;
import static com.welrofen.manager.scanner.boardingPassDetails.DetailsScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.flight.FlightFragment;
import app.flight2.AdditionalInfos;
import app.flight2.FileOrigin;
import app.flight2.Flight;

import com.google.android.material.chip.Chip;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.welrofen.manager.scanner.R;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A pass clicked on Home opens in the details screen with its flight card and
 * its barcode, the other pass is the next page; a field added in the sheet is stored, shown and
 * removed; a field copies to the clipboard. A phone-sized screen, so the page has room for its
 * flight list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class BpContainerActivityTest {
    /**
     * A field initializer, so JUnit's new instance for each test stores both passes again before
     * the test runs.
     */
    private final DetailsScreen screen = new DetailsScreen().storePasses();

    /**
     * single fails when the id is absent and takes the first match in layout order.
     */
    private static String text(View root, int id) {
        return ((TextView) single(root, id)).getText().toString();
    }

    /** A barcode image of the page that Glide has filled. */
    private static ImageView barcode(View page) {
        // A page can hold more than one barcode image view; the first one with a drawable is
        // taken, and the null returned until Glide sets one keeps waitFor polling.
        for (View image : views(page, R.id.barcode_image)) {
            if (((ImageView) image).getDrawable() != null) {
                return (ImageView) image;
            }
        }
        return null;
    }

    private static String decode(ImageView image) throws Exception {
        Drawable drawable = image.getDrawable();
        // A crossfade leaves a TransitionDrawable whose last layer is the loaded image; the cast
        // below needs a BitmapDrawable, so any other kind of drawable fails with a
        // ClassCastException.
        if (drawable instanceof TransitionDrawable) {
            drawable = ((TransitionDrawable) drawable).getDrawable(((TransitionDrawable) drawable).getNumberOfLayers() - 1);
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // RGBLuminanceSource takes ARGB pixels row by row, with the bitmap's width as the stride;
        // MultiFormatReader tries each format it knows and throws NotFoundException when none of
        // them decodes.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void passClickedOnHomeShowsItsFlightCardAndBarcodeAndTheOtherPassIsOneSwipeAway() throws Exception {
        BpContainerActivity details = screen.openFirstPassFromHome();

        View page = screen.page(screen.first).requireView();
        assertEquals("ARN", text(page, R.id.from_airport));
        assertEquals("WAW", text(page, R.id.to_airport));
        // The BCBP seat field is 031B, and the page shows it without the leading zero.
        assertEquals("31B", text(page, R.id.secondary_info));
        LocalDate day = LocalDate.now().plusDays(3);
        String date = text(page, R.id.primary_info);
        // Only the US month name and the day number are checked, so the rest of the date format
        // may change; the day is three days from today, as the pass was built.
        assertTrue(date, date.contains(day.monthOfYear().getAsText(Locale.US)) && date.contains(String.valueOf(day.getDayOfMonth())));
        waitFor("the barcode", () -> barcode(page) != null);
        // The barcode carries the whole BCBP text of the pass.
        assertEquals(screen.first, decode(barcode(page)));

        ViewPager2 pager = (ViewPager2) single(details.getWindow().getDecorView(), R.id.content_pager);
        assertEquals(2, pager.getAdapter().getItemCount());
        // false jumps without a smooth scroll; the second page holds the second pass, and the
        // counter turns to 2/2.
        pager.setCurrentItem(1, false);
        waitFor("the second page", () -> screen.page(screen.second) != null && !views(screen.page(screen.second).requireView(), R.id.from_airport).isEmpty());
        assertEquals("WAW", text(screen.page(screen.second).requireView(), R.id.from_airport));
        assertEquals("CDG", text(screen.page(screen.second).requireView(), R.id.to_airport));
        assertEquals("2/2", text(details.getWindow().getDecorView(), R.id.bp_counter));
    }

    @Test
    public void fieldAddedInTheSheetIsStoredAndShownThenRemovedAndTheBookingReferenceCopies() {
        BpContainerActivity details = screen.openFirstPassFromHome();
        View page = screen.page(screen.first).requireView();
        ViewGroup userFields = (ViewGroup) single(page, R.id.user_fields);
        // The last child of the user fields opens the sheet for adding a field.
        userFields.getChildAt(userFields.getChildCount() - 1).performClick();
        // A one-element array lets the lambda hand the found fragment out; the loop keeps the last
        // FlightFragment that has a view.
        FlightFragment[] sheet = new FlightFragment[1];
        waitFor("the add-field sheet", () -> {
            for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FlightFragment && fragment.getView() != null) {
                    sheet[0] = (FlightFragment) fragment;
                }
            }
            return sheet[0] != null;
        });
        ((TextView) single(sheet[0].requireView(), R.id.field_title_input)).setText("Gate");
        ((TextView) single(sheet[0].requireView(), R.id.field_content_input)).setText("B12");
        single(sheet[0].requireView(), R.id.save_field_btn).performClick();

        // The database refuses the main thread, so the flight id of the first pass's first flight
        // is read through io.
        long flightId = io(() -> ((List<Flight>) screen.db().getFlightDao().findByBoardingPassText(screen.first)).get(0).getId());
        List<AdditionalInfos>[] stored = new List[1];
        // Assigning inside the condition keeps the last list read; each poll takes the first
        // emission of observeByFlightIds, that is, the rows stored at that moment.
        waitFor("the stored field", () -> !(stored[0] = (List<AdditionalInfos>) screen.db().getAdditionalInfoDao().observeByFlightIds(Collections.singletonList(flightId)).blockingFirst()).isEmpty());
        assertEquals(1, stored[0].size());
        assertEquals("Gate", stored[0].get(0).getTitle());
        assertEquals("B12", stored[0].get(0).getContent());
        // A field typed in the sheet is stored with the USER_ADDED origin.
        assertEquals(FileOrigin.USER_ADDED, stored[0].get(0).getSource());
        waitFor("the field's chip", () -> views(page, R.id.added_field_chip).size() == 1);
        // The chip joins the title and the content with one space.
        assertEquals("Gate B12", text(page, R.id.added_field_chip));

        ((Chip) single(page, R.id.added_field_chip)).performCloseIconClick();
        waitFor("the field to go", () -> views(page, R.id.added_field_chip).isEmpty());
        assertTrue(((List<?>) screen.db().getAdditionalInfoDao().observeByFlightIds(Collections.singletonList(flightId)).blockingFirst()).isEmpty());

        // Shown as stored, padded to the field's 7 characters; copied trimmed.
        assertEquals("ABC123 ", text(page, R.id.reference_code));
        single(page, R.id.reference_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The click copies through the system clipboard, which is polled until it holds a clip.
        waitFor("the copied reference", () -> clipboard.hasPrimaryClip());
        assertEquals("ABC123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
