// Stand-in for Kotlin's Function0: a click handler or a computation.
package unnamed;

public interface Action {
    Object invoke();
}
