package unnamed;

/** The state an expand animation runs from. */
public class AnimatedState {
}
