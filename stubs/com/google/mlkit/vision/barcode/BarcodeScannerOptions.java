package com.google.mlkit.vision.barcode;

/**
 * Stand-in for ML Kit's BarcodeScannerOptions (com.google.mlkit:barcode-scanning), which Maven does
 * not serve: the Builder with setBarcodeFormats and build, the members the app calls. Formats
 * combine as a bit mask; 0 means all formats.
 */
public class BarcodeScannerOptions {
    private final int barcodeFormats;

    private BarcodeScannerOptions(int barcodeFormats) {
        this.barcodeFormats = barcodeFormats;
    }

    public static class Builder {
        private int barcodeFormats = 0;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            this.barcodeFormats = format;
            if (moreFormats != null) {
                for (int more : moreFormats) {
                    this.barcodeFormats |= more;
                }
            }
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(this.barcodeFormats);
        }
    }
}
