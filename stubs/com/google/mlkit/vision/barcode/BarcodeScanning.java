package com.google.mlkit.vision.barcode;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for ML Kit's BarcodeScanning (com.google.mlkit:barcode-scanning), which Maven does not
 * serve, and ML Kit has no detector that runs on the JVM. Its scanner finds no barcode in any image,
 * so the app falls back to ZXing, as it does when ML Kit finds nothing on a device. The task it
 * returns has already succeeded with an empty list and calls a success listener at once, on the
 * caller's thread (or on the given executor), so no main-thread looper is needed.
 */
public class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScanner() {
            @Override
            public Task<List<Barcode>> process(InputImage image) {
                return new NothingFoundTask();
            }

            @Override
            public void close() {
            }
        };
    }

    private static final class NothingFoundTask extends Task<List<Barcode>> {
        private final List<Barcode> result = Collections.emptyList();

        @Override
        public Task<List<Barcode>> addOnSuccessListener(OnSuccessListener<? super List<Barcode>> listener) {
            listener.onSuccess(this.result);
            return this;
        }

        @Override
        public Task<List<Barcode>> addOnSuccessListener(Activity activity, OnSuccessListener<? super List<Barcode>> listener) {
            return addOnSuccessListener(listener);
        }

        @Override
        public Task<List<Barcode>> addOnSuccessListener(Executor executor, OnSuccessListener<? super List<Barcode>> listener) {
            executor.execute(() -> listener.onSuccess(this.result));
            return this;
        }

        @Override
        public Task<List<Barcode>> addOnFailureListener(OnFailureListener listener) {
            return this;
        }

        @Override
        public Task<List<Barcode>> addOnFailureListener(Activity activity, OnFailureListener listener) {
            return this;
        }

        @Override
        public Task<List<Barcode>> addOnFailureListener(Executor executor, OnFailureListener listener) {
            return this;
        }

        @Override
        public Exception getException() {
            return null;
        }

        @Override
        public List<Barcode> getResult() {
            return this.result;
        }

        @Override
        public <X extends Throwable> List<Barcode> getResult(Class<X> exceptionType) {
            return this.result;
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public boolean isComplete() {
            return true;
        }

        @Override
        public boolean isSuccessful() {
            return true;
        }
    }
}
