// Stand-in for Compose's Composer.Empty: the type of the empty-slot marker.
package unnamed;

public final class SharedMarker {
}
