// Stand-in for Compose's WindowInsetsHolder.viewMap.
package unnamed;

import java.util.WeakHashMap;

public final class InsetsHolders {
    public static final WeakHashMap<Object, WindowInsetsAccess> cache = new WeakHashMap<>();
}
