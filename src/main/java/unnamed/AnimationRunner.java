package unnamed;

/** Runs an animation. */
public interface AnimationRunner {
    void run();
}
