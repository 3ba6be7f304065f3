// Stand-in for Compose's VectorPath: path commands and their fill.
package unnamed;

import java.util.List;

public final class IconPath {
    public final List nodes;
    public final SolidFill fill;
    public final float fillAlpha;

    public IconPath(List nodes, SolidFill fill, float fillAlpha) {
        this.nodes = nodes;
        this.fill = fill;
        this.fillAlpha = fillAlpha;
    }
}
