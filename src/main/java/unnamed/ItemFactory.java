/*
 * Static helpers that build Item objects and read their count, index and state flags.
 * createWithFirst and createWithSecond pass their second argument both to the constructor and to
 * setFirstIndex or setSecondIndex, and they set the matching flag to true.
 */
package unnamed;

public abstract class ItemFactory {

    public static int getCount(Item item) {
        return item.getCount();
    }

    public static int getIndex(Item item) {
        return item.getIndex();
    }

    public static Item create(int i, int i2, String str) {
        return new Item(i, i2, str);
    }

    public static Item createWithFirst(int i, int i2) {
        Item item = new Item(i, i2);
        item.setFirst(true);
        item.setFirstIndex(i2);
        return item;
    }

    public static Item createWithSecond(int i, int i2) {
        Item item = new Item(i, i2);
        item.setSecond(true);
        item.setSecondIndex(i2);
        return item;
    }

    public static boolean isReady(Item item) {
        return item.isReady();
    }

    public static boolean isActive(Item item) {
        return item.isActive();
    }

    public static boolean isDone(Item item) {
        return item.isDone();
    }
}
