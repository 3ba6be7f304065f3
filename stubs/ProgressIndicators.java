// Stand-in for Material 3's CircularProgressIndicator: adds a "progress" node.
package unnamed;

public final class ProgressIndicators {
    // 0L colour: the theme's primary
    public static void circular(UiModifier modifier, long color, Object strokeCap, UiComposer c, int changed) {
        c.leaf("progress", modifier).color = color != 0L ? color : ((ThemeValues) c.consume(ThemeLocals.current)).colors.primary;
    }
}
