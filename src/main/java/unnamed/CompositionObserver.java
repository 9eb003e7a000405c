package unnamed;

/** Kind 0: publishes whether the undo button's composition can undo. */
public class CompositionObserver {
    private final UndoButtonState state;
    public final int kind;

    public CompositionObserver(UndoButtonState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    public void onChanged() {
        this.state.canUndoEvents.publish(this.state.mediaCompositionManager.canUndo());
    }
}
