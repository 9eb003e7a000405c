package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether a feature is on. */
public class FeatureState {
    public final AtomicBoolean enabled = new AtomicBoolean();
}
