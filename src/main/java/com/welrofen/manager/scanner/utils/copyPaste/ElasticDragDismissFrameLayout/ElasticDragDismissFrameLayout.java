package com.welrofen.manager.scanner.utils.copyPaste.ElasticDragDismissFrameLayout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.welrofen.manager.scanner.DragStyleable;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link FrameLayout} which elastically scrolls its content up / down in response to nested
 * scroll events.
 */
public class ElasticDragDismissFrameLayout extends FrameLayout {
    /**
     * Distance user must drag to trigger the {@link DragListener#onDismiss()} callback.
     */
    private float dismissDistance = Float.MAX_VALUE;
    /**
     * Ratio of the layout's height the user must drag to trigger the {@link DragListener#onDismiss()} callback.
     * Takes precedence over {@link #dismissDistance}.
     */
    private float dragRatio = -1;
    /**
     * The scale to apply to the layout when the maximum drag is reached.
     */
    private float dismissScale = 1f;
    /**
     * True only when a dismiss scale other than 1 is configured. While false, scale and pivot are
     * never touched.
     */
    private boolean scaleEnabled = false;
    /**
     * How much to 'damp' the drag by.
     */
    private float dampingFactor = 0.8f;
    /**
     * Created lazily on the first addDragListener. Dispatch treats null and empty the same.
     */
    private List<DragListener> dragListeners;
    private boolean draggingUp = false;
    private boolean draggingDown = false;
    /**
     * How far they've dragged
     */
    private float totalDrag;
    /**
     * Action of the last intercepted touch event.
     */
    private int touchAction;

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs, int defStyleAttr,
                                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Styleable indices: 0 dismiss distance, 1 drag ratio, 2 dismiss scale, 3 damping factor.
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                DragStyleable.DragDismissLayout, 0, 0);
        // When a pixel dismiss distance is given, the ratio is never read and dragRatio stays -1.
        // Without either, dismissDistance stays Float.MAX_VALUE and a dismiss is effectively
        // unreachable.
        if (a.hasValue(0)) {
            dismissDistance = a.getDimensionPixelSize(0, 0);
        } else if (a.hasValue(1)) {
            dragRatio = a.getFloat(1, dragRatio);
        }
        if (a.hasValue(2)) {
            dismissScale = a.getFloat(2, dismissScale);
            scaleEnabled = dismissScale != 1f;
        }
        if (a.hasValue(3)) {
            dampingFactor = a.getFloat(3, dampingFactor);
        }
        a.recycle();
    }

    private void dispatchDismiss() {
        if (dragListeners != null && !dragListeners.isEmpty()) {
            for (DragListener listener : dragListeners) {
                listener.onDismiss();
            }
        }
    }

    private void dispatchDragProgress(float dragFraction, float dragTo,
                                      float percentComplete, float rawDrag) {
        if (dragListeners != null && !dragListeners.isEmpty()) {
            for (DragListener listener : dragListeners) {
                listener.onDragProgress(dragFraction, dragTo, percentComplete, rawDrag);
            }
        }
    }

    private void applyDragDelta(int delta) {
        // A zero delta is ignored so it cannot start a drag in either direction.
        if (delta == 0) return;

        // track our own notion of how far we've dragged
        totalDrag += delta;
        // Direction is fixed by the first non-zero delta and held until the drag resets. The pivot
        // sits at the edge opposite the drag, so scaling pulls the content toward the edge it is
        // dragged from.
        if (delta < 0 && !draggingDown && !draggingUp) {
            draggingUp = true;
            if (scaleEnabled) setPivotY(getHeight());
        } else if (delta > 0 && !draggingUp && !draggingDown) {
            draggingDown = true;
            if (scaleEnabled) setPivotY(0);
        }

        // track the absolute progress as we want to apply an elastic scroll
        // but keep the dismiss check linear
        float dragFraction = (float) Math.log10(1 + (Math.abs(totalDrag) / dismissDistance));
        float dragTo = dismissDistance * dragFraction * dampingFactor;

        if (draggingDown) {
            // the magnitude is always positive, so flip it when dragging down
            dragTo *= -1;
        }
        setTranslationY(dragTo);
        if (scaleEnabled) {
            // With dismissScale 0.9 and dragFraction 0.301, the scale is 1 - 0.1 × 0.301 ≈ 0.97.
            final float scale = 1 - (1 - dismissScale) * dragFraction;
            setScaleX(scale);
            setScaleY(scale);
        }

        // if we've reversed direction and gone past the settle point then clear the flags to
        // allow the list to get the scroll events & reset any transforms
        if ((draggingUp && totalDrag >= 0)
                || (draggingDown && totalDrag <= 0)) {
            // Zeroing the values here also makes the progress dispatched below report a reset with
            // dragTo 0.
            totalDrag = dragTo = dragFraction = 0;
            draggingDown = draggingUp = false;
            setTranslationY(0f);
            setScaleX(1f);
            setScaleY(1f);
        }
        // percentComplete is linear and capped at 1. rawDrag keeps the sign of totalDrag.
        dispatchDragProgress(dragFraction, dragTo,
                Math.min(1f, Math.abs(totalDrag) / dismissDistance), totalDrag);
    }

    public void addDragListener(DragListener dragListener) {
        if (dragListeners == null) {
            dragListeners = new ArrayList<>();
        }
        dragListeners.add(dragListener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        touchAction = ev.getAction();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Only vertical nested scrolls are accepted. Horizontal ones never reach the drag logic.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Pre-scroll deltas are taken only while a drag is active and moving back toward rest.
        // Reporting them as consumed keeps the scrolling child still until the drag unwinds.
        if ((draggingUp && dy > 0) || (draggingDown && dy < 0)) {
            applyDragDelta(dy);
            // consume the vertical scroll while dragging back
            consumed[1] = dy;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {
        // Only the part the child could not scroll drives the drag, so dragging starts at the
        // child's scroll limit.
        applyDragDelta(dyUnconsumed);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A positive ratio overrides dismissDistance on every size change. For example, h 1000 and
        // ratio 0.3 give 300 px.
        if (dragRatio > 0f) { // calc dismiss distance based on view size
            dismissDistance = h * dragRatio;
        }
    }

    @Override
    public void onStopNestedScroll(View child) {
        // The same linear distance as percentComplete decides the dismiss, not the damped dragTo.
        if (Math.abs(totalDrag) >= dismissDistance) {
            dispatchDismiss();
        } else {
            // didn't quite reach the dismiss distance, just reset
            if (touchAction == MotionEvent.ACTION_DOWN) {
                // if the user already touched again, don't animate. this allows for catching the
                // 'stopped' view by scrolling again
                setTranslationY(0f);
                setScaleX(1f);
                setScaleY(1f);
            } else {
                // if we're not still scrolling animate back to start
                animate()
                        .translationY(0f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(200L)
                        .setInterpolator(InterpolatorFactory.getInterpolator(getContext()))
                        .setListener(null)
                        .start();
            }
            totalDrag = 0;
            draggingDown = draggingUp = false;
            // All zeros makes listeners take their reset branch, because dragTo is 0.
            dispatchDragProgress(0, 0, 0, 0);
        }
    }

    public static abstract class DragListener {
        void onDragProgress(float dragFraction, float dragTo,
                            float percentComplete, float rawDrag) {}
        void onDismiss() {}
    }

    public static class ActivityDragListener extends DragListener {
        private final Activity activity;
        private final int statusBarAlpha;
        private final int navBarAlpha;
        private final boolean fadeNavBar;

        public ActivityDragListener(Activity activity) {
            this.activity = activity;
            // Alphas are captured once at construction. Fades scale these values, and a reset
            // restores them, not the colors current at that moment.
            statusBarAlpha = Color.alpha(activity.getWindow().getStatusBarColor());
            navBarAlpha = Color.alpha(activity.getWindow().getNavigationBarColor());
            fadeNavBar = WindowThemeChecker.shouldFadeNavBar(activity);
        }

        @Override
        public void onDragProgress(float dragFraction, float dragTo, float percentComplete, float rawDrag) {
            // Positive dragTo comes from a drag that began with a negative delta. It fades only
            // the status bar, proportionally: percentComplete 0.5 halves its alpha.
            if (dragTo > 0) { // dragging top
                activity.getWindow().setStatusBarColor(ColorBlender.withAlpha(
                        activity.getWindow().getStatusBarColor(),
                        (int) (statusBarAlpha * (1 - percentComplete))));
            } else if (dragTo == 0) { // reset
                activity.getWindow().setStatusBarColor(ColorBlender.withAlpha(
                        activity.getWindow().getStatusBarColor(), statusBarAlpha));
                activity.getWindow().setNavigationBarColor(ColorBlender.withAlpha(
                        activity.getWindow().getNavigationBarColor(), navBarAlpha));
            } else if (fadeNavBar) { // dragging bottom
                activity.getWindow().setNavigationBarColor(ColorBlender.withAlpha(
                        activity.getWindow().getNavigationBarColor(),
                        (int) (navBarAlpha * (1 - percentComplete))));
            }
        }

        @Override
        public void onDismiss() {
            activity.finishAfterTransition();
        }
    }
}
