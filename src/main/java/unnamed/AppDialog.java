package unnamed;

/** A dialog of the app that wants to know when it is shown. */
public interface AppDialog {
}
