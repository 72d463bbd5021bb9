/*
 * Callback that BarcodeModelBase fires when a barcode row is double-tapped.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details.barcodes;

public interface BarcodeClickListener {
    void onDoubleTap();
}
