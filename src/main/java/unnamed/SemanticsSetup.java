/*
 * Puts heading = true into the receiver, which must be a Map or the cast throws.
 */
package unnamed;

import java.util.Map;

// Marks a node as a heading in its semantics properties
public record SemanticsSetup(byte tag) implements PropertyBlock {
    public Object invoke(Object receiver) {
        ((Map) receiver).put("heading", Boolean.TRUE);
        return null;
    }
}
