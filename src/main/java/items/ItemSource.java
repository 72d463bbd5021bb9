/*
 * Supplies an array of Item objects to its callers.
 */
package items;

import model.Item;

public interface ItemSource {
    Item[] getItems();
}
