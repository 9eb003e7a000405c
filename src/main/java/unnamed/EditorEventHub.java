package unnamed;

/** The editor's latest event. */
public class EditorEventHub {
    public final UpdatableValue events = new UpdatableValue();
}
