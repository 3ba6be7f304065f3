// Stand-in for Kotlin's () -> Node node factory.
package unnamed;

public interface NodeConstructor {
    UiNode create();
}
