/*
 * Bundles a transform's animatable parts behind getters: a shape value, a generic value source,
 * integer and color values, and several point tracks. createTransform turns the bundle into a
 * TransformAnimator. Every field is set once in the constructor and never changes afterwards.
 */
package app.animation.values;

import app.animation.animators.TransformAnimator;
import app.animation.content.RenderedContent;
import app.animation.layer.AnimationLayer;
import app.animation.model.ContentSource;

public class TransformValues implements ContentSource
{
    private final IntegerValues integerValues;
    private final PointValues pointValues;
    private final AnimatableValue valueSource;
    private final ColorValues colorValues;
    private final PointValues positionValues;
    private final PointValues scaleValues;
    private final PointValues rotationValues;
    private final PointValues anchorValues;
    private final ShapeValues shapeValues;

    public TransformValues()
    {
        // Passes null for all nine parts, so every getter of an instance made this way returns
        // null, and users of the getters must handle that.
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override
    public RenderedContent createContent(final com.airbnb.lottie.a_2 composition, final AnimationLayer baseLayer)
    {
        return null;
    }

    public TransformAnimator createTransform()
    {
        // Each call builds a new TransformAnimator and hands it this whole object rather than
        // separate animators.
        return new TransformAnimator(this );
    }

    public ShapeValues getShapeValues()
    {
        return this.shapeValues;
    }

    public PointValues getScaleValues()
    {
        return this.scaleValues;
    }

    public ColorValues getColorValues()
    {
        return this.colorValues;
    }

    public AnimatableValue getValueSource()
    {
        return this.valueSource;
    }

    public PointValues getPointValues()
    {
        return this.pointValues;
    }

    public IntegerValues getIntegerValues()
    {
        return this.integerValues;
    }

    public PointValues getRotationValues()
    {
        return this.rotationValues;
    }

    public PointValues getAnchorValues()
    {
        return this.anchorValues;
    }

    public PointValues getPositionValues()
    {
        return this.positionValues;
    }

    /**
     * Arguments are stored by position, whatever their names suggest. In order they go to
     * shapeValues, valueSource, integerValues, pointValues, colorValues, positionValues,
     * scaleValues, rotationValues and anchorValues. For example, the third argument, named
     * aRotation, becomes integerValues, and the last one, named animatableScaleValue, becomes
     * anchorValues.
     */
    public TransformValues(final ShapeValues animatableFloatValueX, final AnimatableValue animatableFloatValueY, final IntegerValues aRotation, final PointValues animatableFloatValue, final ColorValues animatableFloatValue2, final PointValues animatableIntegerValue, final PointValues animatableFloatValue3, final PointValues aO, final PointValues animatableScaleValue)
    {
        this.shapeValues = animatableFloatValueX;
        this.valueSource = animatableFloatValueY;
        this.integerValues = aRotation;
        this.pointValues = animatableFloatValue;
        this.colorValues = animatableFloatValue2;
        this.positionValues = animatableIntegerValue;
        this.scaleValues = animatableFloatValue3;
        this.rotationValues = aO;
        this.anchorValues = animatableScaleValue;
    }
}
