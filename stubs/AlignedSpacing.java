// Stand-in for spacedBy's alignment to a horizontal edge.
package unnamed;

public record AlignedSpacing(HorizontalAlignment alignment) {
}
