/*
 * Message that carries a session id, two times, connectivity and debug flags, and network, screen
 * and power codes. The string starts empty and the numbers start at zero.
 */
package unnamed;

/** Header of every metric; enum fields hold value - 1. */
public final class EventInfo extends ProtoMessage {
    public static final EventInfo DEFAULT_INSTANCE = new EventInfo();
    public int bitField;
    public String sessionId = "";
    public long lastReportTime;
    public long timestampMillis;
    public boolean cellularEnabled;
    public boolean wifiOnly;
    public boolean active;
    public int networkType;
    public int screenState;
    public boolean debugEnabled;
    public int powerState;
}
