// Stand-in for Compose's Modifier: an element or a chain of them.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * then flattens both sides into one list and drops empty modifiers, unlike Compose, which nests
 * them in a CombinedModifier.
 */
public interface UiModifier {
    default UiModifier then(UiModifier other) {
        List<UiModifier> all = new ArrayList<>(elements(this));
        all.addAll(elements(other));
        return all.isEmpty() ? BaseModifier.instance : all.size() == 1 ? all.get(0) : new ModifierChain(all);
    }

    static List<UiModifier> elements(UiModifier m) {
        return m instanceof ModifierChain c ? c.elements : m == null || m == BaseModifier.instance ? List.of() : List.of(m);
    }
}
