package unnamed;

/** A range after the text it covers was adjusted. */
public final class AdjustedRange {
    public final int start;
    public final int end;

    public AdjustedRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
