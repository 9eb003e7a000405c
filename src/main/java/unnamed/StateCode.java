package unnamed;

/** A state by code. */
public class StateCode {
    public final int code;

    public StateCode(int code) {
        this.code = code;
    }
}
