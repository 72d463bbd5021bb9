/*
 * Two layout directions; ViewSettings reports HORIZONTAL until another is set.
 */
package picker;

public enum Orientation {
    HORIZONTAL,
    VERTICAL;
}
