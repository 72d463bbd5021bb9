package pdf.barcode;

import E7.f_2;
import E7.g_2;

import F7.o_2;

import T7.m_2;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import c7.k_2;
import c7.l_2;
import c7.r_2;

import app.scanner.BarcodeScanner;
import app.support.RemoteConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PdfBarcodeScanner
{
    public static final class Companion
    {
        public Companion(T7.g_2 marker)
        {
            this();
        }

        private Companion()
        {
        }
    }

    public PdfBarcodeScanner(Context ctx, BarcodeScanner barcodeScanner, ContentResolver contentResolver)
    {
        m_2.f(ctx, "ctx");
        m_2.f(barcodeScanner, "barcodeScanner");
        m_2.f(contentResolver, "contentResolver");
        context = ctx;
        this.barcodeScanner = barcodeScanner;
        this.contentResolver = contentResolver;
        dpi = g_2.b(() -> readDensityDpi(this));
    }

    private static final int readDensityDpi(PdfBarcodeScanner pdfBarcodeScanner)
    {
        return pdfBarcodeScanner.context.getResources().getDisplayMetrics().densityDpi;
    }

    // Renders the page at half the display density on a white background.
    private final Bitmap renderPage(PdfRenderer pdfRenderer, int i)
    {
        // PdfRenderer allows only one open page at a time, so this page must be closed before the
        // next one is opened.
        PdfRenderer.Page page = pdfRenderer.openPage(i);
        Throwable throwable1 = null;
        Bitmap bitmap;
        try
        {
            // Page size is in points, 1/72 inch. A 612 by 792 point page at 440 dpi gives
            // 612*440/72*0.5 = 1870 by 2420 pixels. The division by 72 is integer division, done
            // before the 0.5 factor.
            int j = (int)(getDpi() * page.getWidth() / 72 * 0.5F);
            int k = (int)(getDpi() * page.getHeight() / 72 * 0.5F);
            bitmap = Bitmap.createBitmap(j, k, Bitmap.Config.ARGB_8888);
            m_2.e(bitmap, "createBitmap(...)");
            // ARGB_8888 starts transparent and render draws only page content, so the background
            // is filled white first for the scanner.
            bitmap.eraseColor(-1);
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            // The scale matches the factor used for the bitmap size, so the page fills the bitmap
            // exactly. Mode 1 is RENDER_MODE_FOR_DISPLAY.
            matrix.postScale((0.5F * (float)getDpi()) / 72F, (0.5F * (float)getDpi()) / 72F);
            page.render(bitmap, null, matrix, 1);
        }
        catch (Throwable throwable2)
        {
            // The throwable is kept so the finally call receives it, then rethrown unchanged.
            throwable1 = throwable2;
            throw throwable2;
        }
        finally
        {
            Q7.a_2.a(page, throwable1);
        }

        return bitmap;
    }

    private final int getDpi()
    {
        return ((Number)dpi.getValue()).intValue();
    }

    // Emits the barcodes found on each page as one list per page.
    private static final void scanPages(PdfBarcodeScanner pdfScanner, Uri uri, l_2 observableEmitter) throws IOException
    {
        m_2.f(observableEmitter, "emitter");
        ParcelFileDescriptor descriptor = pdfScanner.contentResolver.openFileDescriptor(uri, "r");
        Throwable descriptorError = null;
        try
        {
            // A null descriptor is treated as a failure, not as an empty document.
            if (descriptor == null)
            {
                throw new IllegalStateException("parcelFd is null");
            }
            PdfRenderer renderer = new PdfRenderer(descriptor);
            Throwable rendererError = null;
            try
            {
                int i = renderer.getPageCount();
                // A count equal to the limit is rejected too. With a limit of 20, 19 pages pass
                // and 20 fail.
                if (i >= RemoteConfig.INSTANCE.getMaxPdfPages())
                {
                    throw new IllegalArgumentException((new StringBuilder()).append("Pdf file contains too many pages: ").append(i).append(" >= ").append(RemoteConfig.INSTANCE.getMaxPdfPages()).toString());
                }
                int j = 0;
                // An exception on any page stops the loop. Later pages are not scanned, and the
                // error passes out through both finally blocks.
                while (j < i)
                {
                    // k is the 1-based page number for the log and also the next index.
                    int k = j + 1;
                    V8.a_2.a.a((new StringBuilder()).append("Processing page ").append(k).append('/').append(i).toString());
                    Bitmap bitmap = pdfScanner.renderPage(renderer, j);
                    List list = (List)pdfScanner.barcodeScanner.scanBitmap(bitmap).c();
                    // The bitmap is recycled before the next page is rendered, so at most one page
                    // bitmap is held. Nothing may use it afterwards.
                    bitmap.recycle();
                    observableEmitter.c(list);
                    j = k;
                }
                observableEmitter.a();
            }
            catch (Throwable throwable)
            {
                rendererError = throwable;
                throw throwable;
            }
            finally
            {
                Q7.a_2.a(renderer, rendererError);
            }
        }
        catch (Throwable throwable)
        {
            descriptorError = throwable;
            throw throwable;
        }
        finally
        {
            P7.b_2.a(descriptor, descriptorError);
        }
    }

    /**
     * Maps any failure to a List and never rethrows it.
     */
    private static final List onScanError(Throwable it)
    {
        m_2.f(it, "it");
        V8.a_2.a.c(it);
        return o_2.i();
    }

    public final r_2 scan(final Uri uri)
    {
        m_2.f(uri, "uri");
        k_2 observable = k_2.s(emitter -> scanPages(this, uri, emitter));
        // A new list is made on each call, so separate scans never share results.
        ArrayList arraylist = new ArrayList();
        // Gathers the lists of all pages into one and returns a copy of it.
        return observable.j(arraylist, (state, list) -> ((List)state).addAll((List)list))
                .o(state -> o_2.h0((Iterable)state))
                .q(throwable -> onScanError((Throwable)throwable));
    }

    private final Context context;
    private final f_2 dpi;
    private final BarcodeScanner barcodeScanner;
    private final ContentResolver contentResolver;
    public static final Companion Companion = new Companion(null);

}
