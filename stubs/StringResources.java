// Stand-in for Compose's stringResource.
package unnamed;

import android.content.Context;

public final class StringResources {
    public static String string(int id, UiComposer c) {
        return ((Context) c.consume(UiLocals.context)).getString(id);
    }

    public static String formatted(int id, Object[] args, UiComposer c) {
        return ((Context) c.consume(UiLocals.context)).getString(id, args);
    }
}
