// Stand-in for Compose's RoundedCornerShape: four corner sizes.
package unnamed;

public record RoundedShape(float topStart, float topEnd, float bottomEnd, float bottomStart) implements Shape {
}
