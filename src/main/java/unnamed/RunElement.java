package unnamed;

/** The element a run stands for. */
public interface RunElement {
    byte[] toBytes();
}
