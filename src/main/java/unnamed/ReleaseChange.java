/*
 * Value object for one changelog line. Its equality, hash and text form all come from the same
 * five-field list, so changes with equal fields compare equal and hash alike.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

// One changelog line: kind, section label, commit type, text, author
public final class ReleaseChange {
    public final ChangeKind kind;
    public final String label;
    public final String type;
    public final String description;
    public final String author;

    public ReleaseChange(ChangeKind kind, String label, String type, String description, String author) {
        this.kind = kind;
        this.label = label;
        this.type = type;
        this.description = description;
        this.author = author;
    }

    /**
     * Fixed field order. Null fields are allowed, because Arrays.asList accepts nulls and
     * List.equals compares elements null-aware.
     */
    private List<Object> parts() {
        return Arrays.asList(kind, label, type, description, author);
    }

    /**
     * Only another ReleaseChange can be equal, so a subclass or other type always gives false.
     */
    public boolean equals(Object o) {
        return o instanceof ReleaseChange && parts().equals(((ReleaseChange) o).parts());
    }

    public int hashCode() {
        return parts().hashCode();
    }

    public String toString() {
        // Prints, for example, ReleaseChange[FIXED, l, t, d, a].
        return "ReleaseChange" + parts();
    }
}
