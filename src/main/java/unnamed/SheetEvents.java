/*
 * Subscribers are kept in the order they subscribed, and each publish calls all of them on the
 * caller's thread.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Publishes whether a sheet is open to its subscribers. */
public final class SheetEvents {
    /**
     * Copy-on-write lets subscribe run during a publish; a subscriber added mid-publish is not
     * called that round.
     */
    private final List<Consumer<Boolean>> subscribers = new CopyOnWriteArrayList<>();

    public void subscribe(Consumer<Boolean> subscriber) {
        this.subscribers.add(subscriber);
    }

    public void publish(boolean open) {
        for (Consumer<Boolean> subscriber : this.subscribers) {
            subscriber.accept(open);
        }
    }
}
