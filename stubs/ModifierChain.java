// Stand-in for Compose's CombinedModifier: elements in order, outermost first.
package unnamed;

import java.util.List;

public final class ModifierChain implements UiModifier {
    public final List<UiModifier> elements;

    public ModifierChain(List<UiModifier> elements) {
        this.elements = elements;
    }
}
