/*
 * Holds a single fixed int constant, TAG_ID, shared by other code.
 */
package app.viewmodel;

public abstract class ViewTagIds {
    public static final int TAG_ID = 2131297116;
}
