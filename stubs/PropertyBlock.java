// Stand-in for Kotlin's Function1, e.g. a semantics block.
package unnamed;

public interface PropertyBlock {
    Object invoke(Object receiver);
}
