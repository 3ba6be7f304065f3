// Stand-in for Kotlin's Triple.
package unnamed;

/**
 * Unlike Kotlin's Triple, equality is by identity.
 */
public final class ValueTriple {
    public final Object first, second, third;

    public ValueTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
