/*
 * Turns text into a barcode Bitmap through a ZXing Writer, wrapped in a cold RxJava Single. The
 * Single is built by render, or by renderDefault when sizes should fall back to 500. Each
 * subscription runs renderBitmap. It encodes the text into a BitMatrix 16dp smaller than the
 * target size, then paints that matrix into a white RGB_565 bitmap with an 8dp border on every
 * side. Running out of memory is reported to the subscriber as an IOException.
 */
package pdf.barcode;

import com.google.zxing.common.BitMatrix;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.Writer;

import app.ui.components.FormatUtils;

import java.io.IOException;

import timber.log.Timber;

public final class BarcodeRenderer
{
    public static final BarcodeRenderer INSTANCE = new BarcodeRenderer();

    private BarcodeRenderer() {}

    // Bits 8 and 16 of the mask select the default width and height of 500.
    public static Single renderDefault(BarcodeRenderer barcodeRenderer, String str, BarcodeFormat barcodeFormat, Writer writer, int i, int i2, int i3, Object obj)
    {
        // For example, a mask of 8 replaces only the width with 500 and keeps the given height,
        // while a mask of 24 replaces both.
        if ((i3 & 8) != 0)
        {
            i = 500;
        }
        if ((i3 & 16) != 0)
        {
            i2 = 500;
        }
        return barcodeRenderer.render(str, barcodeFormat, writer, i, i2);
    }

    private static final void renderBitmap(BarcodeFormat barcodeFormat, int i, int i2, Writer writer, String str, SingleEmitter singleEmitter) throws WriterException
    {
        Intrinsics.checkNotNullParameter(singleEmitter, "cs");
        try
        {
            // PDF417 codes always get a fixed wide size.
            if (barcodeFormat == BarcodeFormat.PDF_417)
            {
                i2 = 200;
            }
            int i1 = i;
            if (barcodeFormat == BarcodeFormat.PDF_417)
            {
                i1 = 800;
            }
            // The matrix is encoded 16dp short of the requested size so the margin added below
            // fits. If dpToPx(16) is 32, a 500 by 500 request encodes into 468 by 468. ZXing may
            // return a different size, so the bitmap is sized from the matrix, not from the
            // request.
            BitMatrix bitMatrix = writer.encode(str, barcodeFormat, i1 - FormatUtils.dpToPx(16), i2 - FormatUtils.dpToPx(16));
            int height = bitMatrix.getHeight();
            int width = bitMatrix.getWidth();
            Bitmap bitmap = Bitmap.createBitmap(width + FormatUtils.dpToPx(16), height + FormatUtils.dpToPx(16), Bitmap.Config.RGB_565);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            // -1 is opaque white, so the 8dp margin left unpainted by the loop stays white. The
            // -16777216 used below is opaque black.
            bitmap.eraseColor(-1);
            for (int j = 0; j < width; j++)
            {
                for (int k = 0; k < height; k++)
                {
                    // Each module is shifted by dpToPx(8) in both directions, which centers the
                    // matrix inside the 16dp-larger bitmap.
                    bitmap.setPixel(FormatUtils.dpToPx(8) + j, FormatUtils.dpToPx(8) + k, bitMatrix.get(j, k) ? -16777216 : -1);
                }

            }

            // A result is not delivered to a subscriber that has already disposed.
            if (!singleEmitter.isDisposed())
            {
                singleEmitter.onSuccess(bitmap);
            }
        }
        catch (OutOfMemoryError outofmemoryerror)
        {
            Timber.Forest.e(outofmemoryerror, "Got OOM while trying to re-create QR CODE !!");
            // Only OutOfMemoryError is turned into an error here. A WriterException leaves the
            // lambda and reaches the subscriber as an error through Single.create.
            singleEmitter.onError(new IOException("This image is too big to be created"));
        }
    }

    public final Single render(final String boardingPassText, final BarcodeFormat barcodeFormat, final Writer writer, final int i, final int i2)
    {
        Intrinsics.checkNotNullParameter(boardingPassText, "boardingPassText");
        Intrinsics.checkNotNullParameter(barcodeFormat, "barcodeFormat");
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Nothing is rendered until subscription, and every new subscription renders again on the
        // subscribing thread.
        Single single = Single.create(singleEmitter -> renderBitmap(barcodeFormat, i, i2, writer, boardingPassText, singleEmitter));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }

}
