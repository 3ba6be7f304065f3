/*
 * Holds one shared VectorIcon in a mutable static field, which is null until something assigns it.
 */
package unnamed;

// Cache of the Outlined.Build icon (FIXED changes)
public final class BuildIcon {
    public static VectorIcon cached;
}
