// Stand-in for Kotlin's sortedWith (a stable sort into a new list), handing on to it.
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class CollectionOps {
    public static List sortedWith(List list, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(list, comparator);
    }
}
