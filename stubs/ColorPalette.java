// Stand-in for Material 3's ColorScheme (ARGB colours), with the app's names.
package unnamed;

public final class ColorPalette {
    public long primary = 0xFF6750A4L, onPrimary = 0xFFFFFFFFL, primaryContainer = 0xFFEADDFFL, onPrimaryContainer = 0xFF21005DL,
            tertiaryContainer = 0xFFFFD8E4L, onTertiaryContainer = 0xFF31111DL, mutedContent = 0xFF49454FL, neutralContainer = 0xFFE7E0ECL,
            cardBackground = 0xFFF3EDF7L, inverseSurface = 0xFF322F35L, inverseOnSurface = 0xFFF5EFF7L, inversePrimary = 0xFFD0BCFFL;

    // contentColorFor: the colour that goes on a container, else the fallback
    public long contentFor(long color, long fallback) {
        // Only four containers are matched here; Material 3's contentColorFor also covers
        // secondary, surface, error and inverse colours.
        return color == primary ? onPrimary : color == primaryContainer ? onPrimaryContainer : color == tertiaryContainer ? onTertiaryContainer
                : color == neutralContainer ? mutedContent : fallback;
    }
}
