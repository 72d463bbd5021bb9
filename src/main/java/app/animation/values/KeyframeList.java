/*
 * Base of the keyframe-backed value types. It keeps the list exactly as passed in, returns it, and
 * decides whether the value is static; the subclasses shown add only a constructor and
 * createAnimation.
 */
package app.animation.values;

import app.animation.keyframes.AnimationKeyframe;

import java.util.Arrays;
import java.util.List;

abstract class KeyframeList  implements AnimatableValue
{
    final List keyframes;

    KeyframeList(final List keyframes )
    {
        this.keyframes = keyframes;
    }

    @Override
    public List getKeyframes()
    {
        return this.keyframes;
    }

    @Override
    public boolean isStatic()
    {
        // Static when there are no keyframes, or when there is exactly one and that keyframe
        // reports itself static; two or more keyframes always count as animated. The first element
        // must be an AnimationKeyframe, or the cast throws.
        return this.keyframes.isEmpty() || ( this.keyframes.size() == 1 &&
                ( (AnimationKeyframe)this.keyframes.get(0) ).isStatic() ) ;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder();
        // An empty list prints as an empty string, not as "values=[]".
        if ( !this.keyframes.isEmpty() )
        {
            sb.append("values=");
            sb.append(Arrays.toString(this.keyframes.toArray()));
        }
        return sb.toString();
    }
}
