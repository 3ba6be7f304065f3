// Stand-in for Compose's Alignment.Vertical: bias -1 top, 0 centre, 1 bottom.
package unnamed;

public record VerticalAlignment(float bias) {
}
