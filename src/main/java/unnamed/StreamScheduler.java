package unnamed;

import java.util.concurrent.Executor;

/** Where a stream's values are delivered. */
public interface StreamScheduler extends Executor {
}
