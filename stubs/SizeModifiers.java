// Stand-in for Compose's size modifiers.
package unnamed;

public final class SizeModifiers {
    public static final FillModifier fillWidth = new FillModifier();

    // NaN leaves a bound unspecified
    public static UiModifier heightIn(UiModifier m, float min, float max) {
        return m.then(new ModifierElement("heightIn", min, max));
    }

    public static UiModifier size(UiModifier m, float size) {
        return m.then(new ModifierElement("size", size));
    }
}
