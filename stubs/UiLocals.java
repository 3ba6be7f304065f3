// Stand-in for Compose's LocalContext, LocalDensity, LocalClipboardManager and LocalContentColor.
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

public final class UiLocals {
    /**
     * Falls back to the composer's context; Compose's LocalContext throws when unprovided.
     */
    public static final CompositionKey context = new CompositionKey(c -> c.context);
    public static final CompositionKey density = new CompositionKey(c -> new DisplayDensity(c.context.getResources().getDisplayMetrics().density));
    public static final CompositionKey clipboard = new CompositionKey(c -> new ClipboardAccess((ClipboardManager) c.context.getSystemService(Context.CLIPBOARD_SERVICE)));
    // A ColorValue; Panels set it for their content
    public static final CompositionKey contentColor = new CompositionKey(c -> new ColorValue(ColorValue.black));
}
