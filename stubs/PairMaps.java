// Stand-in for Kotlin's mapOf(vararg pairs): keeps the order.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PairMaps {
    public static Map mapOf(ValuePair[] pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (ValuePair p : pairs) {
            map.put(p.first, p.second);
        }
        return map;
    }
}
