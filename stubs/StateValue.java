// Stand-in for Compose's State.
package unnamed;

public interface StateValue {
    Object getValue();
}
