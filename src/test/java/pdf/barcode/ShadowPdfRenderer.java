package pdf.barcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the native (PDFium) side of android.graphics.pdf.PdfRenderer, which Robolectric
 * does not have: a Robolectric shadow that reads the document with Apache PDFBox and draws each
 * page into the Bitmap through Java2D, so that PdfBarcodeScanner runs unchanged under Robolectric.
 * It lives in the test sources because the Robolectric annotations are test-scoped. Tests register
 * it with {@code @Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})}.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    private PdfRenderer realRenderer;
    private PDDocument document;
    private PDFRenderer pageRenderer;

    // The descriptor stays open: PdfRenderer does not own it, its caller closes it.
    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        byte[] bytes = new FileInputStream(input.getFileDescriptor()).readAllBytes();
        this.document = PDDocument.load(bytes);
        this.pageRenderer = new PDFRenderer(this.document);
    }

    @Implementation
    protected int getPageCount() {
        return this.document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (index < 0 || index >= this.document.getNumberOfPages()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, this.realRenderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
        try {
            this.document.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected void finalize() {
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private ShadowPdfRenderer renderer;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.renderer = Shadow.extract(renderer);
            this.index = index;
        }

        private PDRectangle size() {
            PDPage page = this.renderer.document.getPage(this.index);
            PDRectangle cropBox = page.getCropBox();
            // A page turned by 90 or 270 degrees shows its crop box on its side, as PDFium reports it.
            if (page.getRotation() % 180 != 0) {
                return new PDRectangle(cropBox.getHeight(), cropBox.getWidth());
            }
            return cropBox;
        }

        @Implementation
        protected int getIndex() {
            return this.index;
        }

        // In points (1/72 inch), like PDFium.
        @Implementation
        protected int getWidth() {
            return (int) size().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) size().getHeight();
        }

        /**
         * Draws the page over the bitmap's pixels, through the transform (page points to bitmap
         * pixels) or, without one, scaled to fill the clip or the whole bitmap.
         */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            int width = destination.getWidth();
            int height = destination.getHeight();
            int[] pixels = new int[width * height];
            destination.getPixels(pixels, 0, width, 0, 0, width, height);
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, width, height, pixels, 0, width);
            // The page is drawn on a transparent layer (PDFBox clears its area first), then laid
            // over the bitmap: like PDFium, rendering paints no background of its own.
            BufferedImage layer = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = layer.createGraphics();
            graphics.setBackground(new Color(0, 0, 0, 0));
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            Rect clip = destClip != null ? destClip : new Rect(0, 0, width, height);
            graphics.setClip(clip.left, clip.top, clip.width(), clip.height());
            if (transform != null) {
                float[] values = new float[9];
                transform.getValues(values);
                graphics.transform(new AffineTransform(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y], values[Matrix.MSKEW_X],
                        values[Matrix.MSCALE_Y], values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]));
            } else {
                graphics.translate(clip.left, clip.top);
                graphics.scale((double) clip.width() / getWidth(), (double) clip.height() / getHeight());
            }
            try {
                this.renderer.pageRenderer.renderPageToGraphics(this.index, graphics);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            } finally {
                graphics.dispose();
            }
            Graphics2D composite = image.createGraphics();
            composite.drawImage(layer, 0, 0, null);
            composite.dispose();
            image.getRGB(0, 0, width, height, pixels, 0, width);
            destination.setPixels(pixels, 0, width, 0, 0, width, height);
        }

        @Implementation
        protected void close() {
        }

        @Implementation
        protected void finalize() {
        }
    }
}
