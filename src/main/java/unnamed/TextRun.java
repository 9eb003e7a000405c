package unnamed;

/** A run of the text, possibly standing for an element. */
public interface TextRun {
    int start();
    int end();
    boolean hasElement();
    RunElement element();
    RunKind kind();
    boolean isExclusive();
}
