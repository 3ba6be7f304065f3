// Stand-in for Compose's Updater.set(Int) for the compound key hash.
package unnamed;

public final class NodeHelpers {
    public static void applyKeyHash(int hash, UiComposer c, NodeSetter setter, UiComposer same) {
        NodeUpdater.set(setter, c, hash);
        NodeUpdater.updateNode(c);
    }
}
