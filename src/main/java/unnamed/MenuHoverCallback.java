package unnamed;

/** Hover handling of a menu popup. */
public class MenuHoverCallback {
    public final MenuPopup popup;

    public MenuHoverCallback(MenuPopup popup) {
        this.popup = popup;
    }
}
