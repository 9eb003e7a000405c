/*
 * Declares no members, so an instance holds no state and offers no calls.
 */
package app.livestream;

public class StatisticsReport {
}
