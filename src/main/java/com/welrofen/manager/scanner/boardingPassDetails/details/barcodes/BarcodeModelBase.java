/*
 * Renders one barcode row. On bind, the row view is wrapped in ProgressItemBinding, bpText is
 * rendered with the chosen format and writer on an IO thread, and the spinner is replaced by the
 * bitmap or by an error text on the main thread. Double taps on the row are forwarded to the
 * BarcodeClickListener. While bound, the model observes its owner's lifecycle. The render
 * subscription is kept in one CompositeDisposable, which unbind clears and the owner's onDestroy
 * disposes.
 */
package com.welrofen.manager.scanner.boardingPassDetails.details.barcodes;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import pdf.barcode.BarcodeRenderer;

import com.airbnb.epoxy.EpoxyModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;

import app.binding.ProgressItemBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import logging.AppLogger;

import app.ui.components.FormatUtils;
import com.welrofen.manager.scanner.R;

public abstract class BarcodeModelBase extends EpoxyModel
        implements DefaultLifecycleObserver {

    /**
     * BarcodeModel's setters write these public fields before addTo, and bindView reads them
     * through the final getters.
     */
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

    /**
     * Reassigned on every bind; the render callbacks write to whichever binding is current when
     * they fire.
     */
    private ProgressItemBinding binding;
    /**
     * Created once per model, so it is shared across every bind of the same model instance.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public final LifecycleOwner getOwner() {
        return owner;
    }

    @Override
    public void bind(Object view) {
        bindView((ConstraintLayout) view);
    }

    public void bindView(ConstraintLayout view) {
        binding = ProgressItemBinding.bind(view);

        // owner must be set before bind, or this call fails; unbind removes the observer that is
        // added here.
        getOwner().getLifecycle().addObserver(this);

        Context context = binding
                .getRoot()
                .getContext();

        GestureListener gestureListener = new GestureListener();
        // A new detector is built on each bind, so no tap state carries over between rows or
        // binds.
        GestureDetector gestureDetector = new GestureDetector(context,
                gestureListener);

        binding.getRoot()
                .setOnTouchListener((v, event) -> {
                    gestureDetector.onTouchEvent(event);

                    // Consuming every event keeps the rest of each gesture coming to the root
                    // view, which the detector needs to see a second tap.
                    return true;
                });

        // The render subscription goes into disposables, which is cleared when the row is unbound
        // or the owner is destroyed.
        disposables.add(BarcodeRenderer
                .renderDefault(BarcodeRenderer.INSTANCE, getBpText(),
                        getBarcodeFormat(),
                        getBarcodeWriter(), 0, 0, 24, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {

                    // Both the success path and the error path hide the spinner, so it never stays
                    // up once the render finishes.
                    binding.spinner.setVisibility(View.GONE);

                    // Glide loads the rendered bitmap with 12dp rounded corners and fades it into
                    // the icon view.
                    Glide
                            .with(binding.icon)
                            .load(bitmap)
                            .apply(new RequestOptions()
                                    .transform(new RoundedCorners(FormatUtils.dpToPx(12))))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.icon);
                }, throwable -> {

                    // Render failures are logged, and the row shows an error message in place of
                    // the barcode.
                    AppLogger.INSTANCE.logError((Throwable) throwable);

                    binding.spinner.setVisibility(View.GONE);

                    TextView title = binding.title;
                    title.setVisibility(View.VISIBLE);
                    title.setText(view.getContext()
                            .getText(R.string.error_barcode_display));
                }));
    }

    @Override
    public void unbind(Object view) {
        super.unbind(view);
        getOwner().getLifecycle().removeObserver(this);
        // Clearing drops any render still running, so its callback cannot write into a view that
        // is recycled for another row; the container stays usable for the next bind.
        disposables.clear();
    }

    /**
     * Of the lifecycle callbacks, only onDestroy does any work; the others are empty.
     */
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

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Unlike clear, dispose also makes any later add dispose the new render at once, so a bind
        // after the owner's destruction starts nothing that lasts.
        disposables.dispose();
    }

    /**
     * Handles only double taps; every other gesture keeps SimpleOnGestureListener's default
     * handling.
     */
    private final class GestureListener
            extends GestureDetector
            .SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // listener must be non-null by the time a double tap arrives.
            getListener()
                    .onDoubleTap();

            return true;
        }
    }
}
