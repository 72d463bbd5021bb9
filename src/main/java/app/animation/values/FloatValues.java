/*
 * Wraps float keyframes; each createAnimation call builds a new FloatAnimator over the list that
 * KeyframeList holds.
 */
package app.animation.values;

import app.animation.animators.BaseAnimator;
import app.animation.animators.FloatAnimator;

import java.util.List;

public class FloatValues extends KeyframeList {
    public FloatValues(List keyframes) {
        super(keyframes);
    }

    @Override
    public BaseAnimator createAnimation() {
        return new FloatAnimator(keyframes);
    }
}
