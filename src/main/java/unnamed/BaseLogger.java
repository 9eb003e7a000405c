package unnamed;

/** A logger whose lines are built fluently: level, cause, log site, then log(). */
public class BaseLogger implements LogFacade {
    final String tag;

    public BaseLogger(String tag) {
        this.tag = tag;
    }

    public LogApi atSevere() {
        return new LogApi(this.tag, android.util.Log.ERROR);
    }
}
