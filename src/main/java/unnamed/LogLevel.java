package unnamed;

/** Level of an EventLogger line, with its Android log priority. */
public enum LogLevel {
    INFO(android.util.Log.INFO),
    WARNING(android.util.Log.WARN),
    ERROR(android.util.Log.ERROR);

    public final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
