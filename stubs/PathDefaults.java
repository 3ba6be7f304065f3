// Stand-in for Compose's DefaultFillType (0 = NonZero).
package unnamed;

public final class PathDefaults {
    public static final int fillType = 0;
}
