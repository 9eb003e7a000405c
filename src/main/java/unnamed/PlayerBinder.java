package unnamed;

/** Shows a player's states and events. */
public interface PlayerBinder {
    void onState(Object state);

    void onEvent(Object event);
}
