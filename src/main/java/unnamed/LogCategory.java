package unnamed;

/** Category of an EventLogger line; its name is the log tag. */
public enum LogCategory {
    GENERAL
}
