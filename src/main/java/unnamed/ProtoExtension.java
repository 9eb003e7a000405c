package unnamed;

/** An extension field, known by its number. */
public final class ProtoExtension {
    public final int number;

    public ProtoExtension(int number) {
        this.number = number;
    }
}
