// Stand-in for Kotlin's EnumEntries: an enum's constants in ordinal order.
package unnamed;

import java.util.AbstractList;

public final class EntryList extends AbstractList<Object> {
    private final Object[] items;

    public EntryList(Object[] items) {
        this.items = items.clone();
    }

    public Object get(int index) {
        return items[index];
    }

    public int size() {
        return items.length;
    }
}
