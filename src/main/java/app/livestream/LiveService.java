/*
 * Single prepare hook with no arguments and no result.
 */
package app.livestream;

public interface LiveService {
    void prepare();
}
