package unnamed;

/** A native crash to report. */
public class CrashReport {
}
