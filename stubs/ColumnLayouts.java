// Stand-in for Compose's columnMeasurePolicy.
package unnamed;

public final class ColumnLayouts {
    public static ColumnPolicy columnPolicy(SpacedBy arrangement, HorizontalAlignment alignment, UiComposer c, int changed) {
        // Made anew on each call, whereas Compose remembers it.
        return new ColumnPolicy(arrangement, alignment);
    }
}
