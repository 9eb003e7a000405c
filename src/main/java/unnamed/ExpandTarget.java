package unnamed;

/** What an expand animation expands to. */
public class ExpandTarget {
}
