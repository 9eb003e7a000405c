/*
 * Single-method gate that PipelineEvent.isAllowed consults whenever a checker is set.
 */
package app.livestream;

public interface AvailabilityChecker {
    boolean isAvailable();
}
