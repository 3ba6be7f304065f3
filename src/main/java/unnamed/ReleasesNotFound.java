/*
 * Single-instance state used after a failed or non-200 releases fetch.
 */
package unnamed;

public enum ReleasesNotFound implements ReleasesState { INSTANCE }
