// Stand-in for Compose's PaddingValues (dp).
package unnamed;

public record ContentPadding(float start, float top, float end, float bottom) {
}
