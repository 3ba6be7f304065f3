// Stand-in for Compose's RowScope.weight element.
package unnamed;

public final class WeightModifier extends ModifierElement {
    public WeightModifier(float weight, boolean fill) {
        // No positive-weight check, unlike Compose's weight.
        super("weight", weight, fill);
    }
}
