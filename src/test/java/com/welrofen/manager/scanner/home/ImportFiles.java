package com.welrofen.manager.scanner.home;

import com.welrofen.manager.scanner.TestPasses;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;
import com.welrofen.manager.scanner.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.joda.time.LocalDate;
import org.robolectric.shadows.ShadowDialog;

/**
 * Pass files made for the import tests, the Uris other apps would hand to Home, and the waits.
 */
public final class ImportFiles {
    private ImportFiles() {
    }

    /** A one-leg IATA BCBP text ('M1'), flown tomorrow, with no conditional items. */
    static String bcbp(String name, String pnr, String from, String to, String carrier, String flight) {
        return TestPasses.bcbp(name, pnr, from, to, carrier, flight, LocalDate.now().plusDays(1));
    }

    /** The barcode as a picture: black modules on a white ground; a null text gives a blank picture. */
    static BufferedImage barcodeImage(String text) throws Exception {
        if (text == null) {
            BufferedImage blank = new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics graphics = blank.getGraphics();
            graphics.setColor(java.awt.Color.WHITE);
            graphics.fillRect(0, 0, 600, 300);
            return blank;
        }
        BitMatrix matrix = new PDF417Writer().encode(text, BarcodeFormat.PDF_417, 600, 200);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        return image;
    }

    public static File png(File dir, String name, String text) throws Exception {
        File file = new File(dir, name);
        ImageIO.write(barcodeImage(text), "png", file);
        return file;
    }

    /** One letter-size page with the barcode drawn on it. */
    static File pdf(File dir, String name, String text) throws Exception {
        File file = new File(dir, name);
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage();
            document.addPage(page);
            PDImageXObject image = LosslessFactory.createFromImage(document, barcodeImage(text));
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.drawImage(image, 36, 400, 540, 540f * image.getHeight() / image.getWidth());
            }
            document.save(file);
        }
        return file;
    }

    /** A .pkpass: a zip of pass.json and the English strings file. */
    static File pkpass(File dir, String name, String passJson, String enStrings) throws IOException {
        File file = new File(dir, name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("pass.json"));
            zip.write(passJson.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("en.lproj/pass.strings"));
            zip.write(enStrings.getBytes(StandardCharsets.UTF_16));
            zip.closeEntry();
        }
        return file;
    }

    /** A content Uri from the app's own FileProvider (it serves filesDir). */
    static Uri contentUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), file);
    }

    /** Room refuses the main thread, which runs the test: the app's database is read on another one. */
    static <T> T query(Callable<T> read) {
        return Single.fromCallable(read).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Lets the main looper and the background threads work until the condition holds, 20 s at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The texts Home's list shows, once laid out. */
    static List<String> homeTexts(Activity activity) {
        View list = activity.findViewById(R.id.passes_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return texts(list);
    }

    /** The texts of the latest dialog, e.g. an error message. */
    static List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
