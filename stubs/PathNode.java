// Stand-in for Compose's PathNode: a command letter (M L l C c v h Z) and its numbers.
package unnamed;

public record PathNode(char command, float... args) {
}
