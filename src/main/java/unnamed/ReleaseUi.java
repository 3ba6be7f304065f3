/*
 * Shared building blocks for the release screens. open starts a layout node and sets its measure
 * policy, locals, key hash and materialized modifier; the caller adds children and must close it
 * with end(true). header and button are both built on open. header is a restartable group that
 * folds its argument changes into dirty flags and registers itself to re-run with the same
 * arguments.
 */
package unnamed;

// The AutoAwesome icon cache, a card background, the heading and the node and button helpers
public final class ReleaseUi {
    public static VectorIcon autoAwesome;

    /**
     * Adds the background element first and then padding from the four sides of the
     * ContentPadding.
     */
    public static UiModifier backgroundPadded(UiModifier modifier, long color, ContentPadding padding) {
        return PaddingModifiers.paddingEach(modifier.then(new ModifierElement("background", color)), padding.start(), padding.top(), padding.end(), padding.bottom());
    }

    // The title, then the subtitle line when there is one
    public static void header(String title, String subtitle, UiComposer composer, int changed) {
        composer.startRestartGroup(-1046217593);
        // Adds 4 or 2 for title (changed or not) and 32 or 16 for subtitle. Example: a new title
        // with an unchanged subtitle turns changed 0 into 4 | 16 = 20.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16);
        // The second argument is false only when dirty & 0x13 is 18: both arguments unchanged (2 +
        // 16) and bit 0 clear. For dirty 20 the mask gives 16, so it is true.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeValues theme = (ThemeValues) composer.consume(ThemeLocals.current);
            open(composer, BaseModifier.instance, ColumnLayouts.columnPolicy(new SpacedBy(4.0f, new ArrangementSupport((byte) 0)), LayoutConstants.alignStart, composer, 6));
            TextViews.text(title, null, 0L, null, 0L, 0L, null, 0L, 0, false, 0, 0, theme.typography.titleMedium, composer, 0, 0, 131070);
            // A null subtitle still opens its own empty replace group, so the end(false) below
            // always closes one.
            if (subtitle == null) {
                composer.startReplaceGroup(-1046180101);
            } else {
                composer.startReplaceGroup(-1046180100);
                TextViews.text(subtitle, null, theme.colors.mutedContent, null, 0L, 0L, null, 0L, 0, false, 0, 0, theme.typography.bodySmall, composer, 0, 0, 131066);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null, and then no restart block is stored.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (c, ignored) -> {
                // Re-runs with the original arguments and bit 0 set in changed.
                header(title, subtitle, (UiComposer) c, changed | 1);
                return null;
            };
        }
    }

    // Opens a layout node with the policy and modifier; the caller closes it with end(true)
    static void open(UiComposer composer, UiModifier modifier, Object policy) {
        // The key hash and locals are captured before the node starts, then applied to it below.
        int hashCode = Long.hashCode(composer.compoundKeyHash);
        LocalValues locals = composer.currentLocals();
        modifier = ComposeSupport.materialize(composer, modifier);
        composer.startReusableNode();
        // Creates a new node while inserting; otherwise the existing node is reused.
        if (composer.inserting) {
            composer.createNode(LayoutNodes.constructor);
        } else {
            composer.useNode();
        }
        // The policy, locals, key hash and modifier are set on the node in this order.
        NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, policy);
        NodeUpdater.set(LayoutConstants.setLocals, composer, locals);
        NodeHelpers.applyKeyHash(hashCode, composer, LayoutConstants.setKeyHash, composer);
        NodeUpdater.set(LayoutConstants.setModifier, composer, modifier);
    }

    // A text button: a clickable row holding its label
    static void button(UiComposer composer, int label, boolean enabled, Action onClick) {
        // The label is resolved once and used both as the click label and as the visible text.
        String text = StringResources.string(label, composer);
        // With enabled false the button is still drawn, and only clickable receives false.
        UiModifier modifier = PaddingModifiers.paddingSymmetric(ClickSupport.clickable(BaseModifier.instance, enabled, text, new AccessRole(0), onClick, 0), 12.0f, 8.0f);
        open(composer, modifier, RowLayouts.rowPolicy(new SpacedBy(0.0f, new ArrangementSupport((byte) 0)), LayoutConstants.centerVertically, composer, 54));
        ThemeValues theme = (ThemeValues) composer.consume(ThemeLocals.current);
        TextViews.text(text, null, theme.colors.primary, null, 0L, 0L, null, 0L, 0, false, 0, 0, theme.typography.bodyMedium, composer, 0, 0, 131066);
        // Closes the row opened above. Unlike header, button opens no restart group of its own.
        composer.end(true);
    }
}
