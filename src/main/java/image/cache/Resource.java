/*
 * Contract for a held object, its class, its size and recycling.
 */
package image.cache;

public interface Resource {
    Object get();

    Class getResourceClass();

    int getSize();

    void recycle();
}
