// Stand-in for Compose's composition coroutine scope and Arrangement.Top.
package unnamed;

public final class ComposeUtils {
    public static final SpacedBy topArrangement = new SpacedBy(0f, new ArrangementSupport((byte) 0));

    public static Object rememberScope(UiComposer c) {
        // A new scope on each call, whereas Compose remembers it.
        return new TaskScope() {
        };
    }
}
