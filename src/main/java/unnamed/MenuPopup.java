package unnamed;

/** A menu popup; closingImmediately is raised while it closes without animation. */
public class MenuPopup {
    public boolean closingImmediately;
}
