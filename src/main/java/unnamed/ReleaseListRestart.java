/*
 * Re-invokes ReleaseList with the same state and both click actions, passing the saved changed
 * flags with bit 0 set.
 */
package unnamed;

// Restarts ReleaseList
public record ReleaseListRestart(ReleasesState items, Action onReleaseClick, Action onReleaseLongClick, int changed) implements RestartBlock {
    public Object invoke(Object composer, Object ignored) {
        ReleaseNotesKt.ReleaseList(items, onReleaseClick, onReleaseLongClick, (UiComposer) composer, changed | 1);
        return null;
    }
}
