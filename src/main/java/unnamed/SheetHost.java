package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Hosts a bottom sheet: whether it is open, and events when that changes. */
public final class SheetHost {
    public final AtomicBoolean sheetOpenState = new AtomicBoolean();
    public final SheetEvents sheetOpenEvents = new SheetEvents();
}
