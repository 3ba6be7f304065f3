// Stand-in for a Compose Modifier.Element: its name and values.
package unnamed;

public class ModifierElement implements UiModifier {
    public final String name;
    public final Object[] values;

    public ModifierElement(String name, Object... values) {
        this.name = name;
        this.values = values;
    }
}
