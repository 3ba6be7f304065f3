// Stand-in for Compose's RoundedCornerShape factories.
package unnamed;

public final class RoundedShapes {
    public static RoundedShape rounded(float size) {
        return new RoundedShape(size, size, size, size);
    }

    public static RoundedShape rounded(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return new RoundedShape(topStart, topEnd, bottomEnd, bottomStart);
    }
}
