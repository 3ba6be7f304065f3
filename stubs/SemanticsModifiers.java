// Stand-in for Compose's semantics modifier: the block fills a property map.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SemanticsModifiers {
    public static UiModifier semantics(UiModifier m, boolean mergeDescendants, PropertyBlock properties) {
        Map<String, Object> values = new HashMap<>();
        properties.invoke(values);
        return m.then(new ModifierElement("semantics", mergeDescendants, values));
    }
}
