// Stand-in for Compose's Updater.set and Material 3's Scaffold.
package unnamed;

public final class NodeUpdater {
    // The current node is always new (no earlier tree is kept), so each setter applies; its slot records the value
    public static void set(NodeSetter setter, UiComposer c, Object value) {
        c.rememberedValue();
        c.updateRememberedValue(value);
        setter.apply(c.nodes.peek(), value);
    }

    // Setters apply at once, so nothing is left to reconcile
    public static void updateNode(UiComposer c) {
    }

    // A "scaffold" node holding the top bar, the content (no measuring, so zero inner padding) and the other bars
    public static void scaffold(UiModifier modifier, RestartBlock topBar, RestartBlock bottomBar, RestartBlock snackbar, RestartBlock fab, int fabPosition, long container, long content, NoInsets insets, SlotContent body, UiComposer c, int changed, int mask) {
        c.nodes.push(c.leaf("scaffold", modifier));
        if (topBar != null) {
            topBar.invoke(c, 0);
        }
        body.invoke(new ContentPadding(0f, 0f, 0f, 0f), c, 0);
        for (RestartBlock b : new RestartBlock[]{snackbar, bottomBar, fab}) {
            if (b != null) {
                b.invoke(c, 0);
            }
        }
        c.nodes.pop();
    }
}
