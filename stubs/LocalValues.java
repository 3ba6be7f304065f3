// Stand-in for Compose's CompositionLocalMap: the locals in force at a point.
package unnamed;

public record LocalValues(java.util.Map<CompositionKey, Object> values) {
}
