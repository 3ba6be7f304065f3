/*
 * Serves two roles by tag. With 3 it re-invokes ReleaseNotesScreen, passing second as the first
 * action and action as the second, with bit 0 set in the saved flags. With any other tag it draws
 * ReleaseList's top bar: a row holding the title and the open_latest button.
 */
package unnamed;

import java.util.List;

// Tag 3 restarts ReleaseNotesScreen; the 3-argument form is ReleaseList's top bar
public record ReleaseCallback(ReleasesState state, Object second, Action action, int changed, byte tag) implements RestartBlock {
    /**
     * Top-bar form: tag -1 and flags 0, with second holding the release list that the button
     * checks.
     */
    public ReleaseCallback(ReleasesState items, List releases, Action onReleaseLongClick) {
        this(items, releases, onReleaseLongClick, 0, (byte) -1);
    }

    public Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        int ch = (Integer) changed;
        if (tag == 3) {
            ReleaseNotesKt.ReleaseNotesScreen(state, (Action) second, action, c, this.changed | 1);
        } else if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
            // Opens the row node with 8 spacing between its children; c.end(true) below closes it.
            ReleaseUi.open(c, PaddingModifiers.paddingSymmetric(SizeModifiers.fillWidth, 16.0f, 8.0f), RowLayouts.rowPolicy(new SpacedBy(8.0f, new ArrangementSupport((byte) 0)), LayoutConstants.centerVertically, c, 54));
            TextViews.text(StringResources.string(R.string.releases_title, c), new WeightModifier(1.0f, true), 0L, null, 0L, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) c.consume(ThemeLocals.current)).typography.titleMedium, c, 0, 0, 131068);
            // Enabled once a release is loaded
            ReleaseUi.button(c, R.string.open_latest, state instanceof ReleasesLoaded && !((List) second).isEmpty(), action);
            // Closes the row node that open started above.
            c.end(true);
        } else {
            c.skipToGroupEnd();
        }
        return null;
    }
}
