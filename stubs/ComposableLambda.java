// Stand-in for Compose's ComposableLambdaImpl: forwards to the wrapped lambda.
package unnamed;

public final class ComposableLambda implements SlotContent, RestartBlock {
    public Object lambda;

    public ComposableLambda(Object lambda) {
        this.lambda = lambda;
    }

    public Object invoke(Object composer, Object changed) {
        // Calls straight through with no restart group, unlike Compose's ComposableLambdaImpl.
        return ((RestartBlock) lambda).invoke(composer, changed);
    }

    public Object invoke(Object scope, Object composer, Object changed) {
        return ((SlotContent) lambda).invoke(scope, composer, changed);
    }
}
