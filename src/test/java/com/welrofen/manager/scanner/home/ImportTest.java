/*
 * Checks each way a pass gets into Home: files picked through the add-pass sheet, a PDF or pkpass
 * opened from another app, a shared image, a camera scan, and two inputs that are refused. Each
 * test writes a pass file with ImportFiles, hands Home its Uri or an activity result, then polls
 * both the database, read off the main thread through query, and Home's list until the flight
 * appears. setUp must run first: it takes the database handle, clears FileProvider's static root
 * cache and installs a test WorkManager on the app's configuration. Refusals are checked through
 * the error dialog's text and an empty boarding-pass table.
 */
package com.welrofen.manager.scanner.home;

import static com.welrofen.manager.scanner.home.ImportFiles.bcbp;
import static com.welrofen.manager.scanner.home.ImportFiles.contentUri;
import static com.welrofen.manager.scanner.home.ImportFiles.dialogTexts;
import static com.welrofen.manager.scanner.home.ImportFiles.homeTexts;
import static com.welrofen.manager.scanner.home.ImportFiles.query;
import static com.welrofen.manager.scanner.home.ImportFiles.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;

import app.flight2.AdditionalInfos;
import app.flight2.BoardingPassFile;
import app.flight2.Flight;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.canhub.cropper.CropImage;
import com.welrofen.manager.scanner.AppSingleton;
import com.welrofen.manager.scanner.R;
import com.welrofen.manager.scanner.database.AppDatabase;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import pdf.barcode.ShadowPdfRenderer;

/**
 * A pass comes into Home from a picked, opened or shared file or a camera scan, and ends
 * stored with its flights, its file or pkpass fields, and listed on Home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class ImportTest {
    // Both fields are set again in setUp for each test, since each test runs on its own
    // Application.
    private AppSingleton app;
    private AppDatabase db;

    @Before
    public void setUp() {
        app = (AppSingleton) RuntimeEnvironment.getApplication();
        // Every query in these tests reads through this handle.
        db = app.getNewDb();
        // FileProvider keeps each authority's roots in a static cache, which outlives the app of
        // an earlier test (another data dir): cleared so the roots are read from this test's app
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // a WorkManager of this test's app, on the app's own Configuration (its worker factory)
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.getWorkManagerConfiguration());
    }

    // Kept so a test can recreate Home or hand it a new intent after it started, as the share test
    // does.
    private ActivityController<HomeActivity> homeController;

    // setup() runs create, start and resume before the activity is returned, so Home has already
    // read its starting intent.
    private Activity startHome(Intent intent) {
        homeController = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        return homeController.get();
    }

    private Activity launchHome() {
        return startHome(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts Home as the system would for another app's intent: through the manifest's filters. */
    private Activity openWith(Intent intent) {
        // resolveActivity goes through the manifest's intent filters, so the assert checks that a
        // filter for this action and MIME type exists and picks Home.
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(HomeActivity.class.getName(), target.activityInfo.name);
        return startHome(intent);
    }

    /** Opens the add-pass sheet from the fab, picks a row, and returns the intent that row started. */
    private Intent chooseInAddPassSheet(Activity home, int row) throws InterruptedException {
        home.findViewById(R.id.add_pass_fab).performClick();
        FragmentManager fragments = ((FragmentActivity) home).getSupportFragmentManager();
        // The sheet is a DialogFragment found by tag, and it may be added only after posted work
        // runs, so the test polls for it.
        waitFor(() -> fragments.findFragmentByTag("OptionsDialog") != null);
        ((DialogFragment) fragments.findFragmentByTag("OptionsDialog")).requireDialog().findViewById(row).performClick();
        // This takes the intent the chosen row started for a result; the test later answers that
        // same intent with receiveResult.
        return shadowOf(home).getNextStartedActivityForResult().intent;
    }

    /** Waits for the pass's flight in the database and on Home's list; returns the flight. */
    private Flight awaitImported(Activity home, String text, String listed) throws InterruptedException {
        // The database is awaited first and the list second, because the flight can be stored
        // before Home's list shows it.
        waitFor(() -> !query(() -> db.getFlightDao().findByBoardingPassText(text)).isEmpty());
        waitFor(() -> homeTexts(home).contains(listed));
        // The flight is read again after both waits and the first match is returned.
        return (Flight) query(() -> db.getFlightDao().findByBoardingPassText(text)).get(0);
    }

    private void awaitErrorDialog(String message) throws InterruptedException {
        // The message appears after the fixed prefix It didn't work this time: ; the count check
        // after it proves a refused import stores no boarding pass.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("It didn't work this time: " + message));
        assertEquals(0L, (long) query(() -> db.getBoardingPassDao().count()));
    }

    @Test
    public void pickedPngsAreImportedWithTheirFiles() throws Exception {
        // The two passes differ in record and flight number, so each can be awaited by its own
        // list label.
        String text = bcbp("DOE/JANE", "ABC123", "YUL", "FRA", "AC", "0834");
        String other = bcbp("DOE/JANE", "ABC124", "FRA", "YUL", "AC", "0835");
        // Written under filesDir so contentUri can map it through the app's FileProvider.
        File png = ImportFiles.png(app.getFilesDir(), "pass.png", text);
        Activity home = launchHome();

        // layout_one is the sheet row that opens a file picker, as the GET_CONTENT check shows.
        Intent picker = chooseInAddPassSheet(home, R.id.layout_one);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // two files picked at once come back as clip data
        ClipData picked = ClipData.newRawUri("", contentUri(app, png));
        picked.addItem(new ClipData.Item(contentUri(app, ImportFiles.png(app.getFilesDir(), "other.png", other))));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, result);

        // The list drops the flight number's leading zero: flight 0834 is listed as AC 834.
        Flight flight = awaitImported(home, text, "Flight · AC 834");
        awaitImported(home, other, "Flight · AC 835");
        assertEquals("Boarding passes added: 1", ShadowToast.getTextOfLatestToast());
        // The airports are read from the pass text: YUL to FRA, as written by bcbp above.
        assertEquals("YUL", flight.getFromAirport());
        assertEquals("FRA", flight.getToAirport());
        // PassDetailsWorker stored the original file with the pass
        BoardingPassFile stored = query(() -> db.getBoardingPassFileDao().findByText(text));
        // The stored bytes must equal the picked file byte for byte, and the picked file's name is
        // kept with them.
        assertArrayEquals(Files.readAllBytes(png.toPath()), stored.getBytes());
        assertEquals("pass.png", stored.getFilename());
    }

    @Test
    public void openedPdfIsImportedWithItsFile() throws Exception {
        String text = bcbp("ROE/ANN", "XYZ789", "CDG", "JFK", "AF", "0006");
        // Put in cacheDir and opened by a file Uri, so FileProvider takes no part in this import.
        File pdf = ImportFiles.pdf(app.getCacheDir(), "pass.pdf", text);

        // The PDF is rendered through the ShadowPdfRenderer set up in the class's Config.
        Activity home = openWith(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf"));

        // Flight 0006 is listed as AF 6, with all leading zeros dropped.
        awaitImported(home, text, "Flight · AF 6");
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), query(() -> db.getBoardingPassFileDao().findByText(text)).getBytes());
    }

    @Test
    public void openedPkpassStoresItsFieldsAsExtraInfos() throws Exception {
        String text = bcbp("ROE/ANN", "PNR456", "LHR", "BCN", "BA", "0478");
        // pass.json carries the same text as its PDF417 barcode message, with one field in each of
        // four groups: two labels are keys into pass.strings, one value is only dashes and spaces,
        // and one label and value are padded with spaces.
        String passJson = "{\"description\":\"Boarding pass\",\"formatVersion\":1,\"organizationName\":\"Air\","
                + "\"passTypeIdentifier\":\"pass.air\",\"serialNumber\":\"1\",\"teamIdentifier\":\"T1\","
                + "\"barcode\":{\"format\":\"PKBarcodeFormatPDF417\",\"message\":\"" + text + "\",\"messageEncoding\":\"iso-8859-1\"},"
                + "\"boardingPass\":{\"transitType\":\"PKTransitTypeAir\","
                + "\"headerFields\":[{\"key\":\"gate\",\"label\":\"GATE_LABEL\",\"value\":\"B12\"}],"
                + "\"secondaryFields\":[{\"key\":\"seat\",\"label\":\"Seat\",\"value\":\"- -\"}],"
                + "\"auxiliaryFields\":[{\"key\":\"zone\",\"label\":\" ZONE \",\"value\":\" 3 \"}],"
                + "\"backFields\":[{\"key\":\"terms\",\"label\":\"TERMS_LABEL\",\"value\":\"No refunds\"}]}}";
        // pass.strings maps the two label keys to English text; ImportFiles writes it in UTF-16.
        File pkpass = ImportFiles.pkpass(app.getFilesDir(), "pass.pkpass", passJson,
                "\"GATE_LABEL\" = \"Gate\";\n\"TERMS_LABEL\" = \"Terms and conditions\";\n");

        Activity home = openWith(new Intent(Intent.ACTION_VIEW).setDataAndType(contentUri(app, pkpass), "application/vnd.apple.pkpass"));

        Flight flight = awaitImported(home, text, "Flight · BA 478");
        List<String> infos = new ArrayList<>();
        // observeByFlightIds returns a stream; blockingFirst takes its first list on the io thread
        // that query uses.
        for (Object item : query(() -> (List<?>) db.getAdditionalInfoDao().observeByFlightIds(List.of(flight.getId())).blockingFirst())) {
            AdditionalInfos info = (AdditionalInfos) item;
            infos.add(info.getSource() + " " + info.getTitle() + "=" + info.getContent());
        }
        // labels translated through en.lproj/pass.strings, trimmed and capitalised; the empty seat dropped
        assertEquals(List.of("PKPASS_FRONT Gate=B12", "PKPASS_BACK Terms and conditions=No refunds", "PKPASS_FRONT Zone=3"), infos);
        // Unlike the png and pdf imports, a pkpass leaves no stored file row for its text.
        assertEquals(0L, (long) query(() -> db.getBoardingPassFileDao().countByText(text)));
    }

    @Test
    public void sharedPngIsImportedOnceAlsoWhenHomeIsMadeAnew() throws Exception {
        String text = bcbp("DOE/JANE", "SHR001", "ZRH", "VIE", "LX", "1578");
        File png = ImportFiles.png(app.getFilesDir(), "shared.png", text);
        // ACTION_SEND carries the image in EXTRA_STREAM, not as the intent's data.
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, contentUri(app, png));

        awaitImported(openWith(share), text, "Flight · LX 1578");

        // a turned screen makes Home anew with the same intent; the next share is the second import
        homeController.recreate();
        // A different record and flight, so the second import is told apart from the first by its
        // own label.
        String other = bcbp("ROE/ANN", "SHR002", "VIE", "ZRH", "OS", "0562");
        File second = ImportFiles.png(app.getFilesDir(), "second.png", other);
        // newIntent hands the second share to the running Home; the copied intent keeps
        // ACTION_SEND and the type and only swaps the stream.
        homeController.newIntent(new Intent(share).putExtra(Intent.EXTRA_STREAM, contentUri(app, second)));
        awaitImported(homeController.get(), other, "Flight · OS 562");
        waitFor(() -> ShadowToast.shownToastCount() >= 2);
        // One more second of looper time lets any late toast show; the count must still be 2, so
        // the recreated Home did not import the first share again from its original intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void cameraScanIsImportedWithoutAFile() throws Exception {
        String text = bcbp("DOE/JANE", "CAM042", "OSL", "BGO", "SK", "0251");
        Activity home = launchHome();

        // sheet_layout_two starts the barcode scanner for a result, answered below with a PDF_417
        // scan.
        Intent scan = chooseInAddPassSheet(home, R.id.sheet_layout_two);
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", text).putExtra("SCAN_RESULT_FORMAT", "PDF_417"));

        awaitImported(home, text, "Flight · SK 251");
        // A scan has no file, so no file row is stored for its text.
        assertEquals(0L, (long) query(() -> db.getBoardingPassFileDao().countByText(text)));
    }

    @Test
    public void imageWithoutBarcodeEndsInNoBarcodeAfterCropping() throws Exception {
        // A null text gives a blank white picture: one for the opened photo, one as the cropper's
        // output.
        File blank = ImportFiles.png(app.getCacheDir(), "photo.png", null);
        File cropped = ImportFiles.png(app.getCacheDir(), "cropped.png", null);
        Activity home = openWith(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(blank), "image/png"));

        // first offered for cropping; the cropper's result comes back as a new import
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The positive button of the offered dialog accepts cropping and starts the cropper for a
        // result.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        // The result names the blank cropped file; both rects span the whole 600 by 300 picture.
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(Uri.fromFile(blank), Uri.fromFile(cropped), null, new float[8], new Rect(0, 0, 600, 300), 0, new Rect(0, 0, 600, 300), 1)));

        awaitErrorDialog("no boarding pass barcode was found");
    }

    @Test
    public void unsupportedFileIsRefused() throws Exception {
        // The file holds valid pass text, so the refusal comes from its type and not its content.
        File notes = new File(app.getFilesDir(), "notes.txt");
        Files.writeString(notes.toPath(), bcbp("DOE/JANE", "TXT000", "YUL", "FRA", "AC", "0834"));
        Activity home = launchHome();

        Intent picker = chooseInAddPassSheet(home, R.id.layout_one);
        // A single pick comes back as the result's data Uri rather than as clip data.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(contentUri(app, notes)));

        awaitErrorDialog("this type of file is not supported");
    }
}
