// Stand-in for Compose's WindowInsetsHolder: one per Context.
package unnamed;

import android.content.res.Resources;

public final class WindowInsetsAccess {
    public final InsetSides statusBars;

    // The status bar is as tall as the platform's status_bar_height
    WindowInsetsAccess(Resources resources) {
        // Compose reads the window's insets; this reads a resource.
        statusBars = new InsetSides(resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android")));
    }

    public static WindowInsetsAccess current(UiComposer c) {
        return InsetsHolders.cache.computeIfAbsent(c.context, k -> new WindowInsetsAccess(c.context.getResources()));
    }
}
