// Stand-in for Kotlin's list iterator over an EntryList.
package unnamed;

import java.util.Iterator;

public final class EntryIterator implements Iterator<Object> {
    private final EntryList list;
    private int next;

    public EntryIterator(EntryList list, byte tag) {
        this.list = list;
    }

    public boolean hasNext() {
        return next < list.size();
    }

    public Object next() {
        // Past the end this throws ArrayIndexOutOfBoundsException, where Kotlin's iterator throws
        // NoSuchElementException.
        return list.get(next++);
    }
}
