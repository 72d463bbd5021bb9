package com.welrofen.manager.scanner.boardingPassDetails.details.barcodes;

import Q1.k_2;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import pdf.barcode.BarcodeRenderer;

import com.airbnb.epoxy.n_2;
import com.bumptech.glide.b_2;
import com.bumptech.glide.load.resource.bitmap.F_2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;

import app.binding.ProgressItemBinding;

import logging.AppLogger;

import app.ui.components.FormatUtils;

/**
 * Shows one barcode row. It renders a bitmap from the boarding-pass text, format and writer, and
 * watches the owner's lifecycle so that render work can be disposed.
 */
public abstract class BarcodeModelBase extends n_2
        implements DefaultLifecycleObserver {

    public String bpText;
    public BarcodeFormat barcodeFormat;
    public Writer barcodeWriter;
    public LifecycleOwner owner;
    public BarcodeClickListener listener;

    public final String getBpText() {
        return bpText;
    }

    public final BarcodeFormat getBarcodeFormat() {
        return barcodeFormat;
    }

    public final Writer getBarcodeWriter() {
        return barcodeWriter;
    }

    public final BarcodeClickListener getListener() {
        return listener;
    }

    private ProgressItemBinding binding;
    private g7.f_2 disposables = new g7.f_2();

    public final LifecycleOwner getOwner() {
        return owner;
    }

    /**
     * The bound view must be this row's ConstraintLayout root, or the cast throws a
     * ClassCastException.
     */
    @Override
    public void B(Object view) {
        bindView((ConstraintLayout) view);
    }

    public void bindView(ConstraintLayout view) {
        binding = ProgressItemBinding.bind(view);

        // Registers with the owner so that onDestroy disposes the render subscriptions started by
        // this bind.
        getOwner().getLifecycle().addObserver(this);

        Context context = binding
                .getRoot()
                .getContext();

        GestureListener gestureListener = new GestureListener();
        GestureDetector gestureDetector = new GestureDetector(context,
                gestureListener);

        // Returning true consumes every touch, so the root view's own touch and click handling
        // never runs. The only reaction is a double tap passed on to the listener.
        binding.getRoot()
                .setOnTouchListener((v, event) -> {
                    gestureDetector.onTouchEvent(event);

                    return true;
                });

        // The render subscription goes into disposables, which is cleared only when the owner is
        // destroyed.
        disposables.a(BarcodeRenderer
                .INSTANCE
                .renderDefault(getBpText(),
                        getBarcodeFormat(),
                        getBarcodeWriter())
                .v(A7.a_2.b())
                .p(f7.a_2.a())
                .t(bitmap -> {

                    // The progress indicator is hidden on both paths, whether rendering succeeds
                    // or fails.
                    binding.barcodeProgress.setVisibility(View.GONE);

                    b_2
                            .u(binding.icon)
                            .s(bitmap)
                            .a(new X1.f_2()
                                    .s0(new F_2(FormatUtils.dpToPx(12))))
                            .S0(k_2.m())
                            .J0(binding.icon);
                }, throwable -> {

                    // On failure the error is logged and the title is shown with a message where
                    // the barcode would be.
                    AppLogger.INSTANCE.logError(throwable);

                    binding.barcodeProgress.setVisibility(View.GONE);

                    TextView title = binding.title;
                    title.setVisibility(View.VISIBLE);
                    title.setText(view.getContext()
                            .getText(2131886205));
                }));
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    /**
     * Destroying the owner is the only lifecycle event that matters here. It disposes all render
     * work still pending, and the other callbacks do nothing.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        disposables.dispose();
    }

    /**
     * A double tap anywhere on the row is passed on to the listener, and returning true marks the
     * event as handled.
     */
    private final class GestureListener
            extends GestureDetector
            .SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            getListener()
                    .onDoubleTap2();

            return true;
        }
    }
}
