/*
 * Emits two enabled text buttons in order, each wired to its own action, or skips to the group's
 * end when the composer allows it.
 */
package unnamed;

// ReleaseNotesScreen's action row: Help and View on GitHub
public record ButtonRowContent(Action onHelpClick, Action onViewOnGitHub, byte tag) implements SlotContent {
    public Object invoke(Object rowScope, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        int ch = (Integer) changed;
        // The composer decides from bit 0 of changed and from whether bits 0 and 4 together differ
        // from 16; flags of exactly 16 give false there.
        if (c.shouldExecute(ch & 1, (ch & 17) != 16)) {
            ReleaseUi.button(c, R.string.help, true, onHelpClick);
            ReleaseUi.button(c, R.string.view_on_github, true, onViewOnGitHub);
        } else {
            c.skipToGroupEnd();
        }
        return null;
    }
}
