// Stand-in for Kotlin's EmptyList, handing on to it.
package unnamed;

import java.util.List;

public final class EmptyLists {
    public static final List list = kotlin.collections.CollectionsKt.emptyList();
}
