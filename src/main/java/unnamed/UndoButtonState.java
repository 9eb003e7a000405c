package unnamed;

/** The undo button: its composition and the stream of whether it can undo. */
public class UndoButtonState {
    public MediaCompositionManager mediaCompositionManager;
    public final BooleanEvents canUndoEvents = new BooleanEvents();
}
