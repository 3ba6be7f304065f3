// Stand-in for Material 3's theme: colours and type styles.
package unnamed;

public final class ThemeValues {
    public final ColorPalette colors;
    public final Typography typography;

    public ThemeValues(ColorPalette colors, Typography typography) {
        this.colors = colors;
        this.typography = typography;
    }
}
