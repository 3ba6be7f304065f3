// Stand-in for Compose's WindowInsets: the top inset in pixels.
package unnamed;

public record InsetSides(int top) {
    public int top(DisplayDensity density) {
        return top;
    }
}
