// Stand-in for Compose's Arrangement.spacedBy: a gap and an alignment (ArrangementSupport or AlignedSpacing).
package unnamed;

public record SpacedBy(float space, Object alignment) {
}
