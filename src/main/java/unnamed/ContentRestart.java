/*
 * Re-invokes IconRow with the same slot content and the saved changed flags, setting bit 0.
 */
package unnamed;

// Restarts IconRow
public record ContentRestart(SlotContent content, int changed, byte tag) implements RestartBlock {
    public Object invoke(Object composer, Object ignored) {
        ReleaseNotesKt.IconRow(content, (UiComposer) composer, changed | 1);
        return null;
    }
}
