package unnamed;

/** A run kept by an adjustment, with its adjusted range. */
public final class RunEntry {
    public final Object run;
    public final Object range;

    public RunEntry(TextRun run, AdjustedRange range) {
        this.run = run;
        this.range = range;
    }
}
