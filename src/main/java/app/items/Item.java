package app.items;

/** An item that an {@link ItemRegistry} keeps by its id. */
public class Item {
}
