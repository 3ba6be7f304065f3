// Stand-in for Compose's TextStyle: a name and a size in sp.
package unnamed;

public record TextAppearance(String name, float size) {
}
