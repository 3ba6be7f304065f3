// Stand-in for Compose's CompositionLocal: a key with a default made from the composer.
package unnamed;

import java.util.function.Function;

public final class CompositionKey {
    public final Function<UiComposer, Object> defaults;

    public CompositionKey(Function<UiComposer, Object> defaults) {
        this.defaults = defaults;
    }
}
