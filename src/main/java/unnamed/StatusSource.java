package unnamed;

/** Where a status comes from. */
public class StatusSource {
}
