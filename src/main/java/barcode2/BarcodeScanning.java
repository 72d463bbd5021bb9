/*
 * Creates scanners by fetching the BarcodeScannerFactory registered in the shared
 * ComponentRegistry and passing the given options to its create method.
 */
package barcode2;

import components.ComponentRegistry;

import scanner.BarcodeScannerFactory;

import com.google.android.gms.common.internal.q_2;

public abstract class BarcodeScanning {
    public static BarcodeScanner getClient(BarcodeScannerOptions barcodeScannerOptions) {
        com.google.android.gms.common.internal.q_2.m(barcodeScannerOptions, "You must provide a valid BarcodeScannerOptions.");
        return ((BarcodeScannerFactory)ComponentRegistry.getInstance().get(BarcodeScannerFactory.class)).create(barcodeScannerOptions);
    }
}
