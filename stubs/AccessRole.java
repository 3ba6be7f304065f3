// Stand-in for Compose's semantics Role (0 = Button).
package unnamed;

public record AccessRole(int value) {
}
