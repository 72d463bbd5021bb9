/*
 * Three scroll bar modes; ViewSettings reports Off until one is set.
 */
package picker;

public enum Visibility {
    On,
    Off,
    Auto;
}
