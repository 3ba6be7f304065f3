// Stand-in for Compose's Color boxed (ARGB in a long).
package unnamed;

public final class ColorValue {
    public static final long black = 0xFF000000L;
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }
}
