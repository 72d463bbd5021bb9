/*
 * Finds barcodes in a PDF given by a content Uri. scan builds an Observable whose subscription
 * runs scanPages. scanPages opens the file, rejects it if it has too many pages, and then, for
 * each page in order, renders it with renderPage, waits for barcodeScanner to scan the bitmap,
 * recycles the bitmap and emits that page's list. scan then joins all page lists into one list.
 * Any error anywhere in this chain is logged and turned into an empty list. Rendering density
 * comes from the display metrics, read once and lazily.
 */
package pdf.barcode;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Single;

import app.scanner.BarcodeScanner;
import app.support.RemoteConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class PdfBarcodeScanner
{
    public static final class Companion
    {
        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }

        private Companion()
        {
        }
    }

    public PdfBarcodeScanner(Context ctx, BarcodeScanner barcodeScanner, ContentResolver contentResolver)
    {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(barcodeScanner, "barcodeScanner");
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        context = ctx;
        this.barcodeScanner = barcodeScanner;
        this.contentResolver = contentResolver;
        // The density is read on the first getDpi call, not in the constructor.
        dpi = LazyKt.lazy(() -> readDensityDpi(this));
    }

    private static final int readDensityDpi(PdfBarcodeScanner pdfBarcodeScanner)
    {
        return pdfBarcodeScanner.context.getResources().getDisplayMetrics().densityDpi;
    }

    // Renders the page at half the display density on a white background.
    private final Bitmap renderPage(PdfRenderer pdfRenderer, int i)
    {
        PdfRenderer.Page page = pdfRenderer.openPage(i);
        Throwable throwable1 = null;
        Bitmap bitmap;
        try
        {
            // Page sizes are in points, 1/72 inch. With 440 dpi and a 612-point width, integer
            // math gives 440*612/72 = 3740, and halving that gives 1870 pixels.
            int j = (int)(getDpi() * page.getWidth() / 72 * 0.5F);
            int k = (int)(getDpi() * page.getHeight() / 72 * 0.5F);
            bitmap = Bitmap.createBitmap(j, k, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            // White is filled in first, so areas the page leaves undrawn are white and not
            // transparent.
            bitmap.eraseColor(-1);
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            // The scale is the same half-density factor used for the bitmap size, so the page
            // fills the bitmap. The final 1 is RENDER_MODE_FOR_DISPLAY.
            matrix.postScale((0.5F * (float)getDpi()) / 72F, (0.5F * (float)getDpi()) / 72F);
            page.render(bitmap, null, matrix, 1);
        }
        catch (Throwable throwable2)
        {
            throwable1 = throwable2;
            throw throwable2;
        }
        finally
        {
            // The page is closed even on failure, and the first exception stays the primary one.
            // PdfRenderer allows only one open page at a time, so this close must happen before
            // the next openPage.
            AutoCloseableKt.closeFinally(page, throwable1);
        }

        return bitmap;
    }

    private final int getDpi()
    {
        return ((Number)dpi.getValue()).intValue();
    }

    // Emits the barcodes found on each page as one list per page.
    private static final void scanPages(PdfBarcodeScanner pdfScanner, Uri uri, ObservableEmitter observableEmitter) throws IOException
    {
        Intrinsics.checkNotNullParameter(observableEmitter, "emitter");
        ParcelFileDescriptor descriptor = pdfScanner.contentResolver.openFileDescriptor(uri, "r");
        Throwable descriptorError = null;
        try
        {
            if (descriptor == null)
            {
                // Thrown inside the try so the descriptor close logic still runs; for a null
                // descriptor it does nothing.
                throw new IllegalStateException("parcelFd is null");
            }
            PdfRenderer renderer = new PdfRenderer(descriptor);
            Throwable rendererError = null;
            try
            {
                int i = renderer.getPageCount();
                // The limit is exclusive: with a maximum of 50, a 50-page file is rejected and a
                // 49-page file is accepted.
                if (i >= RemoteConfig.INSTANCE.getMaxPdfPages())
                {
                    throw new IllegalArgumentException((new StringBuilder()).append("Pdf file contains too many pages: ").append(i).append(" >= ").append(RemoteConfig.INSTANCE.getMaxPdfPages()).toString());
                }
                int j = 0;
                while (j < i)
                {
                    int k = j + 1;
                    Timber.Forest.d((new StringBuilder()).append("Processing page ").append(k).append('/').append(i).toString());
                    Bitmap bitmap = pdfScanner.renderPage(renderer, j);
                    // blockingGet holds the emitting thread until this page is scanned, so pages
                    // are handled one by one and at most one page bitmap is alive.
                    List list = (List)pdfScanner.barcodeScanner.scanBitmap(bitmap).blockingGet();
                    bitmap.recycle();
                    // A page with no barcodes still emits an empty list.
                    observableEmitter.onNext(list);
                    j = k;
                }
                observableEmitter.onComplete();
            }
            catch (Throwable throwable)
            {
                rendererError = throwable;
                throw throwable;
            }
            finally
            {
                // The renderer is closed before the descriptor it reads from, because the blocks
                // are nested.
                AutoCloseableKt.closeFinally(renderer, rendererError);
            }
        }
        catch (Throwable throwable)
        {
            descriptorError = throwable;
            throw throwable;
        }
        finally
        {
            CloseableKt.closeFinally(descriptor, descriptorError);
        }
    }

    private static final List onScanError(Throwable it)
    {
        Intrinsics.checkNotNullParameter(it, "it");
        // Any failure, including the page limit or a null descriptor, ends up here. The whole
        // result becomes empty, even if pages were scanned before the failure.
        Timber.Forest.e(it);
        return CollectionsKt.emptyList();
    }

    public final Single scan(final Uri uri)
    {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Observable observable = Observable.create(emitter -> scanPages(this, uri, emitter));
        ArrayList arraylist = new ArrayList();
        // Gathers the lists of all pages into one and returns a copy of it.
        return observable.collectInto(arraylist, (state, list) -> ((List)state).addAll((List)list))
                .map(state -> CollectionsKt.toList((Iterable)state))
                .onErrorReturn(throwable -> onScanError((Throwable)throwable));
    }

    private final Context context;
    private final Lazy dpi;
    private final BarcodeScanner barcodeScanner;
    private final ContentResolver contentResolver;
    public static final Companion Companion = new Companion(null);

}
