/*
 * Keyframe values whose createAnimation is declared to return ConstantAnimator, so callers get
 * that type without a cast.
 */
package app.animation.values;

import app.animation.animators.ConstantAnimator;

import java.util.List;

public class ConstantValues extends KeyframeList {

    public ConstantValues(List keyframes) {
        super(keyframes);
    }

    @Override
    public ConstantAnimator createAnimation() {
        return new ConstantAnimator(keyframes);
    }
}
