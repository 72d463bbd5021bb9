/*
 * Reads boarding passes from images and returns them as RxJava Singles holding lists of distinct
 * parsed passes. scanUri decodes an image from a content Uri and passes it to scanBitmap.
 * scanBitmap runs ML Kit through scanInputImage; when that finds nothing, it tries ZXing on the
 * bitmap, then on a copy turned 90 degrees. Each route parses the raw barcode text with
 * BcbpParser, drops text that does not parse, and keeps only the first pass for each boarding-pass
 * text. Every public method ends in onErrorReturn, so failures are logged and reach the subscriber
 * as an empty list instead of an error.
 */
package app.scanner;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.jalvovio.BcbpParser;

import com.google.mlkit.vision.common.InputImage;

import com.google.mlkit.vision.barcode.common.Barcode;

import app.ui.components.FormatUtils;

import kotlin.io.CloseableKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

import com.google.zxing.common.HybridBinarizer;

import com.google.zxing.multi.GenericMultipleBarcodeReader;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.Single;

import kotlin.text.StringsKt;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.flights.BoardingPassAndFlights;

public final class BarcodeScanner {
    private final ContentResolver contentResolver;
    private final BarcodeScannerOptions scannerOptions;
    private final com.google.mlkit.vision.barcode.BarcodeScanner scanner;

    public BarcodeScanner(ContentResolver contentResolver) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        this.contentResolver = contentResolver;
        BarcodeScannerOptions barcodeScannerOptions = new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(0)
                .build();
        Intrinsics.checkNotNullExpressionValue(barcodeScannerOptions, "build(...)");
        this.scannerOptions = barcodeScannerOptions;
        // One ML Kit client is built per instance and reused for every scanInputImage call.
        com.google.mlkit.vision.barcode.BarcodeScanner barcodeScanner = BarcodeScanning.getClient(this.scannerOptions);
        Intrinsics.checkNotNullExpressionValue(barcodeScanner, "getClient(...)");
        this.scanner = barcodeScanner;
    }

    public final Single scanInputImage(InputImage inputImage) {
        Intrinsics.checkNotNullParameter(inputImage, "inputImage");
        // ML Kit reports its results through Task listeners, so Single.create bridges those
        // callbacks to the emitter.
        Single single = Single.create(emitter -> {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            Task scanTask = this.scanner.process(inputImage);
            Function1 mapper = value -> {
                List barcodes = (List) value;
                AppLogger.INSTANCE.log("Found " + barcodes.size() + " barcodes");
                Intrinsics.checkNotNull(barcodes);
                List filtered = new ArrayList();
                for (Object it : barcodes) {
                    String rawValue = ((Barcode) it).getRawValue();
                    // Barcodes with a null or whitespace-only raw value are dropped here, which is
                    // what lets the checkNotNull on the raw value below hold.
                    if (rawValue != null && !StringsKt.isBlank(rawValue)) {
                        filtered.add(it);
                    }
                }
                Iterable iterable = filtered;
                Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
                for (Object item : iterable) {
                    Barcode barcode = (Barcode) item;
                    String raw = barcode.getRawValue();
                    Intrinsics.checkNotNull(raw);
                    // Every ML Kit result is parsed as QR_CODE, whatever format ML Kit actually
                    // detected.
                    BoardingPassAndFlights bp = BcbpParser.INSTANCE.parse(BarcodeFormat.QR_CODE, raw);
                    // A failed parse is reported only when the text contains an uppercase "M",
                    // because ignoreCase is false. Other unparsable barcodes are dropped without a
                    // log entry.
                    if (bp == null && StringsKt.contains(raw, "M", false)) {
                        AppLogger appLogger = AppLogger.INSTANCE;
                        appLogger.logError(new IOException("Could not convert [" + raw + "] to a BoardingPass object"));
                    }
                    // Nulls from failed parses are added here and then removed by filterNotNull on
                    // the next step.
                    destination.add(bp);
                }
                Iterable boardingPasses = CollectionsKt.filterNotNull(destination);
                // Keeps one boarding pass per key
                Set seenKeys = new HashSet();
                List distinct = new ArrayList();
                Iterator iterator = boardingPasses.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    BoardingPassAndFlights boardingPass = (BoardingPassAndFlights)item;
                    // HashSet.add returns false for a text it has already seen, so the first pass
                    // with a given text wins and the input order is kept. For example, passes with
                    // texts A, B, A give [A, B].
                    if (seenKeys.add(boardingPass.getBoardingPass().getText())) distinct.add(item);
                }
                List result = distinct;

                emitter.onSuccess(result);
                return Unit.INSTANCE;
            };
            // On success the barcode list goes through the mapper above. A Task failure goes to
            // onError, and the onErrorReturn below turns it into a logged empty list.
            scanTask.addOnSuccessListener(o -> mapper.invoke(o))
                    .addOnFailureListener(exception -> {
                        Intrinsics.checkNotNullParameter(exception, "it");
                        emitter.onError(exception);
                    });
        }).onErrorReturn(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            AppLogger.INSTANCE.logError(it);
            return CollectionsKt.emptyList();
        });
        Intrinsics.checkNotNullExpressionValue(single, "onErrorReturn(...)");
        return single;
    }

    public final Single scanUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Opens the Uri on subscription, decodes it into a Bitmap and emits it. A null stream is
        // thrown as IllegalStateException, and Single.create turns that into an error signal.
        Single loadBitmap = Single.create(emitter -> {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            InputStream inputStream = this.contentResolver.openInputStream(uri);
            try {
                InputStream stream = inputStream;
                if (stream != null) {
                    emitter.onSuccess(BitmapFactory.decodeStream(stream));
                    Unit unit = Unit.INSTANCE;
                } else {
                    throw new IllegalStateException("InputStream is null");
                }
            } catch (Throwable error) {
                // The error is rethrown inside try/finally so the stream is closed, with the error
                // passed along as the cause, before the exception leaves the lambda.
                Throwable cause = error;
                try {
                    throw cause;
                } finally {
                    CloseableKt.closeFinally(inputStream, cause);
                }
            }
            // Reached only on the success path, after the bitmap has been emitted.
            CloseableKt.closeFinally(inputStream, null);
        });
        Function1 mapper = bmp -> scanBitmap((Bitmap) bmp);
        // The decoded bitmap goes into scanBitmap. Decode or open failures skip the scan, are
        // logged, and become an empty list.
        Single single = loadBitmap.flatMap(o -> mapper.invoke(o))
                .onErrorReturn(it -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    AppLogger.INSTANCE.logError((Throwable) it);
                    return CollectionsKt.emptyList();
                });
        Intrinsics.checkNotNullExpressionValue(single, "onErrorReturn(...)");
        return single;
    }

    public final Single scanBitmap(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        AppLogger.INSTANCE.log("decodeBarcode()");
        Single create = Single.create(
                emitter -> {
                    Intrinsics.checkNotNullParameter(emitter, "emitter");
                    // The image is passed to ML Kit with rotation 0. A rotated attempt happens
                    // only in the ZXing fallback below.
                    InputImage img = InputImage.fromBitmap(bitmap, 0);
                    emitter.onSuccess(img);
                });
        Function1 mapper = img -> scanInputImage((InputImage) img);
        Single single = create.flatMap(o -> mapper.invoke(o));
        // Falls back to ZXing, then to a copy rotated by 90 degrees
        Function1 mapper1 = barcodes -> {
            List barcodes_ = (List) barcodes;
            // Only an empty ML Kit result starts the fallback; any non-empty list is passed
            // through unchanged.
            if (barcodes_.isEmpty()) {
                AppLogger.INSTANCE.log("Nothing with Ml-Kit trying Zxing instead");
                Single zxingSingle = scanWithZxing(bitmap);
                Function1 mapper_ = result -> {
                    List results = (List) result;
                    // The rotated copy is built only when ZXing also finds nothing on the original
                    // orientation. The elapsed time is measured just for the log line.
                    if (results.isEmpty()) {
                        long startTime_ = System.currentTimeMillis();
                        Bitmap rotatedBitmap = FormatUtils.rotateBitmap(bitmap, 90.0F);
                        long duration = System.currentTimeMillis() - startTime_;
                        AppLogger.INSTANCE.log("Rotated " + rotatedBitmap.getWidth() + "*" + rotatedBitmap.getHeight() + " in " +
                                duration + "ms");
                        Single rotatedSingle = scanWithZxing(rotatedBitmap);
                        // doFinally recycles the rotated copy once its scan ends, on success or
                        // error. The caller's bitmap is not recycled here.
                        return rotatedSingle.doFinally(() -> rotatedBitmap.recycle());
                    } else {
                        return Single.just(results);
                    }
                };
                return zxingSingle.flatMap(o -> mapper_.invoke(o));
            } else {
                return Single.just(barcodes_);
            }
        };
        // Errors from any stage, whether ML Kit, ZXing or rotation, are logged and replaced by an
        // empty list.
        Single result = single.flatMap(o -> mapper1.invoke(o))
                .onErrorReturn(it -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    AppLogger.INSTANCE.logError((Throwable) it);
                    return CollectionsKt.emptyList();
                });
        Intrinsics.checkNotNullExpressionValue(result, "onErrorReturn(...)");
        return result;
    }

    /**
     * Scans a bitmap with ZXing and returns the distinct boarding passes found. When no barcode is
     * present the result is an empty list rather than an error.
     */
    private final Single scanWithZxing(Bitmap bitmap) {
        Single single = Single.create(
                emitter -> {
                    Intrinsics.checkNotNullParameter(emitter, "emitter");
                    // Holds one ARGB int per pixel, which getPixels fills row by row with a stride
                    // of width. A 1080*1920 bitmap needs 2,073,600 ints, about 8.3 MB.
                    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                    RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                    // HybridBinarizer turns the luminance values into the black and white bitmap
                    // that ZXing readers decode.
                    BinaryBitmap bitmapBinary = new BinaryBitmap(new HybridBinarizer(source));
                    try {
                        MultiFormatReader hints = new MultiFormatReader();
                        // GenericMultipleBarcodeReader wraps MultiFormatReader so that several
                        // barcodes in one image can be found.
                        GenericMultipleBarcodeReader reader = new GenericMultipleBarcodeReader(hints);

                        // decodeMultiple throws NotFoundException when no barcode is found. The
                        // catch below turns that case into an empty list.
                        Result[] results = reader.decodeMultiple(bitmapBinary);

                        List boardingPasses_ = new ArrayList();
                        Iterator resultIterator = ArrayIteratorKt.iterator(results);
                        while (resultIterator.hasNext()) {
                            Result result = (Result) resultIterator.next();
                            BcbpParser parser = BcbpParser.INSTANCE;
                            var format = result.getBarcodeFormat();
                            Intrinsics.checkNotNullExpressionValue(format, "getBarcodeFormat(...)");
                            String text = result.getText();
                            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                            // Unlike the ML Kit route, each result is parsed with the format ZXing
                            // actually detected.
                            BoardingPassAndFlights bp = parser.parse(format, text);
                            if (bp != null) {
                                boardingPasses_.add(bp);
                            } else {
                                String rawValue = result.getText();
                                Intrinsics.checkNotNullExpressionValue(rawValue, "getText(...)");
                                String rawValue_ = rawValue;
                                // As in the ML Kit route, a parse failure is logged only when the
                                // text contains an uppercase "M".
                                if (StringsKt.contains(rawValue_, "M", false)) {
                                    AppLogger appLogger = AppLogger.INSTANCE;
                                    appLogger.logError(new IOException("Could not convert [" + result.getText() + "] to a BoardingPass object"));
                                }
                            }
                        }

                        var boardingPasses = CollectionsKt.toList(boardingPasses_);

                        // Keeps one boarding pass per key
                        Iterable passes = boardingPasses;
                        Set seenKeys = new HashSet();
                        List distinct = new ArrayList();
                        Iterator iterator = passes.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            BoardingPassAndFlights boardingPass = (BoardingPassAndFlights)item;
                            // Keeps the first pass for each text in the original order, the same
                            // rule as scanInputImage.
                            if (seenKeys.add(boardingPass.getBoardingPass().getText())) distinct.add(item);
                        }
                        List result_ = distinct;

                        emitter.onSuccess(result_);
                    } catch (NotFoundException e) {
                        AppLogger.INSTANCE.log("No barcode found in bitmap: " + e);
                        emitter.onSuccess(CollectionsKt.emptyList());
                    }
                })
                .onErrorReturn(it -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    AppLogger.INSTANCE.logError(it);
                    return CollectionsKt.emptyList();
                });
        Intrinsics.checkNotNullExpressionValue(single, "onErrorReturn(...)");
        return single;
    }
}
