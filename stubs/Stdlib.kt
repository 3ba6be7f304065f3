// Stands in for Kotlin stdlib helpers that are internal to the stdlib, so other modules cannot call them.
package unnamed

/** The stdlib's internal collectionSizeOrDefault: the size of a collection, else the default. */
internal fun Iterable<*>.collectionSizeOrDefault(default: Int) = if (this is Collection<*>) size else default

/** checkRadix, via a stdlib call that checks it. */
internal fun checkRadix(radix: Int): Int {
    0.toString(radix)
    return radix
}
