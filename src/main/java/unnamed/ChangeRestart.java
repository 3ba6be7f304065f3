/*
 * Re-invokes one of two composables for the same change with the saved changed flags, setting bit
 * 0; every tag other than 1 selects ChangeItem.
 */
package unnamed;

// Restarts ChangeTypeIcon (tag 1) or ChangeItem (tag 0)
public record ChangeRestart(ReleaseChange change, int changed, byte tag) implements RestartBlock {
    public Object invoke(Object composer, Object ignored) {
        if (tag == 1) {
            ReleaseNotesKt.ChangeTypeIcon(change, (UiComposer) composer, changed | 1);
        } else {
            ReleaseNotesKt.ChangeItem(change, (UiComposer) composer, changed | 1);
        }
        return null;
    }
}
