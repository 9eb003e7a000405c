package unnamed;

/** An event of the editor. */
public class EditorEvent {
}
