package unnamed;

/** The editor's latest event, starting from an empty one. */
public class EditorEventHub {
    public final UpdatableValue events = new UpdatableValue(new EditorEvent());
}
