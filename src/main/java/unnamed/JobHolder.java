package unnamed;

/** Holds the handler (a JobHandler) of scheduled jobs. */
public class JobHolder {
    public final Object handler;

    public JobHolder(Object handler) {
        this.handler = handler;
    }
}
