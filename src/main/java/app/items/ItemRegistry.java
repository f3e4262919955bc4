/*
 * Looks up items by id across two structures: findItem returns an item only when its id appears
 * both in itemIds and as a key in itemsById, and otherwise returns null. loaded starts false, and
 * isLoaded only reports it.
 */
package app.items;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemRegistry {

    public boolean loaded;
    public List<Integer> itemIds;
    public Map<Integer, Item> itemsById;

    public ItemRegistry() {
        this.loaded = false;
        itemIds = new ArrayList<>();
        itemsById = new HashMap<>();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public Item findItem(int id) {
        if (!itemIds.contains(id)) {
            return null;
        }

        if (itemsById.containsKey(id)) {
            return itemsById.get(id);
        }

        return null;
    }
}
