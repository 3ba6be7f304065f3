// Stand-in for a CoroutineScope (nothing is launched in it here).
package unnamed;

public interface TaskScope {
}
