// Stand-in for Compose's clip modifier.
package unnamed;

public final class ClipModifiers {
    public static UiModifier clip(UiModifier m, Shape shape) {
        return m.then(new ModifierElement("clip", shape));
    }
}
