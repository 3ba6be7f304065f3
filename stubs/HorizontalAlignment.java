// Stand-in for Compose's Alignment.Horizontal: bias -1 start, 0 centre, 1 end.
package unnamed;

public record HorizontalAlignment(float bias) {
}
