// Stand-in for Compose's Composer.Companion: the empty-slot marker.
package unnamed;

public final class ComposerSlots {
    public static final SharedMarker empty = new SharedMarker();
}
