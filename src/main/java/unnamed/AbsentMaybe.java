/*
 * The shared INSTANCE stands for absence and carries a null value.
 */
package unnamed;

/** The absent Maybe. */
public final class AbsentMaybe extends Maybe {
    public static final AbsentMaybe INSTANCE = new AbsentMaybe();

    private AbsentMaybe() {
        super(null);
    }
}
