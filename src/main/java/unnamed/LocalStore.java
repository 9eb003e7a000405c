package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Events kept on the device; flush writes the pending ones out. */
public class LocalStore {
    public final List<Object> pending = new ArrayList<>();
    public final List<Object> written = new ArrayList<>();

    public void flush() {
        this.written.addAll(this.pending);
        this.pending.clear();
    }
}
