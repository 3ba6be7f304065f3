// Stand-in for a Column's MeasurePolicy: records arrangement and alignment.
package unnamed;

public record ColumnPolicy(SpacedBy arrangement, HorizontalAlignment alignment) {
}
