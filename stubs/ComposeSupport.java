// Stand-in for Compose's Modifier materialize and Material's Icons.Outlined.Label.
package unnamed;

import java.util.ArrayList;

public final class ComposeSupport {
    private static VectorIcon label;

    // No composed modifiers here, so the chain is already material
    public static UiModifier materialize(UiComposer c, UiModifier modifier) {
        return modifier;
    }

    // A tag outline pointing right, built once
    public static VectorIcon labelIcon() {
        if (label == null) {
            IconBuilder b = new IconBuilder("Outlined.Label", 24f, 24f, 24f, 24f, 0L, 0, false, 96);
            PathCommands p = new PathCommands((byte) 17).moveTo(3f, 6f).horizontalLineToRelative(13f).lineToRelative(5f, 6f)
                    .lineToRelative(-5f, 6f).horizontalLineToRelative(-13f).verticalLineToRelative(-12f).close();
            label = IconBuilder.addPath(b, (ArrayList) p.nodes, new SolidFill(ColorValue.black), 1f, 2, 1f).build();
        }
        return label;
    }
}
