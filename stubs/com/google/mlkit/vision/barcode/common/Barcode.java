package com.google.mlkit.vision.barcode.common;

/**
 * Stand-in for ML Kit's Barcode (com.google.mlkit:barcode-scanning), which Maven does not serve:
 * only getRawValue, the one member the app calls. The stand-in scanner never returns one.
 */
public class Barcode {
    private final String rawValue;

    private Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return this.rawValue;
    }
}
