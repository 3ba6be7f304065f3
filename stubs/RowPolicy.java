// Stand-in for a Row's MeasurePolicy: records arrangement and alignment.
package unnamed;

public record RowPolicy(SpacedBy arrangement, VerticalAlignment alignment) {
}
