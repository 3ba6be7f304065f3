/*
 * Re-invokes LatestBadge with the saved changed flags, setting bit 0, when the composer restarts
 * this scope.
 */
package unnamed;

// Restarts the "Latest" badge
public record BadgeRestart(int changed) implements RestartBlock {
    public Object invoke(Object composer, Object ignored) {
        ReleaseNotesKt.LatestBadge(changed | 1, (UiComposer) composer);
        return null;
    }
}
