/*
 * Joins two separately keyframed PointValues, one for each axis, into a single animatable value.
 * createAnimation builds each axis's own animator and passes both to a SplitDimensionAnimator. The
 * value is static only when both axes are. It has no single keyframe list, so getKeyframes always
 * throws UnsupportedOperationException.
 */
package app.animation.values;

import app.animation.animators.BaseAnimator;
import app.animation.animators.SplitDimensionAnimator;

import java.util.List;

public class SplitDimensionValues implements AnimatableValue {
    private final PointValues xValues;
    private final PointValues yValues;

    public SplitDimensionValues(PointValues animatableFloatValueX, PointValues animatableFloatValueY) {
        xValues = animatableFloatValueX;
        yValues = animatableFloatValueY;
    }

    @Override
    public BaseAnimator createAnimation() {
        return new SplitDimensionAnimator(xValues.createAnimation(), yValues.createAnimation());
    }

    @Override
    public List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        return xValues.isStatic() && yValues.isStatic();
    }
}
