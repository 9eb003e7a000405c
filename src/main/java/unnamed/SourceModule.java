package unnamed;

/** Module that provides the holder's source. */
public interface SourceModule {
}
