package unnamed;

/** Reads notification extras from intents. */
public final class IntentExtrasHelper {
    public static LogFacade logger = new BaseLogger("IntentExtrasHelper");

    private IntentExtrasHelper() {
    }
}
