/*
 * Wraps gradient keyframes; each createAnimation call builds a new GradientAnimator over the list
 * that KeyframeList holds.
 */
package app.animation.values;

import app.animation.animators.BaseAnimator;
import app.animation.animators.GradientAnimator;

import java.util.List;

public class GradientValues extends KeyframeList {
    public GradientValues(List keyframes) {
        super(keyframes);
    }

    @Override
    public BaseAnimator createAnimation() {
        return new GradientAnimator(keyframes);
    }
}
