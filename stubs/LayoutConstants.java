// Stand-in for ComposeUiNode's setters and Compose's Alignment constants.
package unnamed;

public final class LayoutConstants {
    public static final NodeSetter setMeasurePolicy = (n, v) -> n.policy = v;
    public static final NodeSetter setLocals = (n, v) -> n.locals = v;
    public static final NodeSetter setKeyHash = (n, v) -> n.keyHash = (Integer) v;
    public static final NodeSetter setModifier = UiNode::setModifier;
    public static final VerticalAlignment centerVertically = new VerticalAlignment(0f);
    public static final VerticalAlignment alignTop = new VerticalAlignment(-1f);
    public static final HorizontalAlignment alignStart = new HorizontalAlignment(-1f);
    public static final HorizontalAlignment alignEnd = new HorizontalAlignment(1f);
    public static final HorizontalAlignment centerHorizontally = new HorizontalAlignment(0f);
}
