package unnamed;

/** Takes data for the page. */
public interface JavascriptBridge {
    void deliver(Object data);
}
