package unnamed;

/** Battery state. */
public final class BatteryInfo {
    public int level;
}
