package unnamed;

/** The player's current state. */
public class PlayerStateSource {
    public final PlayerState current = new PlayerState();

    public PlayerState currentState() {
        return this.current;
    }
}
