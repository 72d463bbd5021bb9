/*
 * Holds one integer resource id, assigned once in a static initializer and then read as a
 * constant.
 */
package app.constants;

public abstract class LayoutIds
{
    public static final int layoutId;

    static
    {
        layoutId = 2130969635;
    }

}
