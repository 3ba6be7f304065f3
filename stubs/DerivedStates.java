// Stand-in for Compose's derivedStateOf.
package unnamed;

public final class DerivedStates {
    // Each read computes the value again
    public static StateValue derive(Action calculation) {
        return calculation::invoke;
    }
}
