package app.livestream;

import java.util.ArrayList;
import java.util.List;

/** Session state: the tasks queued before init, and whether the room is multi-guest. */
public final class LiveState {
    public final List<Runnable> pendingTasks = new ArrayList<>();
    public boolean isMultiGuest;
}
