/*
 * Re-invokes one of two composables with the stored argument and the saved flags, setting bit 0;
 * any tag but 9 casts arg to Release.
 */
package unnamed;

// Restarts CategoryHeader (tag 9) or GroupedChanges (tag 7)
public record RestartCallback(Object arg, int changed, byte tag) implements RestartBlock {
    public Object invoke(Object composer, Object ignored) {
        if (tag == 9) {
            ReleaseNotesKt.CategoryHeader((ChangeCategory) arg, (UiComposer) composer, changed | 1);
        } else {
            ReleaseNotesKt.GroupedChanges((Release) arg, (UiComposer) composer, changed | 1);
        }
        return null;
    }
}
