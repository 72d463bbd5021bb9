/*
 * Wraps integer keyframes; each createAnimation call builds a new IntegerAnimator over the list
 * that KeyframeList holds.
 */
package app.animation.values;

import app.animation.animators.BaseAnimator;
import app.animation.animators.IntegerAnimator;

import java.util.List;

public class IntegerValues extends KeyframeList {
    public IntegerValues(List keyframes) {
        super(keyframes);
    }

    @Override
    public BaseAnimator createAnimation() {
        return new IntegerAnimator(keyframes);
    }
}
