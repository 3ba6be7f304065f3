// Stand-in for Material 3's Surface: a "panel" node around its content.
package unnamed;

public final class Panels {
    // Mask bit 3 set: the content colour is contentColorFor(color)
    public static void panel(UiModifier modifier, Shape shape, long color, long contentColor, float tonalElevation, float shadowElevation, RestartBlock content, UiComposer c, int changed, int mask) {
        Object outer = c.consume(UiLocals.contentColor);
        if ((mask & 8) != 0) {
            contentColor = ((ThemeValues) c.consume(ThemeLocals.current)).colors.contentFor(color, ((ColorValue) outer).value);
        }
        UiNode n = c.leaf("panel", modifier);
        // Both elevations are ignored here, unlike Surface.
        n.color = color;
        n.shape = shape;
        c.nodes.push(n);
        c.provide(UiLocals.contentColor, new ColorValue(contentColor));
        content.invoke(c, 0);
        c.provide(UiLocals.contentColor, outer);
        c.nodes.pop();
    }
}
