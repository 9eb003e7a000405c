package unnamed;

import java.io.Serializable;

/** A point in time: seconds and nanos since the epoch. */
public class TimestampMessage implements Serializable {
    public final long seconds;
    public final int nanos;

    public TimestampMessage(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }
}
