/*
 * Single-instance state used while the releases are still being fetched.
 */
package unnamed;

public enum ReleasesLoading implements ReleasesState { INSTANCE }
