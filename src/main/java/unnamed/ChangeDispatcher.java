package unnamed;

import java.util.Collection;

/** Gives each change of a source to an observer. */
public class ChangeDispatcher {
    public void dispatch(ChangeSource source, ChangeObserver observer, Collection changes) {
        for (Object change : changes) {
            observer.onChange(source, change);
        }
    }
}
