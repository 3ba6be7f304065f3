/*
 * Builds the release column inside the given inner padding. Each release becomes a clickable
 * column, labelled with its version, that holds a ReleaseEntry. After the releases comes a loading
 * indicator, a muted message, or nothing once loaded. The releases list is drawn in every state,
 * so a loading or failed state still shows whatever list was passed.
 */
package unnamed;

import java.util.List;

// ReleaseList's content: a clickable ReleaseEntry per release, then a spinner or a message
public record ReleaseListBody(ReleasesState items, float topInset, ListState state, List releases, Action onReleaseClick, TaskScope scope, StateValue isMediumAction) implements SlotContent {
    public Object invoke(Object innerPadding, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        int ch = (Integer) changed;
        // When the composer allows skipping, the method returns before any node is opened, and so
        // no end call is needed.
        if (!c.shouldExecute(ch & 1, (ch & 3) != 2)) {
            c.skipToGroupEnd();
            return null;
        }
        // No lazy list: the node records its state, scope and scrolled flag
        UiModifier list = PaddingModifiers.paddingEach(SizeModifiers.fillWidth, 0.0f, topInset, 0.0f, 0.0f).then(new ModifierElement("lazyList", state, scope, isMediumAction.getValue()));
        ReleaseUi.open(c, list, ColumnLayouts.columnPolicy(new SpacedBy(8.0f, new ArrangementSupport((byte) 0)), LayoutConstants.alignStart, c, 6));
        for (Object release : releases) {
            // All rows share one onReleaseClick, whose invoke takes no argument.
            ReleaseUi.open(c, ClickSupport.clickable(BaseModifier.instance, true, ((Release) release).version, new AccessRole(0), onReleaseClick, 0), ColumnLayouts.columnPolicy(ComposeUtils.topArrangement, LayoutConstants.alignStart, c, 0));
            // Each entry gets the inner padding as its content padding.
            ReleaseNotesKt.ReleaseEntry((Release) release, (ContentPadding) innerPadding, c, 0);
            c.end(true);
        }
        // Each branch opens its own replace-group key. The loaded branch opens an empty group, so
        // the end(false) below always has a group to close.
        if (items instanceof ReleasesLoading) {
            c.startReplaceGroup(-1200345671);
            ProgressIndicators.circular(new AlignModifier(LayoutConstants.centerHorizontally), 0L, null, c, 0);
        } else if (!(items instanceof ReleasesLoaded)) {
            c.startReplaceGroup(-1200345670);
            ThemeValues theme = (ThemeValues) c.consume(ThemeLocals.current);
            // ReleasesNotFound gets its own message; any other state that reaches here uses
            // release_notes_unavailable.
            String text = StringResources.string(items instanceof ReleasesNotFound ? R.string.release_notes_not_found : R.string.release_notes_unavailable, c);
            TextViews.text(text, null, theme.colors.mutedContent, null, 0L, 0L, null, 0L, 0, false, 0, 0, theme.typography.bodyMedium, c, 0, 0, 131066);
        } else {
            c.startReplaceGroup(-1200345669);
        }
        c.end(false);
        // Closes the list column opened before the loop.
        c.end(true);
        return null;
    }
}
