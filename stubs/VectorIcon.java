// Stand-in for Compose's ImageVector.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The paths are kept in a flat, mutable list, unlike ImageVector, which holds an immutable root
 * group.
 */
public final class VectorIcon {
    public final String name;
    public final float width, height, viewportWidth, viewportHeight;
    public final List<IconPath> paths = new ArrayList<>();

    public VectorIcon(String name, float width, float height, float viewportWidth, float viewportHeight) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }
}
