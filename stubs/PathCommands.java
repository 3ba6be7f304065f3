// Stand-in for Compose's PathBuilder: collects path commands.
package unnamed;

import java.util.ArrayList;

public final class PathCommands {
    // The path's nodes; R8 merged this class with one that keeps another value here
    public Object nodes = new ArrayList<PathNode>();

    /**
     * The tag is ignored; Compose's PathBuilder constructor takes no argument.
     */
    public PathCommands(byte tag) {
    }

    private PathCommands add(char command, float... args) {
        ((ArrayList<PathNode>) nodes).add(new PathNode(command, args));
        return this;
    }

    public PathCommands moveTo(float x, float y) {
        return add('M', x, y);
    }

    public PathCommands lineTo(float x, float y) {
        return add('L', x, y);
    }

    public PathCommands lineToRelative(float dx, float dy) {
        return add('l', dx, dy);
    }

    public PathCommands horizontalLineToRelative(float dx) {
        return add('h', dx);
    }

    public PathCommands verticalLineToRelative(float dy) {
        return add('v', dy);
    }

    public PathCommands curveTo(float a, float b, float c, float d, float e, float f) {
        return add('C', a, b, c, d, e, f);
    }

    public PathCommands curveToRelative(float a, float b, float c, float d, float e, float f) {
        return add('c', a, b, c, d, e, f);
    }

    public PathCommands close() {
        return add('Z');
    }
}
