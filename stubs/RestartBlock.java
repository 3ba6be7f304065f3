// Stand-in for Kotlin's Function2 as a composable (composer, changed).
package unnamed;

public interface RestartBlock {
    Object invoke(Object composer, Object changed);
}
