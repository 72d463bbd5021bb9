/*
 * Chaining setter contract that BarcodeModel implements; setBarcodeName gives the Epoxy model id,
 * and the others fill the fields read at bind time.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details.barcodes;

import androidx.lifecycle.LifecycleOwner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;

public interface BarcodeModelSetters {

    BarcodeModelSetters setOwner(LifecycleOwner owner);

    BarcodeModelSetters setBarcodeName(CharSequence barcodeName);

    BarcodeModelSetters setListener(BarcodeClickListener listener);

    BarcodeModelSetters setBarcodeFormat(BarcodeFormat barcodeFormat);

    BarcodeModelSetters setBpText(String bpText);

    BarcodeModelSetters setBarcodeWriter(Writer barcodeWriter);
}
