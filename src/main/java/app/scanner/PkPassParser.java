/*
 * Reads boarding passes from a pass package, a zip archive opened through a content Uri. parsePass
 * opens the stream and calls parsePassStream. parsePassStream collects the text of every entry
 * named exactly "pass.json", deserializes each one with Gson into ApplePkPass, picks a barcode
 * message, and parses that message with BcbpParser as AZTEC. Malformed JSON gets one retry on the
 * text from FormatUtils.removeMatches. Entries that still fail, or have no message, or do not
 * parse, are logged and skipped. The resulting Single never signals an error, because any failure
 * becomes an empty list.
 */
package app.scanner;

import kotlin.collections.CollectionsKt;

import okio.Okio;

import app.jalvovio.BcbpParser;

import app.ui.components.FormatUtils;

import kotlin.io.CloseableKt;

import org.zeroturnaround.zip.ZipUtil;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

import android.content.ContentResolver;
import android.net.Uri;

import io.reactivex.rxjava3.core.Single;

import kotlin.text.StringsKt;

import com.welrofen.manager.scanner.models.AppleBarcode;
import com.welrofen.manager.scanner.models.ApplePkPass;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.BarcodeFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.flights.BoardingPassAndFlights;

public final class PkPassParser {
    private final Gson gson;
    private final ContentResolver contentResolver;

    public PkPassParser(Gson gson, ContentResolver contentResolver) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        this.gson = gson;
        this.contentResolver = contentResolver;
    }

    /**
     * Returns one pass for each pass.json entry that yields a parsable barcode, so the list may be
     * empty.
     */
    private final List parsePassStream(InputStream inputStream) {
        List passJsonEntries = new ArrayList();
        // The name match is exact, so an entry such as "dir/pass.json" is not collected.
        ZipUtil.iterate(inputStream, (stream, entry) -> {
            if (Intrinsics.areEqual(entry.getName(), "pass.json")) {
                Intrinsics.checkNotNull(stream);
                // The entry must be read completely here, while ZipUtil still has its stream open;
                // the JSON is parsed only after iteration finishes.
                String jsonString = Okio.buffer(Okio.source(stream)).readUtf8();
                passJsonEntries.add(jsonString);
            }
        });
        Collection result = new ArrayList();
        for (String json : (List<String>) passJsonEntries) {
            AppLogger.INSTANCE.log("Found pass.json -> " + json);
            BoardingPassAndFlights boardingPassAndFlights = null;
            try {
                try {
                    ApplePkPass pkPass = (ApplePkPass) gson.fromJson(json, ApplePkPass.class);
                    // Message of the single barcode, else of the first entry in the barcode list
                    AppleBarcode barcode = pkPass != null ? pkPass.getBarcode() : null;
                    String rawContent = barcode != null ? barcode.getMessage() : null;
                    if (rawContent == null && pkPass != null) {
                        List<AppleBarcode> barcodes = pkPass.getBarcodes();
                        AppleBarcode firstBarcode = barcodes != null ? (AppleBarcode) CollectionsKt.firstOrNull(barcodes) : null;
                        rawContent = firstBarcode != null ? firstBarcode.getMessage() : null;
                    }
                    if (rawContent != null) {
                        String barcodeContent = rawContent;
                        // The message is always parsed as AZTEC, whatever barcode format the pass
                        // declares.
                        BoardingPassAndFlights boardingPass = BcbpParser.INSTANCE.parse(BarcodeFormat.AZTEC, barcodeContent);
                        if (boardingPass != null) {
                            boardingPassAndFlights = boardingPass;
                        } else if (StringsKt.contains(json, "M", false)) {
                            AppLogger.INSTANCE.logError(new IOException("Could not convert [" + barcodeContent + "] to a BoardingPass object"));
                        }
                    } else {
                        AppLogger.INSTANCE.logError(new IOException("No barcode message found in the .pkpassfile"));
                    }
                } catch (JsonSyntaxException e) {
                    try {
                        AppLogger.INSTANCE.log("Caught JsonSyntaxException " + e);
                        // Repeats the same extraction on the text that FormatUtils.removeMatches
                        // returns for the JSON.
                        ApplePkPass pkPass = (ApplePkPass) gson.fromJson(FormatUtils.removeMatches(json), ApplePkPass.class);
                        AppleBarcode barcode = pkPass != null ? pkPass.getBarcode() : null;
                        String rawContent = barcode != null ? barcode.getMessage() : null;
                        if (rawContent == null && pkPass != null) {
                            List<AppleBarcode> barcodes = pkPass.getBarcodes();
                            AppleBarcode firstBarcode = barcodes != null ? (AppleBarcode) CollectionsKt.firstOrNull(barcodes) : null;
                            rawContent = firstBarcode != null ? firstBarcode.getMessage() : null;
                        }
                        if (rawContent != null) {
                            String barcodeContent_ = rawContent;
                            BoardingPassAndFlights boardingPass = BcbpParser.INSTANCE.parse(BarcodeFormat.AZTEC, barcodeContent_);
                            if (boardingPass != null) {
                                boardingPassAndFlights = boardingPass;
                            } else if (StringsKt.contains(json, "M", false)) {
                                AppLogger.INSTANCE.logError(new IOException("Could not convert [" + barcodeContent_ + "] to a BoardingPass object"));
                            }
                        } else {
                            AppLogger.INSTANCE.logError(new IOException("No barcode message found in the .pkpassfile"));
                        }
                    } catch (JsonSyntaxException retryError) {
                        // A second syntax error is only logged as a warning, and the entry is
                        // skipped.
                        AppLogger.INSTANCE.logWarning(retryError, "Error while parsing pass.json file: " + retryError);
                    }
                }
                // Entries that produce no pass are left out, so the result list has no nulls.
                if (boardingPassAndFlights != null) {
                    result.add(boardingPassAndFlights);
                }
            } catch (JsonSyntaxException error) {
                AppLogger.INSTANCE.logWarning(error, "Error while parsing pass.json file: " + error);
            }
        }
        return (List) result;
    }

    public final Single parsePass(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Single create = Single.create(emitter -> {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            // The stream is opened on subscription. A null stream is thrown as
            // IllegalStateException and closed through closeFinally like any other error.
            InputStream inputStream = contentResolver.openInputStream(uri);
            try {
                InputStream inputStream_ = inputStream;
                if (inputStream_ != null) {
                    InputStream inputStream_1 = inputStream_;

                    var result = parsePassStream(inputStream_1);
                    // The whole archive is processed synchronously on the subscribing thread
                    // before the list is emitted.
                    emitter.onSuccess(result);
                } else {
                    throw new IllegalStateException("InputStream is null");
                }
            } catch (Throwable error) {
                Throwable cause = error;
                try {
                    throw cause;
                } finally {
                    CloseableKt.closeFinally(inputStream, cause);
                }
            }
            CloseableKt.closeFinally(inputStream, null);
        });
        // Open, zip or parse failures are logged and returned as an empty list, so subscribers
        // cannot tell an error from a pass file that holds no passes.
        Single single = create.onErrorReturn(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            AppLogger.INSTANCE.logError((Throwable) it);
            return CollectionsKt.emptyList();
        });
        Intrinsics.checkNotNullExpressionValue(single, "onErrorReturn(...)");
        return single;
    }
}
