/*
 * Builds one barcode row for each requested format, all rendering the same bpText. Each row gets a
 * writer that matches its format, plus the controller's shared lifecycle owner and click listener.
 * Building the models and diffing them both run on Epoxy's async background handler, not the main
 * thread.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details.barcodes;

import com.google.zxing.aztec.AztecWriter;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.Typed2EpoxyController;
import com.airbnb.epoxy.EpoxyAsyncUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;

import java.util.List;

import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

public final class BarcodesController
        extends Typed2EpoxyController<String, List<? extends BarcodeFormat>> {

    private final LifecycleOwner lifecycleOwner;
    private final BarcodeClickListener listener;

    public BarcodesController(LifecycleOwner lifecycleOwner, BarcodeClickListener listener) {
        // The first handler builds the models and the second computes the diff, so buildModels
        // runs off the main thread.
        super(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler());

        this.lifecycleOwner = lifecycleOwner;
        this.listener = listener;
    }

    private final Writer toWriter(BarcodeFormat f) {
        // Switching on a null format throws NullPointerException, so the formats list must not
        // contain null.
        switch (f) {
            case QR_CODE:
                return new QRCodeWriter();

            case AZTEC:
                return new AztecWriter();

            case PDF_417:
                return new PDF417Writer();
        }

        // Any format not listed above falls back to an Aztec writer; for example, DATA_MATRIX
        // renders through AztecWriter.
        return new AztecWriter();
    }

    @Override
    protected void buildModels(String bpText,
                               List<? extends BarcodeFormat> formats) {
        // A null format list builds no models, which leaves the list empty; an empty list has the
        // same result.
        if (formats == null) {
            return;
        }

        // Each format's name becomes its model id, so a format listed twice gives two models with
        // the same id.
        for (BarcodeFormat f : formats) {

            new BarcodeModel()
                    .setBarcodeName(f.name())
                    .setBpText(bpText)
                    .setBarcodeFormat(f)
                    .setBarcodeWriter(toWriter(f))
                    .setOwner(lifecycleOwner)
                    .setListener(listener)
                    .addTo(this);
        }
    }
}
