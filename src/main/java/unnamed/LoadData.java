package unnamed;

/** The data of a load. */
public class LoadData {
}
