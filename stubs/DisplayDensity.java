// Stand-in for Compose's Density.
package unnamed;

public record DisplayDensity(float density) {
    public float toDp(int px) {
        return px / density;
    }
}
