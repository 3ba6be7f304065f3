/*
 * Returns a boxed Boolean that is true once firstVisibleItemIndex is 1 or more.
 */
package unnamed;

// Whether the list has scrolled past its first item
public record ScrollCheck(ListState state, byte tag) implements Action {
    public Object invoke() {
        return state.firstVisibleItemIndex > 0;
    }
}
