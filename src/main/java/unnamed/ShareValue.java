package unnamed;

/** A value to share. */
public class ShareValue {
}
