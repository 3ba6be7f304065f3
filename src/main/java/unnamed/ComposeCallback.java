/*
 * Picks its role by tag: 9 passes first as the Release and second as the ContentPadding to
 * ReleaseEntry, with the stored flags and bit 0 set. Any other tag draws first as an icon
 * described by second.
 */
package unnamed;

// Tag 9 restarts ReleaseEntry; tag 8 is a badge panel's content: the icon in the panel's content colour
public record ComposeCallback(byte tag, int changed, Object first, Object second) implements RestartBlock {
    /**
     * Icon form: the stored flags are 0, and first and second take the icon and its description.
     */
    public ComposeCallback(VectorIcon icon, String description, byte tag) {
        this(tag, 0, icon, description);
    }

    public Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        int ch = (Integer) changed;
        if (tag == 9) {
            ReleaseNotesKt.ReleaseEntry((Release) first, (ContentPadding) second, c, this.changed | 1);
        } else if (c.shouldExecute(ch & 1, (ch & 3) != 2)) {
            // The icon gets padding 4 on every side and size 16.
            IconViews.icon((VectorIcon) first, (String) second, SizeModifiers.size(PaddingModifiers.paddingAll(BaseModifier.instance, 4.0f), 16.0f), 0L, c, 0, 8);
        } else {
            c.skipToGroupEnd();
        }
        return null;
    }
}
