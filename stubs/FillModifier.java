// Stand-in for Compose's fillMaxWidth element.
package unnamed;

public final class FillModifier extends ModifierElement {
    public FillModifier() {
        super("fillMaxWidth", 1f);
    }
}
