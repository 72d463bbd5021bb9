/*
 * Holds shape keyframes itself, not through KeyframeList, and builds a ShapeAnimator from them.
 * Its rules differ from KeyframeList's: createAnimation reads the first keyframe, so the list must
 * hold at least one, and an empty list is not static.
 */
package app.animation.values;

import app.animation.animators.BaseAnimator;
import app.animation.animators.FloatAnimator;
import app.animation.animators.ShapeAnimator;
import app.animation.keyframes.AnimationKeyframe;

import java.util.List;

public class ShapeValues implements AnimatableValue
{
    private final List keyframes;

    public ShapeValues(final List keyframes)
    {
        this.keyframes = keyframes;
    }

    @Override
    public BaseAnimator createAnimation()
    {
        // A static first keyframe still yields shape paths
        if ( ( ( AnimationKeyframe )this.keyframes.get(0) ).isStatic() )
        {
            return new ShapeAnimator( this.keyframes );
        }
        return new ShapeAnimator( this.keyframes );
    }

    @Override
    public List getKeyframes()
    {
        return this.keyframes;
    }

    @Override
    public boolean isStatic()
    {
        // Needs exactly one keyframe that is itself static. Zero keyframes gives false here, where
        // KeyframeList would give true.
        return this.keyframes.size() == 1 && ( ( AnimationKeyframe )this.keyframes.get(0) ).isStatic() ;
    }
}
