// Stand-in for Compose's Modifier companion: the empty modifier.
package unnamed;

public final class BaseModifier implements UiModifier {
    public static final BaseModifier instance = new BaseModifier();
}
