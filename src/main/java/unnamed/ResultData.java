package unnamed;

/** Data of a result. */
public class ResultData {
}
