package pdf.barcode;

import T5.b_2;
import T7.m_2;

import android.graphics.Bitmap;

import c7.r_2;
import c7.s_2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.p_2;

import app.ui.components.FormatUtils;

import java.io.IOException;

public final class BarcodeRenderer
{
    public static final BarcodeRenderer INSTANCE = new BarcodeRenderer();

    private BarcodeRenderer() {}

    // Bits 8 and 16 of the mask select the default width and height of 500.
    public static r_2 renderDefault(BarcodeRenderer barcodeRenderer, String str, BarcodeFormat barcodeFormat, p_2 writer, int i, int i2, int i3, Object obj)
    {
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

    /**
     * Draws the matrix inside a white margin of dpToPx(8) on every side. The margin is taken out
     * of the requested size before encoding and added back around the matrix.
     */
    private static final void renderBitmap(BarcodeFormat barcodeFormat, int i, int i2, p_2 writer, String str, s_2 singleEmitter) throws WriterException
    {
        m_2.f(singleEmitter, "cs");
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
            // For PDF417 the encoder is asked for 800 by 200 minus the margin, whatever i and i2
            // were. The matrix may come back larger than asked, and the bitmap follows the matrix
            // size.
            b_2 bitMatrix = writer.a(str, barcodeFormat, i1 - FormatUtils.dpToPx(16), i2 - FormatUtils.dpToPx(16));
            int height = bitMatrix.n();
            int width = bitMatrix.r();
            Bitmap bitmap = Bitmap.createBitmap(width + FormatUtils.dpToPx(16), height + FormatUtils.dpToPx(16), Bitmap.Config.RGB_565);
            m_2.e(bitmap, "createBitmap(...)");
            // -1 is opaque white and -16777216 opaque black, so pixels outside the matrix stay
            // white.
            bitmap.eraseColor(-1);
            for (int j = 0; j < width; j++)
            {
                for (int k = 0; k < height; k++)
                {
                    bitmap.setPixel(FormatUtils.dpToPx(8) + j, FormatUtils.dpToPx(8) + k, bitMatrix.j(j, k) ? -16777216 : -1);
                }

            }

            if (!singleEmitter.f())
            {
                singleEmitter.onSuccess(bitmap);
            }
        }
        catch (OutOfMemoryError outofmemoryerror)
        {
            // An OOM while building the bitmap becomes an IOException error for the emitter
            // instead of ending the process. WriterException is not caught and leaves through the
            // throws clause.
            V8.a_2.a.d(outofmemoryerror, "Got OOM while trying to re-create QR CODE !!");
            singleEmitter.onError(new IOException("This image is too big to be created"));
        }
    }

    public final r_2 render(final String boardingPassText, final BarcodeFormat barcodeFormat, final p_2 writer, final int i, final int i2)
    {
        m_2.f(boardingPassText, "boardingPassText");
        m_2.f(barcodeFormat, "barcodeFormat");
        m_2.f(writer, "writer");
        r_2 single = r_2.e(singleEmitter -> renderBitmap(barcodeFormat, i, i2, writer, boardingPassText, singleEmitter));
        m_2.e(single, "create(...)");
        return single;
    }

}
