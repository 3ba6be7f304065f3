// Stand-in for Material 3's Text: adds a "text" node.
package unnamed;

public final class TextViews {
    // Mask bit 2 set: the colour is the current content colour
    public static void text(String text, UiModifier modifier, long color, Object fontSize, long a, long b, Object c, long d, int e, boolean f, int g, int h, TextAppearance style, UiComposer composer, int changed, int changed1, int mask) {
        UiNode n = composer.leaf("text", modifier);
        n.text = text;
        n.style = style;
        // Unlike Material 3's Text, the style's colour is never used.
        n.color = (mask & 4) != 0 ? ((ColorValue) composer.consume(UiLocals.contentColor)).value : color;
    }
}
