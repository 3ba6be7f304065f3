// Stand-in for Compose's LazyListState.
package unnamed;

public final class ListState {
    public int firstVisibleItemIndex;
}
