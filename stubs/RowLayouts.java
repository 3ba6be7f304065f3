// Stand-in for Compose's rowMeasurePolicy.
package unnamed;

public final class RowLayouts {
    /**
     * A new policy is built on every call, unlike Compose, which remembers it.
     */
    public static RowPolicy rowPolicy(SpacedBy arrangement, VerticalAlignment alignment, UiComposer c, int changed) {
        return new RowPolicy(arrangement, alignment);
    }
}
