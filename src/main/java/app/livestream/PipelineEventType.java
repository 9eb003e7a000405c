package app.livestream;

/** Pipeline event kinds; value() is the name written as the top-level event_type. */
public enum PipelineEventType {
    UpdateVideoParameters,
    SimulcastUpdateLayoutConfig,
    EffectEnableSwitch;

    public String value() {
        return name();
    }
}
