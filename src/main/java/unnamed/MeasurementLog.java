/*
 * Groups five LogChannel objects, one for each Android priority from VERBOSE to ERROR, each
 * keeping its own messages.
 */
package unnamed;

import android.util.Log;

/** The measurement log, one channel per level. */
public class MeasurementLog {
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel warn = new LogChannel(Log.WARN);
    public final LogChannel error = new LogChannel(Log.ERROR);
}
