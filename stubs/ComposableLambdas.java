// Stand-in for Compose's rememberComposableLambda.
package unnamed;

public final class ComposableLambdas {
    public static ComposableLambda remember(int key, Object lambda, UiComposer c) {
        // The key is ignored here.
        ComposableLambda l = c.cache(() -> new ComposableLambda(lambda));
        l.lambda = lambda;
        return l;
    }
}
