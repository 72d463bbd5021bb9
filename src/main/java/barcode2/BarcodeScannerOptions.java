/*
 * Holds immutable scanner settings: a format bitmask, an unknown-format flag and an executor. They
 * are assembled through the nested Builder and compared by value. Builder.build copies the
 * builder's current fields into the private constructor, so later builder changes do not affect
 * options already built.
 */
package barcode2;

import com.google.android.gms.common.internal.p_2;

import java.util.concurrent.Executor;

public class BarcodeScannerOptions {
    private final boolean allowUnknownFormats;
    private final Executor executor;
    private final int format;

    public static class Builder {
        private boolean allowUnknownFormats;
        private Executor executor;
        /**
         * Starts at zero, so build without setFormat yields a format mask of 0.
         */
        private int format = 0;

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(this.format, this.allowUnknownFormats, this.executor);
        }

        /**
         * The first format replaces any earlier mask and each extra value is ORed in; for example
         * setFormat(1, 2, 4) leaves 7, and a null array keeps just the first value.
         */
        public BarcodeScannerOptions.Builder setFormat(int barcodeFormat, int... barcodeIntegers) {
            this.format = barcodeFormat;
            if (barcodeIntegers != null) {
                int i = 0;
                while (i < barcodeIntegers.length) {
                    this.format |= barcodeIntegers[i];
                    ++i;
                }
            }
            return this;
        }
    }

    private BarcodeScannerOptions(int n, boolean z, Executor executor) {
        this.format = n;
        this.allowUnknownFormats = z;
        this.executor = executor;
    }

    public final int getFormat() {
        return this.format;
    }

    public final Executor getExecutor() {
        return this.executor;
    }

    public final boolean isAllowUnknownFormats() {
        return this.allowUnknownFormats;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof BarcodeScannerOptions)) {
            return false;
        }
        BarcodeScannerOptions barcodeScannerOptions = (BarcodeScannerOptions)object;
        // Equality and hashCode both draw on the same three fields.
        return this.format == barcodeScannerOptions.format && this.allowUnknownFormats == barcodeScannerOptions.allowUnknownFormats && com.google.android.gms.common.internal.p_2.a(this.executor, barcodeScannerOptions.executor);
    }

    @Override
    public int hashCode() {
        return com.google.android.gms.common.internal.p_2.b(this.format, this.allowUnknownFormats, this.executor);
    }
}
