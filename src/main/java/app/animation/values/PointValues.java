/*
 * Wraps point keyframes; each createAnimation call builds a new PointAnimator over the list that
 * KeyframeList holds.
 */
package app.animation.values;

import app.animation.animators.BaseAnimator;
import app.animation.animators.PointAnimator;

import java.util.List;

public class PointValues
        extends KeyframeList {
    public PointValues(List keyframes) {
        super(keyframes);
    }

    @Override
    public BaseAnimator createAnimation() {
        return new PointAnimator(keyframes);
    }
}
