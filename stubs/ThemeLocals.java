// Stand-in for Material 3's MaterialTheme local.
package unnamed;

public final class ThemeLocals {
    public static final CompositionKey current = new CompositionKey(c -> new ThemeValues(new ColorPalette(), new Typography()));
}
