/*
 * Pairs the primary and secondary store data, both fixed at construction in final fields.
 */
package unnamed;

/** The flag store's two parts. */
public class FlagStoreState {
    public final PrimaryStoreData primary;
    public final SecondaryStoreData secondary;

    public FlagStoreState(PrimaryStoreData primary, SecondaryStoreData secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
