// Stand-in for Kotlin's Node.(T) -> Unit node setter.
package unnamed;

public interface NodeSetter {
    void apply(UiNode node, Object value);
}
