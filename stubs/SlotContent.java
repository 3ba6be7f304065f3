// Stand-in for Kotlin's Function3 as a composable slot (scope, composer, changed).
package unnamed;

public interface SlotContent {
    Object invoke(Object scope, Object composer, Object changed);
}
