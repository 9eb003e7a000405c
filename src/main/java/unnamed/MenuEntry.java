package unnamed;

/** An entry of a menu popup; menu is its MenuModel. */
public class MenuEntry {
    public final Object menu;

    public MenuEntry(Object menu) {
        this.menu = menu;
    }
}
