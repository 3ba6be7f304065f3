// Stand-in for Compose's padding modifiers and verticalScroll.
package unnamed;

public final class PaddingModifiers {
    public static UiModifier paddingEach(UiModifier m, float start, float top, float end, float bottom) {
        // Negative padding is kept here, whereas Compose's padding throws IllegalArgumentException
        // for it.
        return m.then(new ModifierElement("padding", start, top, end, bottom));
    }

    // A set mask bit i leaves argument i at its default, 0
    public static UiModifier paddingEachDefaults(UiModifier m, float start, float top, float end, float bottom, int mask) {
        return paddingEach(m, pick(mask, 1, start), pick(mask, 2, top), pick(mask, 4, end), pick(mask, 8, bottom));
    }

    public static UiModifier paddingSymmetric(UiModifier m, float horizontal, float vertical) {
        return paddingEach(m, horizontal, vertical, horizontal, vertical);
    }

    public static UiModifier paddingSymmetricDefaults(UiModifier m, float horizontal, float vertical, int mask) {
        return paddingSymmetric(m, pick(mask, 1, horizontal), pick(mask, 2, vertical));
    }

    private static float pick(int mask, int bit, float value) {
        return (mask & bit) != 0 ? 0f : value;
    }

    public static UiModifier paddingAll(UiModifier m, float all) {
        return paddingEach(m, all, all, all, all);
    }

    public static UiModifier verticalScroll(UiModifier m, ScrollState state) {
        return m.then(new ModifierElement("verticalScroll", state));
    }

    public static ScrollState rememberScroll(UiComposer c) {
        return c.cache(ScrollState::new);
    }
}
