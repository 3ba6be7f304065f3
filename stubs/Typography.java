// Stand-in for Material 3's Typography.
package unnamed;

public final class Typography {
    /**
     * Only the default font sizes are kept, with no weights or line heights.
     */
    public final TextAppearance labelSmall = new TextAppearance("labelSmall", 11f), bodyMedium = new TextAppearance("bodyMedium", 14f),
            bodySmall = new TextAppearance("bodySmall", 12f), titleMedium = new TextAppearance("titleMedium", 16f), labelLarge = new TextAppearance("labelLarge", 14f);
}
