// Stand-in for Compose's ComposeUiNode.Constructor: makes a layout node.
package unnamed;

public final class LayoutNodes {
    public static final NodeConstructor constructor = () -> new UiNode("layout");
}
