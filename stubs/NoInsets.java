// Stand-in for Compose's WindowInsets(0): no insets.
package unnamed;

public final class NoInsets {
}
