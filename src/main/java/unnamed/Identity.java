package unnamed;

/** Who the app acts for: an account, or no account. */
public interface Identity {
    /** The key that names this identity in stored messages. */
    String key();
}
