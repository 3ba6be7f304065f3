// Stand-in for Compose's WindowInsetsHolder: one per Context.
package unnamed;

public final class WindowInsetsAccess {
    public final InsetSides statusBars = new InsetSides();

    public static WindowInsetsAccess current(UiComposer c) {
        return InsetsHolders.cache.computeIfAbsent(c.context, k -> new WindowInsetsAccess());
    }
}
