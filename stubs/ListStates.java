// Stand-in for Compose's rememberLazyListState.
package unnamed;

public final class ListStates {
    public static ListState remember(UiComposer c) {
        return c.cache(ListState::new);
    }
}
