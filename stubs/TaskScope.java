// Stand-in for a CoroutineScope: launch runs the task at once.
package unnamed;

public interface TaskScope {
    void launch(Action task);
}
