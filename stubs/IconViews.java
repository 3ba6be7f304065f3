// Stand-in for Material 3's Icon: adds an "icon" node.
package unnamed;

public final class IconViews {
    // Mask bit 3 set: the tint is the current content colour
    public static void icon(VectorIcon icon, String description, UiModifier modifier, long tint, UiComposer c, int changed, int mask) {
        UiNode n = c.leaf("icon", null);
        n.modifier = modifier;
        n.text = icon.name;
        n.label = description;
        n.color = (mask & 8) != 0 ? ((ColorValue) c.consume(UiLocals.contentColor)).value : tint;
    }
}
