/*
 * The loaded state wraps the fetched release list; two instances are equal when their lists are
 * equal, and the hash follows the list.
 */
package unnamed;

import java.util.List;

public final class ReleasesLoaded implements ReleasesState {
    public final List releases;

    public ReleasesLoaded(List releases) {
        this.releases = releases;
    }

    public boolean equals(Object o) {
        return o instanceof ReleasesLoaded && releases.equals(((ReleasesLoaded) o).releases);
    }

    public int hashCode() {
        return releases.hashCode();
    }
}
