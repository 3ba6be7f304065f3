// Stand-in for spacedBy's default alignment and Kotlin's exhaustive-when failure.
package unnamed;

public record ArrangementSupport(byte tag) {
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
