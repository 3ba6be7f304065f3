// Stand-in for Compose's ColumnScope.align element.
package unnamed;

public final class AlignModifier extends ModifierElement {
    public AlignModifier(HorizontalAlignment alignment) {
        super("align", alignment);
    }
}
