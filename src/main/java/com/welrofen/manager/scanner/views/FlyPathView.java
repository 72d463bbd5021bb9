package com.welrofen.manager.scanner.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import path.PathAnchor;

/**
 * A dashed arc from departure to arrival with a dot for the plane on it. The plane sits at an
 * anchor, or flies from one anchor to the other.
 */
public class FlyPathView extends View {
    private static final long DEFAULT_START_DELAY = 300L;
    private static final long DEFAULT_DURATION = 1200L;

    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint planePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final PathMeasure pathMeasure = new PathMeasure();
    private final float[] planePosition = new float[2];
    // Share of the path already flown: 0 at the start anchor, 1 at the end anchor.
    private float progress = 0f;
    private ValueAnimator animator;

    public FlyPathView(Context context) {
        this(context, null);
    }

    public FlyPathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlyPathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(2 * density);
        pathPaint.setColor(0xFF9E9E9E);
        pathPaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0f));
        planePaint.setStyle(Paint.Style.FILL);
        planePaint.setColor(0xFF1E88E5);
    }

    /**
     * Flies the plane from the given anchor to the other one, after startDelay ms, in duration ms.
     * A flight still running is cancelled first.
     */
    public final void animate(long startDelay, long duration, PathAnchor from) {
        cancelFlight();
        float start = from == PathAnchor.END ? 1f : 0f;
        progress = start;
        animator = ValueAnimator.ofFloat(start, 1f - start);
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
        invalidate();
    }

    /**
     * Kotlin-style defaults for animate: bit 1 of mask takes the default start delay, bit 2 the
     * default duration.
     */
    public static void animate$default(FlyPathView view, long startDelay, long duration, PathAnchor from, int mask, Object marker) {
        if ((mask & 1) != 0) {
            startDelay = DEFAULT_START_DELAY;
        }
        if ((mask & 2) != 0) {
            duration = DEFAULT_DURATION;
        }
        view.animate(startDelay, duration, from);
    }

    /**
     * Puts the plane at the given anchor without animation.
     */
    public final void startFlight(PathAnchor direction) {
        cancelFlight();
        progress = direction == PathAnchor.END ? 1f : 0f;
        invalidate();
    }

    private void cancelFlight() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFlight();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getHeight(), getWidth()) / 8f;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float bottom = getHeight() - getPaddingBottom() - radius;
        float top = getPaddingTop() + radius;
        if (right <= left || bottom <= top) {
            return;
        }
        path.reset();
        path.moveTo(left, bottom);
        path.quadTo((left + right) / 2f, top - (bottom - top), right, bottom);
        canvas.drawPath(path, pathPaint);
        pathMeasure.setPath(path, false);
        pathMeasure.getPosTan(pathMeasure.getLength() * progress, planePosition, null);
        canvas.drawCircle(planePosition[0], planePosition[1], radius, planePaint);
    }
}
