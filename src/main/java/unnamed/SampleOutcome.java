package unnamed;

/** Outcome of a sampling: sampled (bit 1). */
public final class SampleOutcome extends ProtoMessage {
    public static final SampleOutcome DEFAULT_INSTANCE = new SampleOutcome();
    public int bitField;
    public boolean sampled;
}
