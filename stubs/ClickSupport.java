// Stand-in for Compose's clickable modifier and the app's "latest" badge content.
package unnamed;

public final class ClickSupport {
    public static final RestartBlock badgeContent = (composer, changed) -> {
        UiComposer c = (UiComposer) composer;
        TextViews.text(StringResources.string(R.string.badge_latest, c), PaddingModifiers.paddingSymmetric(BaseModifier.instance, 6f, 2f), 0L, null, 0L, 0L, null, 0L, 0, false, 0, 0,
                ((ThemeValues) c.consume(ThemeLocals.current)).typography.labelSmall, c, 0, 0, 131068);
        return null;
    };

    // Mask bit 0 set: enabled takes its default, true
    public static UiModifier clickable(UiModifier m, boolean enabled, String label, AccessRole role, Action onClick, int mask) {
        // Only records its arguments, where Compose's clickable installs tap handling and
        // semantics.
        return m.then(new ModifierElement("clickable", (mask & 1) != 0 || enabled, label, role, onClick));
    }
}
