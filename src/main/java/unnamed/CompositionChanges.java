/*
 * Keeps composition observers in registration order and notifies each in turn.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Observers of a composition's changes. */
public class CompositionChanges {
    private final List<CompositionObserver> observers = new ArrayList<>();

    public void addObserver(CompositionObserver observer) {
        this.observers.add(observer);
    }

    public void notifyObservers() {
        // Iterating a copy means observers added during notification wait for the next round
        // instead of breaking the loop.
        for (CompositionObserver observer : new ArrayList<>(this.observers)) {
            observer.onChanged();
        }
    }
}
