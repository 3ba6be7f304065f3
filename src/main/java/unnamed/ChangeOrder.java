/*
 * Compares two ReleaseChange objects by the declaration order of their kind; equal kinds give 0,
 * and other argument types make the cast throw.
 */
package unnamed;

import java.util.Comparator;

// Orders changes by kind: NEW, FIXED, OTHER
public record ChangeOrder(byte tag) implements Comparator<Object> {
    public int compare(Object a, Object b) {
        return ((ReleaseChange) a).kind.compareTo(((ReleaseChange) b).kind);
    }
}
