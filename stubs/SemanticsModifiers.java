// Stand-in for Compose's semantics modifier.
package unnamed;

public final class SemanticsModifiers {
    public static UiModifier semantics(UiModifier m, boolean mergeDescendants, PropertyBlock properties) {
        return m.then(new ModifierElement("semantics", mergeDescendants, properties));
    }
}
