// Stand-in for Compose's ImageVector.Builder.
package unnamed;

import java.util.ArrayList;

public final class IconBuilder {
    private final VectorIcon icon;

    // tint, blend mode and mirroring are not kept
    public IconBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tint, int blendMode, boolean autoMirror, int mask) {
        icon = new VectorIcon(name, width, height, viewportWidth, viewportHeight);
    }

    public static IconBuilder addPath(IconBuilder b, ArrayList nodes, SolidFill fill, float fillAlpha, int strokeJoin, float strokeMiter) {
        // Stroke join and miter are dropped, whereas Compose keeps them on the path.
        b.icon.paths.add(new IconPath(nodes, fill, fillAlpha));
        return b;
    }

    public VectorIcon build() {
        return icon;
    }
}
