/*
 * Wraps scale keyframes; each createAnimation call builds a new ScaleAnimator over the list that
 * KeyframeList holds.
 */
package app.animation.values;

import app.animation.animators.BaseAnimator;
import app.animation.animators.ScaleAnimator;

import java.util.List;

public class ScaleValues extends KeyframeList {
    public ScaleValues(List keyframes) {
        super(keyframes);
    }

    @Override
    public BaseAnimator createAnimation() {
        return new ScaleAnimator(keyframes);
    }
}
