/*
 * Holds one fixed integer resource id, read through resId.
 */
package app.resource;

public abstract class StyleIds {
    public static final int resId = 2131886121;
}
