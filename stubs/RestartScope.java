// Stand-in for Compose's RecomposeScopeImpl: holds the block that re-runs a composable.
package unnamed;

public final class RestartScope {
    public final int key;
    public RestartBlock block;

    public RestartScope(int key) {
        this.key = key;
    }
}
