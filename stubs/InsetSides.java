// Stand-in for Compose's WindowInsets: the top inset in pixels, 0 unless set.
package unnamed;

public final class InsetSides {
    public int top;

    public int top(DisplayDensity density) {
        return top;
    }
}
