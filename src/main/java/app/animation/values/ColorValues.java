/*
 * Wraps a list of color keyframes; each createAnimation call builds a new ColorAnimator over the
 * list that KeyframeList holds.
 */
package app.animation.values;

import app.animation.animators.BaseAnimator;
import app.animation.animators.ColorAnimator;

import java.util.List;

public class ColorValues extends KeyframeList {
    public ColorValues(List keyframes) {
        super(keyframes);
    }

    @Override
    public BaseAnimator createAnimation() {
        return new ColorAnimator(keyframes);
    }
}
