package unnamed;

/** Device data sent with a performance metric. */
public final class PerformanceData {
    public BatteryInfo batteryInfo;
}
